/*
 * Holds four trade strings, out_trade_no, seller_id, total_amount and trade_no, each with a getter
 * and setter whose names keep the underscores.
 */
package com.gz.bird.model;

public class TradeInfo {

    public String out_trade_no;

    public String seller_id;

    /**
     * The amount is kept as text exactly as set; this class does no numeric parsing or rounding.
     */
    public String total_amount;

    public String trade_no;


    public String getOut_trade_no() {
        return out_trade_no;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public String getTrade_no() {
        return trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public void setTrade_no(String trade_no) {
        this.trade_no = trade_no;
    }
}
