package app.model;

/**
 * Posted when WeChat reports a payment result; subscribers then query the trade.
 */
public class WxPayEvent {
}
