/*
 * Pairs an int errCode, 0 until set, with a prepayId string; each is readable and writable through
 * a getter and setter.
 */
package com.gz.bird.model;

public class WxPayResultModle {

    public int errCode;

    public String prepayId;

    public int getErrCode() {
        return errCode;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }
}
