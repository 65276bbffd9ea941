/*
 * Runnable that first redraws the library index adapter with the data already loaded, then starts
 * the post list request for that activity.
 */
package app.library.listener;

import com.gz.bird.ui.library.LibIndexActivity;

import app.ui.ApiEndpoints;

public class LibIndexDataUpdater implements Runnable {
    public final LibIndexActivity activity;
    public LibIndexDataUpdater(LibIndexActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        this.activity.adapter.notifyDataSetChanged();
        ApiEndpoints.getPostList(this.activity);
    }
}
