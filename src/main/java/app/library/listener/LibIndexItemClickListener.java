/*
 * Routes a tap on an index row by the adapter's view type. Type 1 opens the special page for that
 * row's item id, type 2 opens the author search, and any other type does nothing. The id is passed
 * as text.
 */
package app.library.listener;

import com.gz.bird.ui.library.AuthorSearchActivity;
import com.gz.bird.ui.library.LibIndexActivity;
import com.gz.bird.ui.library.SpecialActivity;

import app.ui.Callbacks;

public class LibIndexItemClickListener implements Callbacks.IntCallback {
    public final LibIndexActivity activity;
    public LibIndexItemClickListener(LibIndexActivity activity) {
        this.activity = activity;
    }
    @Override
    public void accept(int position) {
        if (activity.adapter.getItemViewType(position) == 1) {
            SpecialActivity.startWithId(activity, "" + activity.adapter.getItem(position).getId());
        } else if (activity.adapter.getItemViewType(position) == 2) {
            AuthorSearchActivity.start(activity);
        }
    }
}
