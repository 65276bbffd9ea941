/*
 * Walks the author picker through a full use against the stub server's author list. It checks the
 * rows grouped A to Z, a jump from the letter side bar, filtering by a typed name, clearing the
 * filter and opening one author. Twenty extra authors spelled under M are added first, so together
 * with the server's five the list holds 25 rows. LibTestData.frame runs after each change so the
 * rows are laid out before the test reads them.
 */
package com.gz.bird.ui.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.gz.bird.R;
import com.gz.bird.ui.main.AuthorActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import app.ServerTest;

public class AuthorSearchActivityTest extends ServerTest {

    /** Runs what the last taps left queued (ButterKnife re-enables clicks from the main looper). */
    @After
    public void settle() {
        LibTestData.frame();
    }

    @Test
    public void listsAuthorsByLetterJumpsFiltersClearsAndOpensOne() throws Exception {
        // Enough authors under M that the list scrolls.
        for (int i = 10; i < 30; i++) {
            JSONObject author = new JSONObject();
            // Ids 110 to 129, with names and spellings numbered the same way.
            author.put("id", 100 + i);
            author.put("name", "作者" + i);
            author.put("spell", "ming" + i);
            server.list("authors").add(author);
        }
        AuthorSearchActivity activity = Robolectric.buildActivity(AuthorSearchActivity.class).setup().get();
        // Waits until the server's answer has filled the list.
        waitFor(() -> activity.lvArea.getCount() == 25);
        LibTestData.frame();
        // Grouped A–Z: the first row carries the letter A, the second (B) its own letter.
        assertEquals("安可", name(activity, 0));
        assertEquals("A", ((TextView) activity.lvArea.getChildAt(0).findViewById(R.id.txt_tag)).getText().toString());

        // Touching L on the side bar jumps to 林清.
        View bar = activity.sbIndex;
        // The bar holds 27 equal slots, ☆ and then A to Z, and L sits in slot index 12. 12.5/27 of
        // the height touches the middle of that slot; for example, a 540 px bar gives y = 250.
        float y = bar.getHeight() * (12.5f / 27);   // ☆, A … Z: L is the 13th letter
        bar.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, y, 0));
        LibTestData.frame();
        // L's first author is at position 3 and is now the top row.
        assertEquals(3, activity.lvArea.getFirstVisiblePosition());
        assertEquals("林清", name(activity, 0));
        TextView tag = activity.lvArea.getChildAt(0).findViewById(R.id.txt_tag);
        assertEquals(View.VISIBLE, tag.getVisibility());
        assertEquals("L", tag.getText().toString());

        // Typing filters by name; the side bar hides and the clear button shows.
        activity.etSearch.setText("张");
        LibTestData.frame();
        // Only one author's name contains the typed character.
        assertEquals(1, activity.lvArea.getCount());
        assertEquals("张远", name(activity, 0));
        assertEquals(View.GONE, activity.sbIndex.getVisibility());
        View clear = activity.findViewById(R.id.clear_view);
        assertEquals(View.VISIBLE, clear.getVisibility());

        // Clear brings the whole list back.
        clear.performClick();
        LibTestData.frame();
        assertEquals("", activity.etSearch.getText().toString());
        // Count is back to 20 added plus the server's five.
        assertEquals(25, activity.lvArea.getCount());
        assertEquals(View.VISIBLE, activity.sbIndex.getVisibility());

        // A tap opens that author and closes the picker.
        activity.etSearch.setText("陈");
        LibTestData.frame();
        activity.lvArea.performItemClick(activity.lvArea.getChildAt(0), 0, 0);
        Intent author = shadowOf(activity).getNextStartedActivity();
        assertEquals(AuthorActivity.class.getName(), author.getComponent().getClassName());
        // The author id travels as a String extra.
        assertEquals("5", author.getStringExtra("id"));
        assertTrue(activity.isFinishing());
    }

    static String name(AuthorSearchActivity activity, int child) {
        return ((TextView) activity.lvArea.getChildAt(child).findViewById(R.id.txt_name)).getText().toString();
    }
}
