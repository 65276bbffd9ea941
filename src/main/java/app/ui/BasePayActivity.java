/*
 * Base activity with two payment paths. Alipay runs on a worker thread through PayRunnable, whose
 * success message reaches payHandler, which starts a server trade query. WeChat sends a PayReq
 * through the SDK. When the query response arrives, onSuccess shows its message and calls
 * onPayFinished so subclasses can react.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.os.Handler;

import com.alibaba.fastjson.JSON;
import com.gz.base.bean.ResponseModel;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

public abstract class BasePayActivity extends BaseActivity {
	/**
	 * The what code PayRunnable puts on the message for a successful Alipay result.
	 */
	public static final int PAY_FLAG = 1;

	@SuppressLint("HandlerLeak")
	public Handler payHandler = new PayResultHandler(this);

	public static Handler getPayHandler (BasePayActivity activity)
	{
		return activity.payHandler;
	}

	// 在子线程中调起支付宝支付
	public void payWithAlipay (String orderInfo)
	{
		Runnable payRunnable = new PayRunnable(this, orderInfo);
		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}

	// 依赖微信支付接口
	public void payWithWechat (String appid, String partnerid, String prepayid, String noncestr, String timestamp, String packageValue, String sign)
	{
		IWXAPI weixinPayApi = WXAPIFactory.createWXAPI(BasePayActivity.this, "YOUR_WECHAT_APP_ID");
		PayReq request = new PayReq();
		request.appId = appid;
		request.partnerId = partnerid;
		request.prepayId = prepayid;
		request.nonceStr = noncestr;
		request.timeStamp = timestamp;
		request.packageValue = packageValue;
		request.sign = sign;
		request.extData = "app data";
		weixinPayApi.sendReq(request);
	}

	public void onPayFinished ()
	{
	}

	@Override
	public void onSuccess (Map<String, String> requestHeaders, String method, String response, int status)
	{
		// Only responses whose method contains the trade-query path are handled here. The toast is
		// posted through handler so it runs on the thread that created that handler.
		if (method.contains("api/zfb/alipay_trade_query"))
		{
			ResponseModel resp = JSON.parseObject(response, ResponseModel.class);
			handler.post(() -> BasePayActivity.this.showToast(resp.getMessage()));
			this.onPayFinished();
		}
	}
}
