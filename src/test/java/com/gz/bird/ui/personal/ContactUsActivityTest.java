/*
 * Opens ContactUsActivity the way a user does, from the contact entry on the settings tab. It then
 * checks that each of the four channel rows copies its account text to the clipboard and shows a
 * toast naming it, and that the close button finishes the screen.
 */
package com.gz.bird.ui.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.gz.bird.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ContactUsActivityTest extends PersonalTestBase {

    @Test
    public void eachChannelCopiesItsAccountAndCloseLeaves() throws Exception {
        PersonalActivity personal = start(PersonalActivity.class, new Intent());
        // Tab 2 is settings. Waiting for its view ensures the contact entry can be found.
        personal.viewPager.setCurrentItem(2);
        ManageFragment settings = (ManageFragment) personal.fragments.get(2);
        waitFor(() -> settings.getView() != null);
        click(settings.getView().findViewById(R.id.contact_us));
        // The intent the settings click recorded is the one started, so the screen gets exactly
        // what the app built.
        ContactUsActivity contact = start(ContactUsActivity.class, shadowOf(personal).getNextStartedActivity());
        ClipboardManager clipboard = (ClipboardManager) contact.getSystemService(Context.CLIPBOARD_SERVICE);

        int[] channels = {R.id.sina_view, R.id.wx_view, R.id.db_view, R.id.email_view};
        String[] accounts = {"@小鸟阅读", "小鸟阅读", "小鸟阅读", "service@app.reader.example"};
        // channels and accounts are parallel arrays: tapping the i-th row must put the i-th
        // account on the clipboard and in the toast.
        for (int i = 0; i < channels.length; i++) {
            click(contact.findViewById(channels[i]));
            assertEquals(accounts[i], clipboard.getPrimaryClip().getItemAt(0).getText().toString());
            assertEquals("已复制：" + accounts[i], ShadowToast.getTextOfLatestToast());
        }
        click(contact.findViewById(R.id.btn_close));
        assertTrue(contact.isFinishing());
    }
}
