/*
 * Reacts to each edit of the author search box. Non-blank text runs the activity's filter on the
 * trimmed query and hides the letter side bar. Blank text hands the full author list back to the
 * adapter and shows the side bar again. The clear button is visible only while there is a query.
 */
package app.library.listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.gz.bird.R;
import com.gz.bird.ui.library.AuthorSearchActivity;

public class AuthorSearchTextWatcher implements TextWatcher {
    public final AuthorSearchActivity activity;
    public AuthorSearchTextWatcher(AuthorSearchActivity activity) {
        this.activity = activity;
    }
    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Because the text is trimmed, a query made only of spaces counts as empty: it restores
        // the full list instead of filtering.
        if (!"".equals(s.toString().trim())) {
            AuthorSearchActivity.runFilter(activity, s.toString().trim());
            activity.sbIndex.setVisibility(View.GONE);
            activity.findViewById(R.id.clear_view).setVisibility(View.VISIBLE);
        } else {
            // 隐藏清除按钮
            activity.findViewById(R.id.clear_view).setVisibility(View.GONE);
            activity.sbIndex.setVisibility(View.VISIBLE);
            // setAuthors only replaces the reference, so the notify call on the next line is what
            // actually redraws the rows.
            AuthorSearchActivity.getAdapter(this.activity).setAuthors(AuthorSearchActivity.getAuthors(this.activity));
            AuthorSearchActivity.getAdapter(this.activity).notifyDataSetChanged();
        }
    }
}
