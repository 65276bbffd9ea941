/*
 * Forwards clicks on views bound by CollectionFragment_ViewBinding to
 * CollectionFragment.viewClick, which receives the clicked view. The debouncing base class ignores
 * further clicks until the main thread resets it.
 */
package app.personal.bookcase;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gz.bird.ui.personal.CollectionFragment;
import com.gz.bird.ui.personal.CollectionFragment_ViewBinding;

/** Handles view clicks for CollectionFragment. */
public class CollectionClickListener extends DebouncingOnClickListener {
	public final CollectionFragment_ViewBinding binding;
	public final CollectionFragment fragment;

	public CollectionClickListener(CollectionFragment_ViewBinding binding, CollectionFragment fragment) {
		this.binding = binding;
		this.fragment = fragment;
	}

	@Override
	public void doClick(View v) {
		fragment.viewClick(v);
	}
}
