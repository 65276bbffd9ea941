/*
 * Shows a failed card-bind query on the code-entry screen. For the query_bind URL it hides the
 * expiry-date row, disables binding, and turns the hint and close button to their error look. For
 * any other URL it leaves the screen unchanged.
 */
package app.personal.bookcase;

import android.view.View;

import com.gz.bird.R;
import com.gz.bird.ui.personal.InputCodeActivity;

public class CardBindErrorRunnable implements Runnable {
  public final InputCodeActivity activity;

  public final String url;

  public final int errorCode;

  public final String message;

  public CardBindErrorRunnable(InputCodeActivity activity, String url, int errorCode,
                        String message) {
    this.activity = activity;
    this.url = url;
    this.errorCode = errorCode;
    this.message = message;
  }

  @Override public void run() {
    if (url.contains("api/v2/lb_cards/query_bind")){
      activity.layout_time.setVisibility(View.INVISIBLE);
      // 401 and 403 keep the previous hint text
      if (errorCode!=401 && errorCode!=403){
        // Other codes replace the hint with the server message. The error colour below is applied
        // in every case, so a 401 or 403 shows the old hint text in the error colour.
        activity.tips_error.setText(message);
      }
      activity.btn_bind_card.setEnabled(false);
      activity.tips_error.setTextColor(activity.getResources().getColor(R.color.day_tips_error_register_color));
      activity.btnInputClose.setBackgroundResource(R.mipmap.btn_inputcode_close_error);
    }
  }
}
