/*
 * Handles the message PayRunnable sends after an Alipay payment. It pulls resultStatus, result and
 * memo out of the result map. On status 9000 it parses the result JSON and sends the order
 * numbers, seller and amount to ApiEndpoints.queryAlipayTrade, with the activity as the callback.
 */
package app.ui;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.gz.bird.model.ResultInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class PayResultHandler extends Handler {

	public final BasePayActivity activity;

	public PayResultHandler (BasePayActivity activity)
	{
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage (Message message)
	{
		// Only messages whose what equals 1, the value of BasePayActivity.PAY_FLAG, are handled;
		// any other message is ignored.
		if (message.what == 1)
		{
			Map<String, String> result = (Map<String, String>)message.obj;
			Set<String> keys;
			String key;
			String resultStatus = null;
			String resultInfo = null;
			String memo = "";
			if (result != null)
			{
				keys = result.keySet();
				for (Iterator<String> it = keys.iterator(); it.hasNext();)
				{
					key = it.next();
					if (TextUtils.equals(key, "resultStatus"))
					{
						resultStatus = result.get(key);
					}
					else if (TextUtils.equals(key, "result"))
					{
						resultInfo = result.get(key);
					}
					else if (TextUtils.equals(key, "memo"))
					{
						memo = result.get(key);
					}
				}
			}
			// Appending an empty string turns a null resultStatus into the text "null". A missing
			// key or a null map therefore fails this check instead of throwing.
			if (TextUtils.equals(resultStatus + "", "9000"))
			{
				ResultInfo resultInfoModel = JSON.parseObject(resultInfo.toString(), ResultInfo.class);
				Map<String, String> params = new HashMap<String, String>();
				params.put("out_trade_no", resultInfoModel.getAlipay_trade_app_pay_response().getOut_trade_no());
				// The same order number is sent under both the out_trade_no and outTradeNo keys.
				params.put("outTradeNo", resultInfoModel.getAlipay_trade_app_pay_response().getOut_trade_no());
				params.put("trade_no", resultInfoModel.getAlipay_trade_app_pay_response().getTrade_no());
				params.put("seller_id", resultInfoModel.getAlipay_trade_app_pay_response().getSeller_id());
				params.put("total_amount", resultInfoModel.getAlipay_trade_app_pay_response().getTotal_amount());
				ApiEndpoints.queryAlipayTrade(params, this.activity);
			}
		}
	}
}
