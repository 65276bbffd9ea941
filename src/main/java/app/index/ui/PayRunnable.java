/*
 * Runs the Alipay payV2 call for an order string and forwards a "9000" result to IndexActivity's
 * handler as message code 1, which PayResultHandler handles in its case 1. Any other status shows
 * the returned memo as a long toast.
 */
package app.index.ui;

import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.gz.bird.ui.main.IndexActivity;

import app.util.ToastUtils;

import java.util.Map;

public class PayRunnable implements Runnable {
    public final IndexActivity activity;
    public final String orderInfo;

    public PayRunnable(IndexActivity activity, String orderInfo) {
        this.activity = activity;
        this.orderInfo = orderInfo;
    }


    @Override
    public void run() {
        PayTask alipay = new PayTask(activity);

        // Double quotes are removed from the order string first; payV2 blocks until the payment
        // flow returns its result map.
        Map<String, String> result = alipay.payV2(orderInfo.replace("\"", ""), true);
        if (result.get("resultStatus").equals("9000")) {
            Message msg = new Message();
            msg.what = 1;
            msg.obj = result;
            // A new Message carries the whole result map, so the handler reads the status, result
            // and memo itself.
            IndexActivity.getHandler(activity).sendMessage(msg);

        } else {
            ToastUtils.getInstance().showLongText(result.get("memo"));
        }
    }
}
