package app.personal.bookcase;

import androidx.annotation.NonNull;

import com.gz.bird.ui.personal.BookCaseDetailActivity;

import d.i.a.b.d.a.f_2;
import d.i.a.b.d.e.b_2;

/**
 * Only a reloads the detail screen through refreshData; b is empty and does nothing.
 */
public class BookCaseDetailRefreshListener extends b_2 {
  public final BookCaseDetailActivity activity;

  public BookCaseDetailRefreshListener(BookCaseDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void a(@NonNull f_2 layout) {
    activity.refreshData();
  }

  @Override
  public void b(@NonNull f_2 layout) {
  }
}
