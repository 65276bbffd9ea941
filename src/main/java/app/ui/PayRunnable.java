/*
 * Runs the blocking Alipay payV2 call off the main thread, after stripping double quotes from the
 * order string. A 9000 result is handed to the activity's payHandler; any other status shows the
 * memo text.
 */
package app.ui;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

public class PayRunnable implements Runnable {
	public final String orderInfo;
	public final BasePayActivity activity;

	public PayRunnable (BasePayActivity activity, String orderInfo)
	{
		this.activity = activity;
		this.orderInfo = orderInfo;
	}

	@Override
	public void run () {
		PayTask alipay = new PayTask(this.activity);
		Map<String, String> result = alipay.payV2(orderInfo.replace("\"", ""), true);
		if (result.get("resultStatus").equals("9000"))
		{
			Message msg = new Message();
			msg.what = BasePayActivity.PAY_FLAG;
			msg.obj = result;
			BasePayActivity.getPayHandler(this.activity).sendMessage(msg);
		}
		else
		{
			this.activity.showToast(result.get("memo"));
		}
	}
}
