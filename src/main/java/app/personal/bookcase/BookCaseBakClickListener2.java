/*
 * Same as the first Bak click listener: each accepted click goes to the fragment's btnClick with
 * the clicked view, after the base class filters out rapid repeats.
 */
package app.personal.bookcase;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gz.bird.ui.personal.BookCaseBakFragment;
import com.gz.bird.ui.personal.BookCaseBakFragment_ViewBinding;

public class BookCaseBakClickListener2 extends DebouncingOnClickListener {
  public final BookCaseBakFragment_ViewBinding binding;
  public final BookCaseBakFragment fragment;

  public BookCaseBakClickListener2(BookCaseBakFragment_ViewBinding binding,
      BookCaseBakFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.btnClick(view);
  }
}
