/*
 * Shows a successful response on the code-entry screen. For the query_bind URL it marks the code
 * as verified, parses the JSON body into a card model, and shows the card's expiry as separate
 * year, month and day fields. A response from any other URL counts as a finished binding and only
 * shows a toast.
 */
package app.personal.bookcase;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.gz.bird.R;
import com.gz.bird.model.CardModel;
import com.gz.bird.ui.personal.InputCodeActivity;

import app.util.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CardBindSuccessRunnable implements Runnable {
  public final InputCodeActivity activity;

  public final String url;

  public final String responseJson;

  public CardBindSuccessRunnable(InputCodeActivity activity, String url,
                          String responseJson) {
    this.activity = activity;
    this.url = url;
    this.responseJson = responseJson;
  }

  @Override public void run() {
    if (url.contains("api/v2/lb_cards/query_bind")){
      activity.btnInputClose.setBackgroundResource(R.mipmap.btn_card_right);
      activity.tips_error.setText("验证成功");
      activity.tips_error.setTextColor(activity.getResources().getColor(R.color.verify_card_right));
      CardModel mCardModel = JSON.parseObject(responseJson, CardModel.class);

      // The bind button is enabled only after the expiry time parses. If parsing fails, including
      // a null expire time, the catch hides the date row and leaves the button as it was.
      try {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        // The server text must match yyyy-MM-dd HH:mm:ss. A time in any other format throws
        // ParseException.
        date = sdf.parse(mCardModel.getExpireTime());
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        activity.tv_year.setText(calendar.get(Calendar.YEAR)+"");
        // Calendar months start at 0, so one is added before display. A March expiry gives MONTH 2
        // and shows 3.
        activity.tv_mouth.setText(calendar.get(Calendar.MONTH)+1+"");
        activity.tv_day.setText(calendar.get(Calendar.DATE)+"");
        activity.layout_time.setVisibility(View.VISIBLE);
        activity.btn_bind_card.setEnabled(true);
      } catch (Exception e) {
        activity.layout_time.setVisibility(View.INVISIBLE);
        e.printStackTrace();
      }

    }else{
      ToastUtils.getInstance().showShortText("绑定成功");
    }
  }
}
