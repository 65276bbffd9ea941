/*
 * Hosts BookCaseBakFragment in a plain FragmentActivity and loads its two grids from the
 * periodicals and books seeded on the user. Each detail button starts its detail screen through
 * the host. The periodical detail groups both issues into one adapter item, the PDF detail lists
 * the book, and its close button finishes it.
 */
package com.gz.bird.ui.personal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONArray;
import com.gz.bird.R;

import org.junit.Test;

/** The older bookcase screens: nothing in the app starts them now, so the fragment is hosted here. */
public class OldBookCaseTest extends PersonalTestBase {

    @Test
    public void twoGridsLoadAndOpenTheirDetailScreens() throws Exception {
        server.users().get("13800138000").put("periodicals", new JSONArray(java.util.Arrays.asList(1, 3)));
        server.users().get("13800138000").put("books", new JSONArray(java.util.Arrays.asList(2)));
        login("13800138000");
        FragmentActivity host = start(FragmentActivity.class, new Intent());
        BookCaseBakFragment shelf = new BookCaseBakFragment();
        // commitNow attaches the fragment synchronously, so getView is set before the clicks
        // below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, shelf).commitNow();
        waitForList(() -> shelf.periodicalAdapter.getItemCount() == 2 && shelf.bookAdapter.getItemCount() == 1);

        click(shelf.getView().findViewById(R.id.magazines_detail));
        Intent magazines = shadowOf(host).getNextStartedActivity();
        BookCaseDetailActivity detail = start(BookCaseDetailActivity.class, magazines);
        assertEquals("杂志", detail.title.getText().toString());
        // The detail adapter holds one group whose data list carries both periodicals.
        waitForList(() -> detail.adapter.getItemCount() == 1 && detail.adapter.getBookCases().get(0).getDataList().size() == 2);

        click(shelf.getView().findViewById(R.id.pdf_detail));
        // Started intents are recorded on the host activity, so each detail screen is read from
        // there.
        BookCasePdfDetailActivity pdfs = start(BookCasePdfDetailActivity.class, shadowOf(host).getNextStartedActivity());
        assertEquals("别册", pdfs.title.getText().toString());
        waitForList(() -> pdfs.adapter.getItemCount() == 1);
        click(pdfs.findViewById(R.id.person_close));
        assertEquals(true, pdfs.isFinishing());
    }
}
