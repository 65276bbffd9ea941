/*
 * Runs a payment screen for one product code. initData reads tcode, opType and pdfId from the
 * launching intent, and initView requests the goods record when a code is present. onSuccess picks
 * its next step from the request URL. A goods record either fills the price label or opens a
 * PayListPop. The business chosen there arrives over EventBus in PaySelect and starts either an
 * Alipay order or a WeChat trade. Trade-query results are shown as a toast and rebroadcast as an
 * OrderQueryEvent, and outTradeNo links a WeChat trade to the query that wxPayEvent later sends.
 */
package com.gz.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.gz.base.bean.ResponseModel;
import com.gz.bird.R;
import com.gz.bird.model.BusinessModel;
import com.gz.bird.model.WxPayModel;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.util.AndroidUtil;
import app.util.ToastUtils;
import app.model.BusinessHolder;
import app.model.OrderQueryEvent;
import app.model.WxPayEvent;
import app.ui.ApiEndpoints;
import app.ui.BaseActivity;
import app.ui.PaymentRestoreCallback;
import app.ui.PayResultHandler2;
import app.ui.PayTaskRunnable;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserPayActivity extends BaseActivity {
    public static final int PAY_REQUEST_CODE = 1;
    @BindView(R.id.pdf_price)
    public TextView priceText;
    public BusinessModel businessModel;

    /**
     * Product code used by the pay button; onSuccess checks whether tcode still holds this exact
     * value to decide between showing the price and opening the chooser popup.
     */
    public String defaultTcode = "avesproduct30001";
    public String tcode = "";
    public String opType = "";
    public String pdfId = "";
    /**
     * Empty until a create_trade response stores the trade number, so wxPayEvent sends no query
     * before a WeChat trade exists.
     */
    public String outTradeNo = "";

    @SuppressLint("HandlerLeak")
    public Handler payResultHandler = new PayResultHandler2(this);

    /**
     * Gives code that holds only the activity access to the handler wrapped around this instance.
     */
    public static Handler getHandler(UserPayActivity activity) {
        return activity.payResultHandler;
    }

    /**
     * Delivered on the main thread when a business is picked; the request's reply comes back
     * through onSuccess. Example: payType "1" with opType "1" sends tcode, bookId=pdfId and
     * bookType "2" to the Alipay endpoint, and any other payType creates a WeChat trade.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PaySelect(BusinessHolder businessHolder) {
        Map<String, String> params = new HashMap<>();
        params.put("tcode", businessHolder.getBusiness().getTcode());
        if (opType.equals("1")) {
            params.put("bookId", pdfId);
            params.put("bookType", "2");
        }
        if (businessHolder.getBusiness().getPayType().equals("1")) {
            ApiEndpoints.alipayAppPay(params, this);
        } else {
            ApiEndpoints.createTrade(params, this);
        }
    }

    /**
     * Starts a new thread on each call, so the pay task given the server's order string runs off
     * the main thread.
     */
    public void startAlipayPay(final String orderInfo) {
        Runnable payRunnable = new PayTaskRunnable(this, orderInfo);

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * lib_pay_btn opens the chooser with whatever businessModel holds, which stays null until a
     * goods response has been parsed.
     */
    @OnClick({R.id.recovery_pay_total, R.id.pay_btn, R.id.lib_pay_btn})
    public void btnClick(View view) {
        switch (view.getId()) {
            case R.id.pay_btn:
                tcode = defaultTcode;
                fetchGoods(tcode);
                break;
            case R.id.lib_pay_btn:
                PayListPop payListPop = new PayListPop(this);
                payListPop.setBusinessModel(businessModel).showPopupWindow();
                break;
            case R.id.recovery_pay_total:
                ApiEndpoints.verifyPhone(new PaymentRestoreCallback(this));
                break;
        }
    }

    /**
     * An empty code shows a toast and sends no request.
     */
    public void fetchGoods(String tcode) {
        if (AndroidUtil.isNotEmptyString(tcode)) {
            Map<String, String> params = new HashMap<>();
            params.put("tcode", tcode);
            ApiEndpoints.getGoodsOne(params, this);
        } else {
            ToastUtils.getInstance().showLongText("无商品信息ID！");
        }
    }

    /**
     * Registers for EventBus before anything is read, so PaySelect and wxPayEvent can receive
     * events. pdfId is read only for opType "1", the same case in which PaySelect sends it.
     */
    @Override
    public void initData() {
        EventBus.getDefault().register(this);

        if (getIntent() != null && getIntent().getExtras() != null) {
            tcode = getIntent().getExtras().getString("tcode");
            opType = getIntent().getExtras().getString("opType");
            if (opType.equals("1")) {
                pdfId = getIntent().getExtras().getString("pdfId");
            }
        }
    }

    /**
     * Unregisters only while registered, then lets the base class finish teardown.
     */
    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * The extra keys here must match those read in initData.
     */
    static public void start(Context context, String tcode, String opType, String pdfId) {
        Intent intent = new Intent(context, UserPayActivity.class);
        intent.putExtra("pdfId", pdfId);
        intent.putExtra("tcode", tcode);
        intent.putExtra("opType", opType);
        context.startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxPayEvent(WxPayEvent result) {
        // Skips the query when no WeChat trade number has been stored.
        if (AndroidUtil.isNotEmptyString(outTradeNo)) {
            Map<String, String> params = new HashMap<>();
            params.put("outTradeNo", outTradeNo);
            ApiEndpoints.queryTrade(params, this);
        }
    }

    /**
     * Matches the request by a substring of its URL, and makes UI changes through handler.post
     * rather than directly.
     */
    @Override
    public void onSuccess(Map<String, String> params, String url, String response, int statusCode) {
        if (url.contains("api/lb_goods/get_one")) {
            businessModel = JSON.parseObject(response, BusinessModel.class);
            // Compares references: the chooser opens only when tcode was assigned from
            // defaultTcode by the pay button. A code from the intent shows the price instead.
            if (tcode != defaultTcode) {
                handler.post(() -> priceText.setText(new StringBuilder().append(businessModel.getPrice()).toString()));
            } else {
                handler.post(() -> {
                    PayListPop payListPop = new PayListPop(this);
                    payListPop.setBusinessModel(businessModel).showPopupWindow();
                });
            }
        } else if (url.contains("api/zfb/alipay_trade_app_pay")) {
            startAlipayPay(response);
        } else if (url.contains("api/wx/create_trade")) {
            WxPayModel wxPayModel = JSON.parseObject(response, WxPayModel.class);
            // The trade number is stored before the pay request is sent, so a WxPayEvent that
            // arrives later can query this trade.
            outTradeNo = wxPayModel.getOutTradeNo();
            sendWxPay(wxPayModel.getAppid(), wxPayModel.getPartnerId(), wxPayModel.getPrepayid(), wxPayModel.getNoncestr(), wxPayModel.getTimestamp(), wxPayModel.getPackageStr(), wxPayModel.getSign());
        } else if (url.contains("api/zfb/alipay_trade_query") || url.contains("api/wx/query_trade")) {
            // Both the Alipay and WeChat query replies take this path and also tell subscribers
            // the order was checked, passing along opType.
            ResponseModel responseModel = JSON.parseObject(response, ResponseModel.class);
            handler.post(() -> ToastUtils.getInstance().showLongText(responseModel.getMessage()));
            EventBus.getDefault().post(new OrderQueryEvent(opType));
        }
    }

    @Override
    public void initView() {
        // The check avoids the empty-code toast that fetchGoods would otherwise show when the
        // intent gave no tcode.
        if(AndroidUtil.isNotEmptyString(tcode)){
            fetchGoods(tcode);
        }
    }

    @Override
    public int getThemeRes() {
        return R.style.dialogStyle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.pay_lib_pdf_pop;
    }

    /**
     * Copies the seven server-signed fields into a PayReq, adds a fixed extData and sends it
     * through the WeChat SDK.
     */
    public void sendWxPay(String appId, String partnerId, String prepayid, String nonceStr, String timeStamp, String packageValue, String sign) {


        IWXAPI api = WXAPIFactory.createWXAPI(this, "");

        final PayReq request = new PayReq();
        request.appId = appId;
        request.partnerId = partnerId;
        request.prepayId = prepayid;
        request.nonceStr = nonceStr;
        request.timeStamp = timeStamp;
        request.packageValue = packageValue;
        request.sign = sign;
        request.extData = "app data";
        api.sendReq(request);


    }

}
