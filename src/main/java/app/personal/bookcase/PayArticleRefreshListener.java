package app.personal.bookcase;

import androidx.annotation.NonNull;

import com.gz.bird.ui.personal.PayArticleFragment;

import d.i.a.b.d.a.f_2;
import d.i.a.b.d.e.b_2;

/**
 * a resets pageNo to 1 before reloading; b keeps the current pageNo and continues from it.
 */
public class PayArticleRefreshListener extends b_2 {
  public final PayArticleFragment fragment;

  public PayArticleRefreshListener(PayArticleFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void a(@NonNull f_2 layout) {
    fragment.pageNo = 1;
    fragment.reload();
  }

  @Override
  public void b(@NonNull f_2 layout) {
    fragment.reload();
  }
}
