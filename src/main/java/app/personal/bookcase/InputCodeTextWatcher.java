/*
 * Watches the card-code field on the code-entry screen. After each edit it shows a clear button
 * instead of the scan button while the field has text. When the text is exactly 13 characters
 * long, it sends a logged-in user's code to the bind-query API with the activity as receiver, and
 * sends a logged-out user to the login screen.
 */
package app.personal.bookcase;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.gz.bird.ui.login.LoginActivity;
import com.gz.bird.ui.personal.InputCodeActivity;

import app.ui.ApiEndpoints;
import app.util.UserPrefs;

import java.util.HashMap;
import java.util.Map;

public class InputCodeTextWatcher implements TextWatcher {
  public final InputCodeActivity activity;

  public InputCodeTextWatcher(InputCodeActivity activity) {
    this.activity = activity;
  }

  @Override public void onTextChanged(CharSequence text, int start, int before, int count) {}

  @Override public void beforeTextChanged(CharSequence text, int start, int count, int after) {}

  /**
   * The check runs after the edit is applied, so the length is the field's final length.
   */
  @Override public void afterTextChanged(Editable editable) {
    if (editable.toString().length() > 0) {
      activity.btn_sys.setVisibility(View.GONE);
      activity.btnInputClose.setVisibility(View.VISIBLE);
      // a complete card code has 13 characters
      if (editable.toString().length() == 13){
        // Every edit that leaves exactly 13 characters triggers a new request. Deleting one
        // character and retyping it sends the same code again.
        if (UserPrefs.isUserLoggedIn()){
          Map<String, String> mdata = new HashMap<>();
          mdata.put("tcode",editable.toString());
          ApiEndpoints.queryCardBind(mdata,activity);
        }else {
          LoginActivity.startWithOpType(activity,5);
        }

      }
    } else {
      activity.btn_sys.setVisibility(View.VISIBLE);
      activity.btnInputClose.setVisibility(View.GONE);
    }
  }
}
