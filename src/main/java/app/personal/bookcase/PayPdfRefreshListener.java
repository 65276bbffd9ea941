package app.personal.bookcase;

import androidx.annotation.NonNull;

import com.gz.bird.ui.personal.PayPdfFragment;

import d.i.a.b.d.a.f_2;
import d.i.a.b.d.e.b_2;

/**
 * a resets pageNo to 1 before reloadPage; b keeps pageNo and loads from it.
 */
public class PayPdfRefreshListener extends b_2 {
  public final PayPdfFragment fragment;

  public PayPdfRefreshListener(PayPdfFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void a(@NonNull f_2 layout) {
    fragment.pageNo = 1;
    fragment.reloadPage();
  }

  @Override
  public void b(@NonNull f_2 layout) {
    fragment.reloadPage();
  }
}
