/*
 * Tests EditNickNameActivity as it is reached by tapping the nickname in the PersonalActivity
 * header. A new name is sent to the test server and shows in the header on return. A name the
 * server reports as taken keeps the screen open and leaves the stored name alone, and cancel
 * finishes the screen.
 */
package com.gz.bird.ui.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.gz.bird.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class EditNickNameActivityTest extends PersonalTestBase {

    /**
     * Set by openFromHeader, and null until that runs.
     */
    EditNickNameActivity edit;

    PersonalActivity openFromHeader() throws InterruptedException {
        login("13800138000");
        server.users().get("13800138000").put("nickname", "小鸟读者");
        PersonalActivity personal = start(PersonalActivity.class, new Intent());
        // Tapping the header nickname starts the edit screen, and its recorded intent is then
        // started for real.
        click(personal.nickName);
        edit = start(EditNickNameActivity.class, shadowOf(personal).getNextStartedActivity());
        return personal;
    }

    @Test
    public void savedNicknameReachesServerAndHeader() throws Exception {
        PersonalActivity personal = openFromHeader();
        assertEquals("小鸟读者", edit.nickEdit.getText().toString());
        // Clearing empties the field and disables confirm, so an empty name cannot be sent.
        click(edit.findViewById(R.id.clear_view));
        assertEquals("", edit.nickEdit.getText().toString());
        assertFalse(edit.tvConfirm.isEnabled());
        edit.nickEdit.setText("飞鸟");
        assertTrue(edit.tvConfirm.isEnabled());
        click(edit.tvConfirm);
        waitFor(() -> edit.isFinishing());
        assertEquals("飞鸟", server.users().get("13800138000").getString("nickname"));
        assertEquals("更新成功", ShadowToast.getTextOfLatestToast());
        // After backTo, the header shows the name the server now holds.
        backTo(personal);
        assertEquals("飞鸟", personal.nickName.getText().toString());
    }

    @Test
    public void aNicknameInUseIsRefusedAndCancelLeaves() throws Exception {
        openFromHeader();
        edit.nickEdit.setText("终身会员");
        click(edit.tvConfirm);
        // Confirm becoming enabled again marks the refused request as finished, not just the toast
        // being shown.
        waitFor(() -> "该昵称已被使用".equals(ShadowToast.getTextOfLatestToast()) && edit.tvConfirm.isEnabled());
        assertFalse(edit.isFinishing());
        // The server still holds the seeded name.
        assertEquals("小鸟读者", server.users().get("13800138000").getString("nickname"));
        click(edit.findViewById(R.id.tv_cancel));
        assertTrue(edit.isFinishing());
    }
}
