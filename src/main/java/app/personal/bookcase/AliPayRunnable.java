/*
 * Runs an Alipay payment for the given order string on whatever thread executes it, then routes
 * the outcome. A resultStatus of "9000" posts the whole result map as message 1 to the activity's
 * handler. Any other status shows the result's memo in a long toast.
 */
package app.personal.bookcase;

import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.gz.bird.ui.personal.PersonalActivity;

import app.util.ToastUtils;

import java.util.Map;

/** Handles Alipay requests. */
public class AliPayRunnable implements Runnable {
	public final PersonalActivity activity;
	public final String payInfo;

	public AliPayRunnable(PersonalActivity activity, String payInfo) {
		this.activity = activity;
		this.payInfo = payInfo;
	}

	@Override
	public void run() {
		// Construct PayTask object
		PayTask alipay = new PayTask(activity);
		Map<String, String> result = alipay.payV2(payInfo.replace("\"", ""), true);
		if (result.get("resultStatus").equals("9000")) {
			Message msg = new Message();
			msg.what = 1;
			msg.obj = result;
			// Setting what to 1 and putting a Map<String, String> in obj matches the case 1 branch
			// that PersonalPayHandler reads.
			PersonalActivity.getHandler(activity).sendMessage(msg);
		} else {
			ToastUtils.getInstance().showLongText(result.get("memo"));
		}
	}
}
