/*
 * Finishes the held BookCasePdfDetailActivity whenever the view it is set on is clicked. Unlike
 * the ButterKnife listeners beside it, it applies no debouncing.
 */
package app.personal.bookcase;

import android.view.View;

import com.gz.bird.ui.personal.BookCasePdfDetailActivity;

public class DetailCloseListener implements View.OnClickListener {

    public final BookCasePdfDetailActivity activity;

    public DetailCloseListener(BookCasePdfDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
