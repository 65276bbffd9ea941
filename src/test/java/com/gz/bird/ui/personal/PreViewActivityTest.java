/*
 * Checks the preview screen that lists test articles. The first test waits for three rows, checks
 * the first row's view type and title, and checks that tapping it starts BrowserActivity with the
 * article id. The second wraps the adapter's list with ScreenDriver.watched while holding the
 * server lock, so any change made to the list off the main thread is recorded in offMain.
 */
package com.gz.bird.ui.personal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.gz.bird.R;
import com.gz.common.BrowserActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.ScreenDriver;

public class PreViewActivityTest extends PersonalTestBase {

    @Test
    public void listsTheTestArticlesAndOpensOne() throws Exception {
        PreViewActivity preview = start(PreViewActivity.class, new Intent(RuntimeEnvironment.getApplication(), PreViewActivity.class));
        // The list sits behind a pull-to-refresh layout, so waitForList advances the looper. A
        // child row must exist before it is read below.
        waitForList(() -> preview.adapter.getItemCount() == 3 && preview.recyclerView.getChildCount() > 0);
        assertEquals(2, preview.adapter.getItemViewType(0));
        assertEquals("第1期 文章1", ((TextView) preview.recyclerView.getChildAt(0).findViewById(R.id.article_title)).getText().toString());
        click(preview.recyclerView.getChildAt(0));
        Intent article = shadowOf(preview).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), article.getComponent().getClassName());
        // 101 is the expected article id. 0 is the default if the extra is missing, which would
        // fail the assertion.
        assertEquals(101, article.getIntExtra("articleId", 0));
    }

    @Test
    public void theListChangesOnTheMainThreadOnly() throws Exception {
        List<String> offMain = new CopyOnWriteArrayList<>();
        PreViewActivity preview;
        synchronized (server) {   // the server answers once the list is watched
            preview = start(PreViewActivity.class, new Intent(RuntimeEnvironment.getApplication(), PreViewActivity.class));
            // Swapped while the lock is held, so no server answer can fill the list before the
            // wrapper is in place.
            preview.adapter.articles = ScreenDriver.watched(preview.adapter.articles, offMain);
        }
        waitForList(() -> preview.adapter.getItemCount() == 3);
        // An empty list means every change ran on the main thread.
        assertEquals(new ArrayList<>(), offMain);
    }
}
