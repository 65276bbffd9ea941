/*
 * Personal page: a ViewPager of four tab fragments under a sliding tab strip, a header showing
 * login state and membership, and entry points for PDF download, purchase, scan and search. Clicks
 * arrive in viewClick. EventBus events bring download progress, payment results and choices made
 * in popups. REST replies come to onSuccess and are dispatched by URL substring. In a purchase,
 * personalPay marks the flow as this page's. A business selection starts an Alipay or WeChat
 * trade, and a WeChat result queries the trade by outTradeNo. User info is then reloaded, which
 * resets the header and the fourth tab. onResume calls initData, so this refresh also runs each
 * time the page returns.
 */
package com.gz.bird.ui.personal;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.gz.base.bean.ResponseModel;
import com.gz.bird.R;
import com.gz.bird.model.BusinessModel;
import com.gz.bird.model.UserInfoModel;
import com.gz.bird.model.WxPayModel;
import com.gz.bird.ui.login.LoginActivity;
import com.gz.bird.ui.search.SearchActivity;
import com.gz.common.DownPdfProgressPop;
import com.gz.common.PagerSlidingTabStripPerson;
import com.gz.common.PayListPop;
import com.gz.common.PersonalDwonPdfCompletedPop;
import com.gz.common.PersonalPayPop;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.util.AndroidUtil;
import app.util.ApiCallback;
import app.util.ToastUtils;
import app.ui.UserPrefs;
import app.model.BusinessHolder;
import app.model.DownloadEvent;
import app.model.DownloadProgress;
import app.model.DownPdfAllEvent;
import app.model.TitleModel;
import app.model.ToggleModel;
import app.model.UserInfoHolder;
import app.model.WxPayEvent;
import app.personal.bookcase.AliPayRunnable;
import app.personal.bookcase.BookCaseFragment;
import app.personal.bookcase.FragmentTabAdapter;
import app.personal.bookcase.PersonalPageChangeListener;
import app.personal.bookcase.PersonalPayHandler;
import app.splash.ScreenSetup;
import app.ui.ApiEndpoints;
import app.ui.AppUtils;

