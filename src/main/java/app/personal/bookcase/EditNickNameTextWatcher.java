/*
 * Keeps the nickname screen's confirm button in step with the input field. After every text change
 * the button is enabled while the field holds at least one character and disabled when it is
 * empty; whitespace alone counts as content.
 */
package app.personal.bookcase;

import android.text.Editable;
import android.text.TextWatcher;

import com.gz.bird.ui.personal.EditNickNameActivity;

public class EditNickNameTextWatcher implements TextWatcher {
  public final EditNickNameActivity activity;

  public EditNickNameTextWatcher(EditNickNameActivity activity) {
    this.activity = activity;
  }

  @Override public void onTextChanged(CharSequence text, int start, int before, int count) {
    if (text.toString().length() > 0) {
      activity.tvConfirm.setEnabled(true);
    } else {
      activity.tvConfirm.setEnabled(false);
    }
  }

  @Override public void beforeTextChanged(CharSequence text, int start, int count, int after) {

  }

  @Override public void afterTextChanged(Editable editable) {

  }
}
