/*
 * Receives the Alipay result map posted as message code 1 and picks out its status, result and
 * memo entries. When the status is "9000", the result JSON is parsed into ResultInfo. The trade
 * numbers, seller id and total amount from that response are then passed to
 * ApiEndpoints.queryAlipayTrade together with the activity. Any other message code is ignored.
 */
package app.index.ui;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.gz.bird.model.ResultInfo;
import com.gz.bird.ui.main.IndexActivity;

import app.ui.ApiEndpoints;

import java.util.HashMap;
import java.util.Map;

public class PayResultHandler extends Handler {
    public final IndexActivity activity;

    public PayResultHandler(IndexActivity activity) {
        this.activity = activity;
    }


    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                String resultStatus = null;
                String result = null;
                String memo = null;

                // The map is the payV2 result posted by PayRunnable; a null obj leaves all three
                // values null.
                Map<String, String> payMap = (Map<String, String>) msg.obj;
                if (payMap != null) {
                    for (String key : payMap.keySet()) {
                        // Keys are matched exactly. Unknown keys are skipped, and a key that is
                        // absent leaves its value null.
                        if (TextUtils.equals(key, "resultStatus")) {
                            resultStatus = payMap.get(key);
                            continue;
                        }
                        if (TextUtils.equals(key, "result")) {
                            result = payMap.get(key);
                            continue;
                        }
                        if (TextUtils.equals(key, "memo")) {
                            memo = payMap.get(key);
                            continue;
                        }
                    }
                }


                // "9000" is the Alipay status for a successful payment
                if (TextUtils.equals("" + resultStatus, "9000")) {
                    // The result string is JSON whose alipay_trade_app_pay_response object
                    // supplies every value sent below.
                    ResultInfo info = JSON.parseObject(result.toString(), ResultInfo.class);
                    Map<String, String> params = new HashMap<>();
                    params.put("out_trade_no", info.getAlipay_trade_app_pay_response().getOut_trade_no());
                    // The same order number is sent under both a snake-case key and a camel-case
                    // key.
                    params.put("outTradeNo", info.getAlipay_trade_app_pay_response().getOut_trade_no());
                    params.put("trade_no", info.getAlipay_trade_app_pay_response().getTrade_no());
                    params.put("seller_id", info.getAlipay_trade_app_pay_response().getSeller_id());
                    params.put("total_amount", info.getAlipay_trade_app_pay_response().getTotal_amount());
                    ApiEndpoints.queryAlipayTrade(params, activity);
                }
                break;
            }

            default:
                break;
        }
    }
}
