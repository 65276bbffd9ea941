/*
 * Runnable that makes the library index screen's adapter redraw from its current data, and does
 * nothing more.
 */
package app.library.listener;

import com.gz.bird.ui.library.LibIndexActivity;

public class LibIndexAdapterNotifier implements Runnable {
    public final LibIndexActivity activity;
    public LibIndexAdapterNotifier(LibIndexActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        this.activity.adapter.notifyDataSetChanged();
    }
}
