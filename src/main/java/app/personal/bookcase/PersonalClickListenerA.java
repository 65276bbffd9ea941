/*
 * Connects one bound view of the personal screen to PersonalActivity.viewClick; the view itself is
 * passed through, so the activity picks the action by which view was tapped.
 */
package app.personal.bookcase;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gz.bird.ui.personal.PersonalActivity;
import com.gz.bird.ui.personal.PersonalActivity_ViewBinding;

/** Handles view clicks for PersonalActivity. */
public class PersonalClickListenerA extends DebouncingOnClickListener {
	public final PersonalActivity_ViewBinding binding;
	/**
	 * The screen whose viewClick gets every accepted click.
	 */
	public final PersonalActivity activity;

	public PersonalClickListenerA(PersonalActivity_ViewBinding binding,
			PersonalActivity activity) {
		this.binding = binding;
		this.activity = activity;
	}

	/**
	 * The ButterKnife base ignores clicks until it re-enables itself, so a rapid double tap
	 * reaches viewClick only once.
	 */
	@Override
	public void doClick(View v) {
		activity.viewClick(v);
	}
}
