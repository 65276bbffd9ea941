/*
 * A debounced click listener that passes each accepted click, with its view, to the fragment's
 * btnClick. The binding reference is only stored here.
 */
package app.personal.bookcase;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gz.bird.ui.personal.BookCaseBakFragment;
import com.gz.bird.ui.personal.BookCaseBakFragment_ViewBinding;

public class BookCaseBakClickListener extends DebouncingOnClickListener {
  public final BookCaseBakFragment_ViewBinding binding;
  public final BookCaseBakFragment fragment;

  public BookCaseBakClickListener(BookCaseBakFragment_ViewBinding binding,
      BookCaseBakFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.btnClick(view);
  }
}
