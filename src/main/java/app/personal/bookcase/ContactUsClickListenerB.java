/*
 * Another debounced click forwarder for ContactUsActivity. Its doClick hands the clicked view to
 * viewClick, the same target as the A, C and D listeners, so the activity tells the views apart.
 */
package app.personal.bookcase;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gz.bird.ui.personal.ContactUsActivity;
import com.gz.bird.ui.personal.ContactUsActivity_ViewBinding;

/** Handles view clicks for ContactUsActivity. */
public class ContactUsClickListenerB extends DebouncingOnClickListener {
	public final ContactUsActivity_ViewBinding binding;
	public final ContactUsActivity activity;

	public ContactUsClickListenerB(ContactUsActivity_ViewBinding binding, ContactUsActivity activity) {
		this.binding = binding;
		this.activity = activity;
	}

	@Override
	public void doClick(View v) {
		activity.viewClick(v);
	}
}
