package app.personal.bookcase;

import androidx.annotation.NonNull;

import d.i.a.b.d.a.f_2;
import d.i.a.b.d.e.b_2;

/**
 * Only a reloads through refreshData; b does nothing for this fragment.
 */
public class BookCaseRefreshListener extends b_2 {

  public final BookCaseFragment fragment;

  public BookCaseRefreshListener(BookCaseFragment fragment) {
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
