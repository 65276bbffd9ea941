/*
 * Forwards each click that passes the debounce to the fragment's viewClick with the clicked view,
 * so the same handler serves every view wired to this listener.
 */
package app.personal.bookcase;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gz.bird.ui.personal.PayArticleFragment;
import com.gz.bird.ui.personal.PayArticleFragment_ViewBinding;

public class PayArticleClickListener2 extends DebouncingOnClickListener {
  public final PayArticleFragment_ViewBinding binding;
  public final PayArticleFragment fragment;

  public PayArticleClickListener2(PayArticleFragment_ViewBinding binding, PayArticleFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.viewClick(view);
  }
}
