/*
 * Debounced click listener for the contact-us screen. DebouncingOnClickListener drops rapid repeat
 * clicks and passes each accepted one to doClick. doClick hands the clicked view to the activity's
 * viewClick, which branches on it.
 */
package app.personal.bookcase;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gz.bird.ui.personal.ContactUsActivity;
import com.gz.bird.ui.personal.ContactUsActivity_ViewBinding;

public class ContactUsClickListener extends DebouncingOnClickListener {
  public final ContactUsActivity_ViewBinding binding;

  public final ContactUsActivity activity;

  public ContactUsClickListener(ContactUsActivity_ViewBinding binding,
      ContactUsActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.viewClick(view);
  }
}
