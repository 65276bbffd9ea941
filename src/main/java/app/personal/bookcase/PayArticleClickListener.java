/*
 * A debounced click listener that hands each accepted click, with its view, to the fragment's
 * viewClick. The base class filters out rapid repeat clicks first.
 */
package app.personal.bookcase;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gz.bird.ui.personal.PayArticleFragment;
import com.gz.bird.ui.personal.PayArticleFragment_ViewBinding;

public class PayArticleClickListener extends DebouncingOnClickListener {
  public final PayArticleFragment_ViewBinding binding;
  public final PayArticleFragment fragment;

  public PayArticleClickListener(PayArticleFragment_ViewBinding binding, PayArticleFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.viewClick(view);
  }
}
