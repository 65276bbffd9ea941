package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * The stub server's payment endpoints: goods, Alipay and WeChat trades, trade queries and the
 * restore of purchases. No payment provider is reachable here, so a trade stays unpaid until a
 * test marks it "paid" in the server's state, as the provider's notice would.
 */
class PayApi {

    static void register(StubServer server) {
        server.add("api/lb_goods/get_one", request -> server.find("goods", "tcode", request.param("tcode"), "商品不存在"));
        server.add("api/zfb/alipay_trade_app_pay", request -> {
            JSONObject trade = newTrade(server, request);
            JSONObject content = new JSONObject(true);
            content.put("out_trade_no", trade.getString("outTradeNo"));
            content.put("total_amount", trade.getString("amount"));
            content.put("subject", trade.getString("tcode"));
            // Alipay answers a real order string only when it is signed with RSA2 under a
            // registered app's key; this one carries the fixed app_id and sign "stub", so the
            // Alipay SDK cannot complete a payment with it, and the trade becomes paid only
            // through the server's state.
            return "app_id=stub&method=alipay.trade.app.pay&charset=utf-8&biz_content="
                    + URLEncoder.encode(content.toJSONString(), StandardCharsets.UTF_8) + "&sign_type=RSA2&sign=stub";
        });
        server.add("api/wx/create_trade", request -> {
            JSONObject trade = newTrade(server, request);
            JSONObject pay = new JSONObject(true);
            // WeChat Pay checks appid, partnerId and sign against a registered merchant; these are
            // fixed values rather than real ids and a signature over the fields, so WeChat cannot
            // complete this payment.
            pay.put("appid", "wxstub");
            pay.put("partnerId", "stubpartner");
            pay.put("prepayid", "prepay" + trade.getString("outTradeNo"));
            pay.put("noncestr", server.sixDigits());
            pay.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            pay.put("packageStr", "Sign=WXPay");
            pay.put("sign", "stub");
            pay.put("outTradeNo", trade.getString("outTradeNo"));
            return pay;
        });
        server.add("api/wx/query_trade", request -> query(server, request.param("outTradeNo")));
        server.add("api/zfb/alipay_trade_query", request -> query(server, request.param("out_trade_no")));
        server.add("api/lb_orders/order_verify_phone", request -> {
            JSONObject user = request.user();
            for (Object item : server.list("trades")) {
                JSONObject trade = (JSONObject) item;
                if (trade.getBooleanValue("paid") && user.getString("phone").equals(trade.getString("phone"))) {
                    apply(server, trade, user);
                }
            }
            return null;
        });
    }

    static JSONObject newTrade(StubServer server, StubServer.Request request) {
        JSONObject goods = server.find("goods", "tcode", request.param("tcode"), "商品不存在");
        JSONObject trade = new JSONObject(true);
        trade.put("outTradeNo", "T" + server.nextSerial());
        trade.put("tcode", goods.getString("tcode"));
        trade.put("amount", String.format("%.2f", goods.getFloatValue("price")));
        trade.put("bookId", request.params.get("bookId"));
        trade.put("bookType", request.params.get("bookType"));
        trade.put("phone", request.user().getString("phone"));
        trade.put("paid", false);
        server.list("trades").add(trade);
        return trade;
    }

    static JSONObject query(StubServer server, String outTradeNo) {
        JSONObject trade = server.find("trades", "outTradeNo", outTradeNo, "订单不存在");
        if (!trade.getBooleanValue("paid")) {
            throw new StubServer.ApiError(500, "订单未支付");
        }
        apply(server, trade, server.users().get(trade.getString("phone")));
        JSONObject answer = new JSONObject(true);
        answer.put("code", 200);
        answer.put("message", "支付成功");
        return answer;
    }

    /** Gives the user what a paid trade bought: an issue, a book, or membership. */
    static void apply(StubServer server, JSONObject trade, JSONObject user) {
        if (trade.getBooleanValue("applied")) {
            return;
        }
        trade.put("applied", true);
        String bookId = trade.getString("bookId");
        // Membership goods make a member even when bought from a book's page (which sends its id).
        if (server.find("goods", "tcode", trade.getString("tcode"), "商品不存在").getBooleanValue("isPersonal")) {
            user.put("isForever", 2);
        } else if ("1".equals(trade.getString("bookType")) && bookId != null) {
            addOnce(user, "periodicals", Integer.parseInt(bookId));
        } else if ("2".equals(trade.getString("bookType")) && bookId != null) {
            addOnce(user, "books", Integer.parseInt(bookId));
        } else {
            user.put("PayOneCount", user.getIntValue("PayOneCount") + 1);
        }
    }

    static void addOnce(JSONObject user, String list, int id) {
        if (!user.getJSONArray(list).contains(id)) {
            user.getJSONArray(list).add(id);
        }
    }
}
