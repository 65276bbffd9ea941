/*
 * ApiCallback for a request made from PayListPop. On success it shows a short toast and posts an
 * OrderVerifyEvent. On error it shows the returned error message as a toast.
 */
package app.ui;

import com.gz.common.PayListPop;

import app.model.OrderVerifyEvent;
import app.util.ApiCallback;
import app.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

public class PayListCallback implements ApiCallback {

    public final PayListPop pop;

    public PayListCallback(PayListPop pop) {
        this.pop = pop;
    }
    @Override
    public void onSuccess(Map<String, String> params, String set,  String body, int resultCode) {
        ToastUtils.getInstance().showShortText("已恢复支付订单！");
        // The event carries no fields; it only signals success to subscribers registered on the
        // default EventBus.
        EventBus.getDefault().post(new OrderVerifyEvent());
    }

    @Override
    public void onError(Map<String, String> params, String set, String errorMessage, int resultCode) {
        ToastUtils.getInstance().showShortText(errorMessage);
    }
}
