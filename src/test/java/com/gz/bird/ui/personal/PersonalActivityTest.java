/*
 * Drives the personal centre screen through Robolectric against the test server from ServerTest.
 * It checks the header, the tab count and the screens its buttons start, for a logged-out user, a
 * subscriber and a member. Each logged-in test calls PersonalTestBase.login before open, so the
 * screen finds the saved token when it is created, then polls with waitFor until the user info
 * request has filled the status text. The last test points the API base URL at a closed port to
 * see the download button held back when that request fails.
 */
package com.gz.bird.ui.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.gz.bird.R;
import com.gz.bird.ui.login.LoginActivity;
import com.gz.bird.ui.search.SearchActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import app.ui.ApiEndpoints;


public class PersonalActivityTest extends PersonalTestBase {

    /**
     * Goes through PersonalTestBase.start, so the controller is destroyed after the test and the
     * screen leaves the event bus.
     */
    PersonalActivity open() {
        return start(PersonalActivity.class, new Intent());
    }


    @Test
    public void loggedOutShowsLoginHeaderAndOpensLogin() {
        PersonalActivity activity = open();
        assertEquals(View.VISIBLE, activity.noLogin.getVisibility());
        assertEquals("未登录，点此登录/注册", activity.noLogin.getText().toString());
        // Logged out, the pager still keeps all four tabs.
        assertEquals(4, activity.pagerAdapter.getCount());
        click(activity.noLogin);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void loggedInSubscriberKeepsPurchasedTab() throws Exception {
        login("13800138000");
        PersonalActivity activity = open();
        // Waits for the user info to arrive and for the status text to be filled. Asserting
        // earlier would read the empty initial text.
        waitFor(() -> activity.userInfo != null && activity.userStatus.getText().length() > 0);
        assertEquals("小鸟读者", activity.nickName.getText().toString());
        assertEquals("订阅会员", activity.userStatus.getText().toString());
        assertEquals(View.GONE, activity.noLogin.getVisibility());
        assertEquals(4, activity.pagerAdapter.getCount());
        // The subscriber keeps the fourth tab, the purchased one. The member in the next test
        // drops it and has three.
        assertEquals("已购", activity.pagerAdapter.getPageTitle(3));
    }

    @Test
    public void loggedInMemberShowsNicknameStateAndDropsPurchasedTab() throws Exception {
        login("13900139000");
        PersonalActivity activity = open();
        waitFor(() -> activity.userInfo != null && activity.userStatus.getText().length() > 0);
        assertEquals("终身会员", activity.nickName.getText().toString());
        assertEquals(activity.getString(R.string.text_year_tips_index), activity.userStatus.getText().toString());
        assertEquals(3, activity.pagerAdapter.getCount());
        click(activity.findViewById(R.id.search_btn));
        assertEquals(SearchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The scan button checks the camera permission. Granting it first lets ScanActivity start,
        // and nextStarted waits because that check may finish later.
        shadowOf(activity.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        click(activity.findViewById(R.id.sys_btn));
        assertEquals(ScanActivity.class.getName(), nextStarted(activity));
        click(activity.close);
        assertEquals(true, activity.isFinishing());
    }

    @Test
    public void downloadWaitsForTheUserInfo() throws Exception {
        login("13800138000");
        String baseUrl = ApiEndpoints.baseUrl;
        ApiEndpoints.baseUrl = "http://127.0.0.1:1/";   // no server: the user info fails
        try {
            PersonalActivity activity = open();
            // A toast appears once the failed request is reported. Only then is downPdf tapped, so
            // the tap sees no user info.
            waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            click(activity.downPdf);
            // Without user info the tap must leave personalPay unset.
            assertFalse(activity.personalPay);
        } finally {
            // Restored in finally, so a failing assertion does not leave later tests pointing at
            // the closed port.
            ApiEndpoints.baseUrl = baseUrl;
        }
    }
}
