/*
 * Opens the personal centre logged out and taps the login button inside the collection fragment.
 * It completes the login through LoginScreens.logInFrom, then polls until the fragment's adapter
 * holds the seeded items.
 */
package com.gz.bird.ui.personal;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.gz.bird.R;
import com.gz.bird.ui.login.LoginScreens;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The personal centre's lists refresh (0) after the login their login button asked for. */
public class PersonalLoginReturnTest extends LoginScreens {

    @Test
    public void collectionListFillsAfterLogin() throws Exception {
        PersonalActivity personal = start(PersonalActivity.class, new Intent());
        // Index 1 of fragments is taken as the collection tab. The cast fails if the pager order
        // changes.
        CollectionFragment collection = (CollectionFragment) personal.fragments.get(1);
        assertEquals(View.VISIBLE, collection.noLogin.getVisibility());

        click(collection.getView().findViewById(R.id.login_btn));
        // Logs in with the seeded number through the login screen the tap opened.
        logInFrom(personal, 0, "13800138000");
        waitFor(() -> {
            // the list's pull-to-refresh animates before it loads
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            // The loop ends once the adapter holds two items. Until then each pass advances the
            // main looper by 100 ms.
            return collection.collectionAdapter.getItemCount() == 2;
        });
        assertEquals(View.GONE, collection.noLogin.getVisibility());
        // Once loaded, the logged-out panel is hidden and the refresh layout holding the list is
        // shown.
        assertEquals(View.VISIBLE, collection.refreshLayout.getVisibility());
    }
}
