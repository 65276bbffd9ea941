/*
 * A click listener that closes the detail activity by calling finish on it, whatever view was
 * clicked.
 */
package app.personal.bookcase;

import android.view.View;

import com.gz.bird.ui.personal.BookCaseDetailActivity;

public class BookCaseDetailCloseListener implements View.OnClickListener {
  public final BookCaseDetailActivity activity;

  public BookCaseDetailCloseListener(BookCaseDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
