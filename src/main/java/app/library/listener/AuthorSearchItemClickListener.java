/*
 * Opens the author page for the tapped search row and then finishes the search screen. Going back
 * from the author page therefore skips the search screen.
 */
package app.library.listener;

import android.view.View;
import android.widget.AdapterView;

import com.gz.bird.model.AuthorInfoModel;
import com.gz.bird.ui.library.AuthorSearchActivity;
import com.gz.bird.ui.main.AuthorActivity;

public class AuthorSearchItemClickListener implements AdapterView.OnItemClickListener {
    public final AuthorSearchActivity activity;
    public AuthorSearchItemClickListener(AuthorSearchActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position indexes the adapter's current list, which may be filtered results, not the full
        // list.
        AuthorInfoModel authorInfoModel = AuthorSearchActivity.getAdapter(this.activity).getAuthors().get(position);
        // The numeric id is turned into text by concatenating it with an empty string before it is
        // passed on.
        AuthorActivity.start(this.activity, "" + authorInfoModel.getId());
        this.activity.finish();
    }
}
