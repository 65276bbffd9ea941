/*
 * Handler that receives the payment result map which PayTaskRunnable sends as message what 1. It
 * reads the status and result strings from the map, and only for status 9000 parses the result
 * JSON with fastjson into ResultInfo. It then sends the trade fields, together with the pay
 * activity, to ApiEndpoints.queryAlipayTrade.
 */
package app.ui;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.gz.bird.model.ResultInfo;
import com.gz.common.UserPayActivity;

import java.util.HashMap;
import java.util.Map;

public class PayResultHandler2 extends Handler {
    public final UserPayActivity activity;


    public PayResultHandler2(UserPayActivity activity) {
        this.activity=activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Messages with any other what value fall through and are ignored.
        if (msg.what == 1) {
            @SuppressWarnings("unchecked")
            Map<String, String> rawResult = (Map<String, String>) msg.obj;
            if (rawResult == null) {
                return;
            }
            String resultStatus = null;
            String result = null;
            String memo = null;
            // Keys are matched by exact name; any key absent from the map leaves its variable
            // null.
            for (String key : rawResult.keySet()) {
                if (TextUtils.equals(key, "resultStatus")) {
                    resultStatus = rawResult.get(key);
                } else if (TextUtils.equals(key, "result")) {
                    result = rawResult.get(key);
                } else if (TextUtils.equals(key, "memo")) {
                    memo = rawResult.get(key);
                }
            }
            // Appending "" turns a missing status into the text "null", so a map with no
            // resultStatus compares unequal to 9000 instead of throwing.
            if (TextUtils.equals(resultStatus + "", "9000")) {
                ResultInfo resultInfo = JSON.parseObject(result.toString(), ResultInfo.class);
                Map<String, String> map =  new HashMap<>();
                // The order number is stored under both out_trade_no and outTradeNo, so the query
                // receives it under either spelling.
                map.put("out_trade_no",resultInfo.getAlipay_trade_app_pay_response().getOut_trade_no());
                map.put("outTradeNo",resultInfo.getAlipay_trade_app_pay_response().getOut_trade_no());
                map.put("trade_no",resultInfo.getAlipay_trade_app_pay_response().getTrade_no());
                map.put("seller_id",resultInfo.getAlipay_trade_app_pay_response().getSeller_id());
                map.put("total_amount",resultInfo.getAlipay_trade_app_pay_response().getTotal_amount());
                ApiEndpoints.queryAlipayTrade(map,activity);
            }
        }
    }

}
