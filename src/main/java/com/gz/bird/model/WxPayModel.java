/*
 * A plain bean holding the server-signed parameters for the WeChat pay request, plus the trade
 * number. Every field is a String with a plain getter and setter, so no value is converted here.
 */
package com.gz.bird.model;

/**
 * A WeChat trade created by the server: the fields of the WeChat pay request, and the trade number.
 */
public class WxPayModel {

    public String appid;
    public String partnerId;
    public String prepayid;
    public String noncestr;
    public String timestamp;
    /**
     * The field is named packageStr because package is a reserved word in Java and cannot be used
     * as a field name.
     */
    public String packageStr;
    public String sign;
    public String outTradeNo;

    public String getAppid() {
        return appid;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPackageStr() {
        return packageStr;
    }

    public String getSign() {
        return sign;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setPackageStr(String packageStr) {
        this.packageStr = packageStr;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }
}