import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalActivity extends FragmentActivity implements ScreenSetup, ApiCallback {

    @BindView(R.id.view_pager)
    public ViewPager viewPager;
    @BindView(R.id.pager_tab)
    public PagerSlidingTabStripPerson tabsStrip;
    @BindView(R.id.tv_all)
    public TextView tvAll;
    @BindView(R.id.user_time)
    public TextView user_time;
    @BindView(R.id.person_down_pdf)
    public ImageView downPdf;
    @BindView(R.id.person_close)
    public ImageView close;
    @BindView(R.id.nick_name)
    public TextView nickName;
    @BindView(R.id.user_status)
    public TextView userStatus;
    @BindView(R.id.no_login)
    public TextView noLogin;
    @BindView(R.id.view)
    public View view;

    public DownPdfProgressPop progressPop;

    public static final int REQUEST_CODE = 1;
    /**
     * onSuccess may run off the main thread, so its view updates are posted to this handler. The
     * handler is created during construction of the activity.
     */
    public Handler mainHandler = new Handler();
    public FragmentTabAdapter pagerAdapter;
    /**
     * The colour span in initData starts at the character "点". If it is removed from this text,
     * indexOf returns -1 and setSpan throws.
     */
    public String noLoginHint = "未登录，点此登录/注册";
    /**
     * Index 3 is the purchased tab. initData and onSuccess add or remove index 3 in both this list
     * and fragments together, then notify the adapter, so the two lists keep the same length and
     * order.
     */
    public List<String> tabTitles = new ArrayList<String>(){
        {
            add("书架");
            add("收藏");
            add("管理");
            add("已购");
        }
    };

    /**
     * Null until the first user-info reply. Until then, pressing the download button while logged
     * in does nothing.
     */
    public UserInfoModel userInfo = null;

    @SuppressLint("HandlerLeak")
    public Handler handler = new PersonalPayHandler(this);

    /**
     * Set from the create_trade reply. While it is empty, wxPayEvent sends no trade query.
     */
    public String outTradeNo = "";
    /**
     * Set when the purchase popup opens or a personal business is selected; cleared when another
     * business is selected, so a later payment elsewhere is not taken for a personal one.
     */
    public boolean personalPay;

    public List<Fragment> fragments = new ArrayList<>();

    /** Whether the bookcase shows its check boxes; tv_select toggles it. */
    public boolean selectMode;
    /** Downloads finished since the download button was last pressed. */
    public int downCount = 0;

    public static Handler getHandler(PersonalActivity activity) {
        return activity.handler;
    }

    @OnClick({R.id.nick_name, R.id.no_login, R.id.person_close, R.id.person_down_pdf, R.id.search_btn, R.id.sys_btn, R.id.tv_all, R.id.tv_select})
    public void viewClick(View view) {
        int viewId = view.getId();
        // Close finishes the activity and applies the slide-out animation.
        if (viewId == R.id.person_close) {
            this.finish();
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
        }else if (viewId == R.id.no_login) {
            LoginActivity.startWithOpType(PersonalActivity.this, 0);
        } else if (viewId == R.id.nick_name) {
            EditNickNameActivity.start(PersonalActivity.this);
        } else if (viewId == R.id.person_down_pdf) {
            if (!UserPrefs.isUserLoggedIn()) {
                LoginActivity.startWithOpType(PersonalActivity.this, 0);
            } else if (userInfo != null) {
                // Waits for userInfo, filled by the user-info response. A value of 2
                // goes straight to the download after storage permission; any other value opens
                // the purchase popup.
                if (userInfo.getIsForever() == 2) {
                    // The rationale step proceeds immediately without asking. On grant, both popup
                    // flags are cleared, a new progress popup is created and downCount is reset to
                    // zero, all before DownloadEvent is posted, so progress events count this run
                    // from zero.
                    AndPermission.with(this)
                            .runtime()
                            .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .rationale((context, permissions, executor) -> executor.execute())
                            .onGranted(permissions -> {
                                AppUtils.setCancelPopEnabled(false);
                                AppUtils.setHidePopEnabled(false);
                                progressPop = new DownPdfProgressPop(PersonalActivity.this);
                                downCount = 0;
                                EventBus.getDefault().post(new DownloadEvent());
                            })
                            .onDenied(permissions -> AndroidUtil.showPermissionDialog(PersonalActivity.this, "文件存储权限被您禁止了，无法下载PDF文件，是否去重新设置？", false))
                            .start();
                } else {
                    personalPay = true;
                    new PersonalPayPop(this).showPopupWindow();
                }
            }
        }else if (viewId == R.id.sys_btn) {
            // Scanning opens only once camera permission is granted. Denial shows the settings
            // dialog instead.
            AndPermission.with(this)
                    .runtime()
                    .permission(Manifest.permission.CAMERA)
                    .rationale((context, permissions, executor) -> executor.execute())
                    .onGranted(permissions -> ScanActivity.start(this))
                    .onDenied(permissions -> AndroidUtil.showPermissionDialog(this, "扫一扫需要相机权限，已禁止，导致无法使用该功能，是否去重新设置？", false))
                    .start();
        }else if (viewId == R.id.tv_all) {
            EventBus.getDefault().post(new DownPdfAllEvent());
        }else if (viewId == R.id.search_btn) {
            SearchActivity.start(this);
        }else if (viewId == R.id.tv_select) {
            // Each tap flips selectMode, and the new value is broadcast so listeners follow the
            // same state.
            selectMode = !selectMode;
            EventBus.getDefault().post(new ToggleModel(selectMode));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so that it applies to the inflated layout.
        setTheme(R.style.DayTheme);
        setContentView(getLayoutId());
        initImmersionBar();

        // Views must be bound before initView, which uses viewPager and tabsStrip.
        ButterKnife.bind(this);
        initView();
        // Registration here is matched by the guarded unregister in onDestroy. Events are
        // delivered only between the two.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal;
    }

    public void initImmersionBar() {
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).statusBarDarkFont(false).statusBarColor(R.color.person_background_color).init();
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void initView() {
        // The order must match tabTitles. Index 3 is the purchased tab that initData and onSuccess
        // add back or remove.
        fragments.add(new BookCaseFragment());
        fragments.add(new CollectionFragment());
        fragments.add(new ManageFragment());
        fragments.add(new PayFragment());
        pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments, tabTitles);
        viewPager.setAdapter(pagerAdapter);
        tabsStrip.setViewPager(viewPager);
        tabsStrip.setOnPageChangeListener(new PersonalPageChangeListener(this));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings("unused")
    public void wxPayEvent(WxPayEvent event) {
        // A query runs only when a WeChat trade number exists and the payment belongs to this
        // page. The query_trade reply then triggers getUserInfo.
        if (AndroidUtil.isNotEmptyString(outTradeNo) && personalPay) {
            Map<String, String> data = new HashMap<>();
            data.put("outTradeNo", outTradeNo);
            ApiEndpoints.queryTrade(data, PersonalActivity.this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings("unused")
    public void downPdfProgress(DownloadProgress progress) {
        // Only downloads started from this page's download button drive its popups; cancel
        // silences them, hide keeps the progress popup closed until all files are done.
        if (progressPop == null || AppUtils.isCancelPopEnabled()) {
            return;
        }
        // Only events at 100 count as finished files. Example with total 3: the first 100 sets
        // downCount to 1, and since 1 < 3 the popup shows file min(2, 3) = 2. The third 100 sets
        // downCount to 3 >= 3, so the progress popup closes and the completed popup opens.
        // progressPop is then null, so later events return early until the button is pressed
        // again.
        if (progress.progress == 100) {
            downCount++;
        }
        if (progress.progress == 100 && downCount >= progress.total) {
            progressPop.dismiss();
            progressPop = null;
            new PersonalDwonPdfCompletedPop(this).showPopupWindow();
        } else {
            if (!progressPop.isShowing() && !AppUtils.isHidePopEnabled()) {
                progressPop.showPopupWindow();
            }
            progressPop.updateProgress(progress.progress, progress.total, Math.min(downCount + 1, progress.total));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings("unused")
    public void PaySelect(BusinessHolder holder) {
        // A non-personal business only ends the personal payment. payType "1" goes to Alipay and
        // any other value to WeChat. payType must not be null.
        if (holder.getBusiness().isPersonal()) {
            personalPay = true;
            Map<String, String> data = new HashMap<>();
            data.put("tcode", holder.getBusiness().getTcode());
            if (holder.getBusiness().getPayType().equals("1")) {
                ApiEndpoints.alipayAppPay(data, this);
            } else {
                // The create_trade reply supplies outTradeNo and the signed fields that
                // payWithWeChat passes on.
                ApiEndpoints.createTrade(data, PersonalActivity.this);
            }
        } else {
            personalPay = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings("unused")
    public void PayInfo(TitleModel tittleModel) {
        // The title field carries the goods code. The goods are fetched only during a personal
        // payment, and the get_one reply opens PayListPop.
        if(personalPay) {
            Map<String, String> data = new HashMap<>();
            data.put("tcode", tittleModel.title);
            ApiEndpoints.getGoodsOne(data, PersonalActivity.this);
        }
    }


    @Override
    public void initData() {
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append(noLoginHint);
        // The span covers from the character through the end of the text. With
        // SPAN_EXCLUSIVE_INCLUSIVE, text appended at the end would take the colour as well.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#E8C78B")), noLoginHint.indexOf("点"), noLoginHint.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        noLogin.setMovementMethod(LinkMovementMethod.getInstance());
        noLogin.setText(spannableString, TextView.BufferType.SPANNABLE);

        if (UserPrefs.isUserLoggedIn()) {
            nickName.setVisibility(View.VISIBLE);
            nickName.setText(UserPrefs.getNickname());
            noLogin.setVisibility(View.GONE);
            // The reply fills userInfo and updates the status text and the purchased tab.
            ApiEndpoints.getUserInfo(this);
        } else {
            nickName.setText("");
            nickName.setVisibility(View.GONE);
            userStatus.setText("");
            user_time.setText("");
            user_time.setVisibility(View.GONE);
            noLogin.setVisibility(View.VISIBLE);

            // Logged out: this restores the purchased tab if an earlier isForever == 2 reply
            // removed it. The size check keeps a fifth tab from being added.
            if (tabTitles.size() < 4) {
                tabTitles.add(3, "已购");
                fragments.add(3, new PayFragment());
                pagerAdapter.notifyDataSetChanged();
                tabsStrip.setViewPager(viewPager);
            }
        }
    }

    @Override
    public void onError(Map<String, String> params, String url, String result, int status) {
        // If logoutOnAuthError returns false, the server message is shown. Any exception while
        // parsing or reading it falls back to showing the raw body.
        if (!AppUtils.logoutOnAuthError(this, status)) {
            try {
                ResponseModel response = JSON.parseObject(result, ResponseModel.class);
                ToastUtils.getInstance().showLongText(response.getMessage());
            } catch (Exception e) {
                ToastUtils.getInstance().showLongText(result);
            }

        }
    }

    @Override
    public void onSuccess(Map<String, String> params, String url, String result, int status) {
        // The URL is tested by substring in this order, and only the first branch that matches
        // runs.
        if (url.contains("api/wx/query_trade")) {
            ApiEndpoints.getUserInfo(PersonalActivity.this);
        } else if (url.contains("api/sys_user/info")) {
            // Parsing happens on the callback thread. The header and tabs change only inside the
            // posted runnable.
            userInfo = JSON.parseObject(result, UserInfoModel.class);
            EventBus.getDefault().post(new UserInfoHolder(userInfo));
            mainHandler.post(() -> {
                String userStatusValue = "订阅会员";
                // isForever 2 takes the status text from resources, removes the purchased tab if
                // present and shows user_time. Otherwise the default status text stays. The tab is
                // re-added and user_time cleared only when payOneCount is above 0.
                if (userInfo.getIsForever() == 2) {
                    userStatusValue = PersonalActivity.this.getResources().getString(R.string.text_year_tips_index);

                    if (tabTitles.size() > 3) {
                        tabTitles.remove(3);
                        fragments.remove(3);
                        pagerAdapter.notifyDataSetChanged();
                        tabsStrip.setViewPager(viewPager);
                    }
                    user_time.setVisibility(View.VISIBLE);
                } else {
                    if (userInfo.getPayOneCount() > 0) {
                        if (tabTitles.size() < 4) {
                            tabTitles.add(3, "已购");
                            fragments.add(3, new PayFragment());
                            pagerAdapter.notifyDataSetChanged();
                            tabsStrip.setViewPager(viewPager);
                        }
                        String text = "";
                        user_time.setText(text);
                    }
                }
                userStatus.setText(userStatusValue);
                nickName.setText(userInfo.getNickname());
            });
        } else if (url.contains("api/zfb/alipay_trade_app_pay")) {
            // The whole reply body goes to AliPayRunnable on a new thread.
            payWithAlipay(result);
        } else if (url.contains("api/wx/create_trade")) {
            WxPayModel wxPayModel = JSON.parseObject(result, WxPayModel.class);
            outTradeNo = wxPayModel.getOutTradeNo();
            payWithWeChat(wxPayModel.getAppid(), wxPayModel.getPartnerId(), wxPayModel.getPrepayid(), wxPayModel.getNoncestr(), wxPayModel.getTimestamp(), wxPayModel.getPackageStr(), wxPayModel.getSign());
        } else if (url.contains("api/zfb/alipay_trade_query") || url.contains("api/wx/query_trade")) {
            // The result message is shown on the main thread, and user info is reloaded to pick up
            // the new purchase state.
            ResponseModel response = JSON.parseObject(result, ResponseModel.class);
            mainHandler.post(() -> ToastUtils.getInstance().showLongText(response.getMessage()));
            ApiEndpoints.getUserInfo(PersonalActivity.this);
        } else if (url.contains("api/lb_goods/get_one")) {
            BusinessModel businessModel = JSON.parseObject(result, BusinessModel.class);
            // The selected goods open in a PayListPop on the main thread.
            mainHandler.post(() -> new PayListPop(PersonalActivity.this).setBusinessModel(businessModel).showPopupWindow());
        }
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, PersonalActivity.class));
    }

    /**
     * Public entry that reruns initData, so callers can refresh the header and tabs after the
     * login state changes.
     */
    public void refreshLoginState() {
        initData();
    }

    /**
     * Copies the server-provided trade fields into a PayReq and sends it through an IWXAPI created
     * for this activity.
     */
    public void payWithWeChat(String appId, String partnerId, String prepayId, String nonceStr, String timeStamp, String packageValue, String sign) {
        IWXAPI msgApi = WXAPIFactory.createWXAPI(PersonalActivity.this, "YOUR_WECHAT_APP_ID");
        PayReq request = new PayReq();
        request.appId = appId;
        request.partnerId = partnerId;
        request.prepayId = prepayId;
        request.nonceStr = nonceStr;
        request.timeStamp = timeStamp;
        request.packageValue = packageValue;
        request.sign = sign;
        request.extData = "app data";
        msgApi.sendReq(request);
    }

    /**
     * Each call starts a new thread for the AliPayRunnable, so the payment call stays off the main
     * thread.
     */
    public void payWithAlipay(String result) {
        Runnable payRunnable = new AliPayRunnable(this, result);
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
