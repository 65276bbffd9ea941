package app.personal.bookcase;

import androidx.annotation.NonNull;

import com.gz.bird.ui.personal.BookCaseBakFragment;

import d.i.a.b.d.a.f_2;
import d.i.a.b.d.e.b_2;

/**
 * Hooks BookCaseBakFragment into the refresh layout callbacks; b does nothing, so only a reloads
 * data.
 */
public class BookCaseBakRefreshListener extends b_2 {
  public final BookCaseBakFragment fragment;

  public BookCaseBakRefreshListener(BookCaseBakFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void a(@NonNull f_2 layout) {
    fragment.refreshData();
  }

  @Override
  public void b(@NonNull f_2 layout) {
  }
}
