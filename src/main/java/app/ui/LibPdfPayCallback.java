/*
 * Request callback for the library PDF pay pop: on success it shows a toast and posts an
 * OrderVerifyEvent on the default EventBus, and on error it shows the error message.
 */
package app.ui;

import com.gz.common.LibPDFPayPop;

import app.util.ApiCallback;
import app.util.ToastUtils;
import app.model.OrderVerifyEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

public class LibPdfPayCallback implements ApiCallback {
  public final LibPDFPayPop pop;

  public LibPdfPayCallback(LibPDFPayPop pop) {
    this.pop = pop;
  }

  @Override
  public void onSuccess(Map<String, String> params, String url, String result, int requestCode) {
    // The params, url, result and request code are not read, so any success is treated as the
    // order being restored.
    ToastUtils.getInstance().showShortText("已恢复支付订单！");
    EventBus.getDefault().post(new OrderVerifyEvent());

  }

  @Override
  public void onError(Map<String, String> params, String url, String message, int requestCode) {
    // Shows the failure message as it arrived, with no text of its own.
    ToastUtils.getInstance().showShortText(message);
  }
}
