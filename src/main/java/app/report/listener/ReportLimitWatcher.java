/*
 * Keeps a character counter next to the report text field in step with the field: after each edit
 * it writes the current length over 500 and turns the counter red once that limit is passed.
 */
package app.report.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.gz.bird.R;
import com.gz.bird.ui.report.ReportActivity;

public class ReportLimitWatcher implements TextWatcher {

    public final ReportActivity activity;

    public ReportLimitWatcher(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        //当文本改变之前的回调
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //当文本改变时候的回调,其中s表示现在的内容
    }

    @Override
    public void afterTextChanged(Editable s) {
        //文本改变之后的回调
        activity.limit_view.setText(s.toString().length() + "/500");
        // Exactly 500 characters keeps the normal colour and 501 shows "501/500" in red; the text
        // itself is not cut back here.
        if (s.toString().length() > 500) {
            activity.limit_view.setTextColor(activity.getResources().getColor(R.color.red));
        } else {
            activity.limit_view.setTextColor(activity.getResources().getColor(R.color.night_content_text_color));
        }
    }
}
