/*
 * Receives the payment result map that AlipayPayTask posts as message 1 and pulls out the status
 * and the result JSON. For status 9000 it parses the trade details and passes them, with the
 * detail screen as context, to ApiEndpoints.queryAlipayTrade.
 */
package app.library.listener;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.gz.bird.model.ResultInfo;
import com.gz.bird.ui.library.LibPdfDetailActivity;

import app.ui.ApiEndpoints;

import java.util.HashMap;
import java.util.Map;

/**
 * Handles the Alipay result posted by AlipayPayTask and asks the server to confirm the trade.
 */
public class PdfDetailPoster extends Handler {
    public final LibPdfDetailActivity activity;

    public PdfDetailPoster(LibPdfDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // 1 is the message code that AlipayPayTask sends. Other codes are ignored.
        if (msg.what == 1) {
            @SuppressWarnings("unchecked")
            Map<String, String> rawResult = (Map<String, String>) msg.obj;
            // A message without a map stops here, before any key is read.
            if (rawResult == null) {
                return;
            }
            String resultStatus = null;
            String result = null;
            // Walks the keys so each of the two values is picked out by name; any other key is
            // skipped.
            for (String key : rawResult.keySet()) {
                if (TextUtils.equals(key, "resultStatus")) {
                    resultStatus = rawResult.get(key);
                } else if (TextUtils.equals(key, "result")) {
                    result = rawResult.get(key);
                }
            }
            // The concatenation turns a missing status into "null" rather than throwing, so the
            // check simply fails and no query is sent.
            if (TextUtils.equals(resultStatus + "", "9000")) {
                // result holds the SDK's JSON reply; its alipay_trade_app_pay_response object
                // supplies every field put below.
                ResultInfo resultInfo = JSON.parseObject(result, ResultInfo.class);
                Map<String, String> map = new HashMap<>();
                // The same order number goes under both "out_trade_no" and "outTradeNo".
                map.put("out_trade_no", resultInfo.getAlipay_trade_app_pay_response().getOut_trade_no());
                map.put("outTradeNo", resultInfo.getAlipay_trade_app_pay_response().getOut_trade_no());
                map.put("trade_no", resultInfo.getAlipay_trade_app_pay_response().getTrade_no());
                map.put("seller_id", resultInfo.getAlipay_trade_app_pay_response().getSeller_id());
                map.put("total_amount", resultInfo.getAlipay_trade_app_pay_response().getTotal_amount());
                ApiEndpoints.queryAlipayTrade(map, activity);
            }
        }
    }
}
