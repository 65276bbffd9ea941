/*
 * A bean whose snake_case field names follow the keys of the payment result text. Only the trade
 * answer has accessors; sign and sign_type are read as public fields.
 */
package com.gz.bird.model;

/**
 * The result text of an Alipay payment: the trade answer and its signature.
 */
public class ResultInfo {

    public TradeInfo alipay_trade_app_pay_response;

    public String sign;

    public String sign_type;

    public TradeInfo getAlipay_trade_app_pay_response() {
        return alipay_trade_app_pay_response;
    }

    public void setAlipay_trade_app_pay_response(TradeInfo alipay_trade_app_pay_response) {
        this.alipay_trade_app_pay_response = alipay_trade_app_pay_response;
    }
}
