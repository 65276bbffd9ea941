/*
 * Connects a bound view of the personal screen to PersonalActivity.viewClick; the tapped view is
 * forwarded as is, and the activity chooses the action from it.
 */
package app.personal.bookcase;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gz.bird.ui.personal.PersonalActivity;
import com.gz.bird.ui.personal.PersonalActivity_ViewBinding;

/** Handles view clicks for PersonalActivity. */
public class PersonalClickListenerE extends DebouncingOnClickListener {
	public final PersonalActivity_ViewBinding binding;
	/**
	 * The screen whose viewClick receives each click that passes the debounce.
	 */
	public final PersonalActivity activity;

	public PersonalClickListenerE(PersonalActivity_ViewBinding binding,
			PersonalActivity activity) {
		this.binding = binding;
		this.activity = activity;
	}

	/**
	 * The debouncing base drops clicks that arrive before it re-enables itself, so viewClick sees
	 * one click per burst.
	 */
	@Override
	public void doClick(View v) {
		activity.viewClick(v);
	}
}
