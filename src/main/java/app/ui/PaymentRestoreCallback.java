/*
 * An ApiCallback for restoring a payment order. On success it shows a short confirmation toast and
 * then posts an OrderVerifyEvent on the default EventBus so that subscribers can re-check the
 * order. On error it only shows the server's message.
 */
package app.ui;

import com.gz.common.UserPayActivity;

import app.model.OrderVerifyEvent;
import app.util.ApiCallback;
import app.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

/**
 * 恢复支付订单回调
 */
public class PaymentRestoreCallback implements ApiCallback {

    public final UserPayActivity activity;

    public PaymentRestoreCallback(UserPayActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onSuccess(Map<String, String> request, String api, String info, int status) {
        ToastUtils.getInstance().showShortText("已恢复支付订单！");

        // The event is posted after the toast, and any subscriber registered on the default
        // EventBus receives it.
        OrderVerifyEvent event = new OrderVerifyEvent();
        EventBus.getDefault().post(event);
    }

    @Override
    public void onError(Map<String, String> request, String api, String info, int status) {


        // The error text is the info string from the response, shown as is in a short toast.
        ToastUtils.getInstance().showShortText(info);
    }
}
