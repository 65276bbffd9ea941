/*
 * Runs one Alipay SDK payment and routes its outcome. A 9000 result map goes to the detail
 * screen's handler as message 1, which PdfDetailPoster turns into a server-side trade query, while
 * any other status shows the SDK's memo text.
 */
package app.library.listener;

import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.gz.bird.ui.library.LibPdfDetailActivity;

import app.util.ToastUtils;

import java.util.Map;

/**
 * Starts an Alipay payment for a prepared order string from the PDF detail screen.
 */
public class AlipayPayTask implements Runnable {
    public final LibPdfDetailActivity activity;
    public final String payText;

    public AlipayPayTask(LibPdfDetailActivity activity, String payText) {
        this.activity = activity;
        this.payText = payText;
    }

    @Override
    public void run() {
        // Every double quote is stripped before the order string is handed to the SDK.
        String orderInfo = payText.replace("\"", "");
        PayTask alipay = new PayTask(activity);
        // payV2 blocks until the payment screen returns its result; true lets the SDK show its
        // loading indicator meanwhile.
        Map<String, String> result = alipay.payV2(orderInfo, true);
        // Only status 9000 reaches the handler. Any other result shows its memo instead.
        if (result.get("resultStatus").equals("9000")) {
            Message msg = new Message();
            msg.what = 1;
            msg.obj = result;
            LibPdfDetailActivity.getHandler(activity).sendMessage(msg);
        } else {
            ToastUtils.getInstance().showLongText(result.get("memo"));
        }
    }
}
