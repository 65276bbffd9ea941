/*
 * Routes clicks from views bound by PayPdfFragment_ViewBinding to PayPdfFragment.viewClick,
 * passing the clicked view. The debouncing base class ignores repeat clicks until its reset runs
 * on the main thread.
 */
package app.personal.bookcase;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gz.bird.ui.personal.PayPdfFragment;
import com.gz.bird.ui.personal.PayPdfFragment_ViewBinding;

/** Handles view clicks for PayPdfFragment. */
public class PayPdfClickListener extends DebouncingOnClickListener {
	public final PayPdfFragment_ViewBinding binding;
	public final PayPdfFragment fragment;

	public PayPdfClickListener(PayPdfFragment_ViewBinding binding, PayPdfFragment fragment) {
		this.binding = binding;
		this.fragment = fragment;
	}

	@Override
	public void doClick(View v) {
		fragment.viewClick(v);
	}
}
