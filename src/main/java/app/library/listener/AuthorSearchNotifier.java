/*
 * Runnable that makes the author search screen's adapter redraw its rows from whatever list it
 * currently holds.
 */
package app.library.listener;

import com.gz.bird.ui.library.AuthorSearchActivity;

public class AuthorSearchNotifier implements Runnable {
    public final AuthorSearchActivity activity;

    public AuthorSearchNotifier(AuthorSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AuthorSearchActivity.getAdapter(this.activity).notifyDataSetChanged();
    }
}
