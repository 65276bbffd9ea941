/*
 * Handles message 1, which carries the Alipay result map, on the looper of the thread that created
 * the handler. It pulls resultStatus, result and memo out of the map. When the status is "9000",
 * it parses result into ResultInfo and sends the trade's identifiers and amount to the
 * queryAlipayTrade endpoint along with the activity. Other statuses and other message codes do
 * nothing.
 */
package app.personal.bookcase;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.gz.bird.model.ResultInfo;
import com.gz.bird.ui.personal.PersonalActivity;

import app.ui.ApiEndpoints;

import java.util.HashMap;
import java.util.Map;

/** Handles responses to Alipay requests. */
public class PersonalPayHandler extends Handler {
	public final PersonalActivity activity;

	public PersonalPayHandler(PersonalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1: {
			@SuppressWarnings("unchecked")
			Map<String, String> value = (Map<String, String>) msg.obj;
			String resultInfo = null, retVal = null, memo = null;
			if (value != null) {
				// Each wanted key is picked out by scanning, and any key that is absent leaves its
				// variable null.
				for (String key : value.keySet()) {
					if (TextUtils.equals(key, "resultStatus")) {
						retVal = value.get(key);
					} else if (TextUtils.equals(key, "result")) {
						resultInfo = value.get(key);
					} else if (TextUtils.equals(key, "memo")) {
						memo = value.get(key);
					}
				}
			}
			// Appending an empty string turns a missing status into the text "null", which fails
			// the "9000" check instead of throwing.
			String statusCode = retVal + "";
			if (TextUtils.equals(statusCode, "9000")) {
				// result is a JSON string whose alipay_trade_app_pay_response object supplies
				// every trade field copied below.
				ResultInfo json = JSON.parseObject(resultInfo.toString(), ResultInfo.class);
				// Have the server confirm the trade.
				Map<String, String> retMap = new HashMap<>();
				// The same merchant trade number goes in under both out_trade_no and outTradeNo,
				// so the map ends up with five entries.
				retMap.put("out_trade_no", json.getAlipay_trade_app_pay_response().getOut_trade_no());
				retMap.put("outTradeNo", json.getAlipay_trade_app_pay_response().getOut_trade_no());
				retMap.put("trade_no", json.getAlipay_trade_app_pay_response().getTrade_no());
				retMap.put("seller_id", json.getAlipay_trade_app_pay_response().getSeller_id());
				retMap.put("total_amount", json.getAlipay_trade_app_pay_response().getTotal_amount());
				ApiEndpoints.queryAlipayTrade(retMap, activity);
			}
		}
			break;
		default:
			break;
		}
	}
}
