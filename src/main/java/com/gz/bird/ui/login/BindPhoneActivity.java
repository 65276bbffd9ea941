/*
 * Registers an account from a social login by binding a phone number, an SMS code and a country
 * code, once the agreement box is checked. initView reads the social id, login type, nickname and
 * opType from the launch extras, and btnClick turns taps into sendSms or socialRegister requests.
 * onSuccess posts a countdown after an SMS request succeeds. After registration it stores the
 * token, nickname and status and posts a CounterModel, which LoginSuccess here receives to finish
 * the screen. The country picker reports its choice back through a TextModel event, so the
 * activity stays registered on EventBus from onStart until onDestroy.
 */
package com.gz.bird.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.gz.bird.R;
import com.gz.bird.model.UserInfoModel;
import com.gz.common.BrowserActivity;

import app.login.listeners.CountdownRunnable;
import app.login.listeners.PhoneFocusListener;
import app.login.listeners.PhoneTextWatcher;
import app.login.listeners.VerifyCodeTextWatcher;
import app.model.CounterModel;
import app.model.TextModel;
import app.ui.ApiEndpoints;
import app.ui.BaseActivity;
import app.ui.CountdownButtonTimer;
import app.ui.UserPrefs;
import app.util.AndroidUtil;
import app.util.SpUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *  第三方登录仅手机绑定的表单
 */

public class BindPhoneActivity extends BaseActivity {


    /**
     * phone
     */
    @BindView(R.id.edit_phone)
    public EditText editPhone;
    /**
     * msgCode
     */
    @BindView(R.id.msg_code)
    public EditText editCode;

    @BindView(R.id.tips_phone)
    public TextView tipsPhone;
    @BindView(R.id.tips_code)
    public TextView tipsCode;
    @BindView(R.id.send_btn)
    public TextView sendBtn;
    /**
     * 同意协议复选框
     */
    @BindView(R.id.register_checked)
    public CheckBox registerCheck;
    @BindView(R.id.register_bird)
    public TextView registerBtn;
    @BindView(R.id.code_btn)
    public TextView code_btn;
    @BindView(R.id.code_arrow)
    public CheckBox code_arrow;
    /**
     * Filled by initView from the launch bundle and sent with the registration request; each stays
     * null when the bundle lacks the key.
     */
    public String socialUid;
    public String nickname;
    public String loginType;
    /**
     * Not created in this class; it is assigned through setCountDownTimer and cancelled in
     * onDestroy when present.
     */
    public CountdownButtonTimer countDownTimer;
    /**
     * Read from the bundle with default 0 and passed on in the CounterModel posted after
     * registration.
     */
    public int opType = 0;

    /**
     * Static accessors let helpers outside the class read or replace the timer; the setter returns
     * the value it stored.
     */
    public static CountdownButtonTimer getCountDownTimer(BindPhoneActivity bindPhoneActivity) {
        return bindPhoneActivity.countDownTimer;
    }

    public static CountdownButtonTimer setCountDownTimer(BindPhoneActivity bindPhoneActivity, CountdownButtonTimer countdownButtonTimer) {
        bindPhoneActivity.countDownTimer = countdownButtonTimer;
        return countdownButtonTimer;
    }

    @OnClick({R.id.iv_close, R.id.tv_agreement, R.id.tips_agreement, R.id.tv_agreement_private, R.id.send_btn, R.id.register_bird, R.id.register_checked, R.id.code_btn})
    public void btnClick(View view) {
        switch (view.getId()) {
            // Each tap builds a fresh popup and flips the arrow checkbox; countryCodeSelect
            // unchecks the arrow again once the popup posts its result.
            case R.id.code_btn: {
                CountryListPop popup = new CountryListPop(BindPhoneActivity.this);
                code_arrow.setChecked(!code_arrow.isChecked());
                popup.showPopupWindow();
                break;
            }
            case R.id.register_bird: {
                // Registration only goes out with the agreement box checked, and a toast asks for
                // it otherwise; ccode is whatever text code_btn currently shows.
                if (registerCheck.isChecked()) {
                    Map<String, String> params = new HashMap<>();
                    params.put("", socialUid);
                    params.put("type", loginType);
                    params.put("phone", editPhone.getText().toString());
                    params.put("scode", editCode.getText().toString());
                    params.put("ccode", code_btn.getText().toString());
                    params.put("nickname", nickname);
                    ApiEndpoints.socialRegister(params, this);
                } else {
                    showToast(getResources().getString(R.string.tips_agreement_checkbox));
                }
                break;
            }
            case R.id.iv_close: {
                finish();
                break;
            }
            // The button is disabled at once so repeated taps send no extra requests; nothing in
            // this method enables it again.
            case R.id.send_btn: {
                Map<String, String> params = new HashMap<>();
                params.put("phone", editPhone.getText().toString());
                params.put("ccode", code_btn.getText().toString());
                // Type "3" marks this SMS request, while LoginActivity sends "2" for its own.
                params.put("type", "3");
                ApiEndpoints.sendSms(params, this);
                sendBtn.setEnabled(false);
                break;
            }
            // Tapping the agreement hint text toggles the same checkbox as tapping the box itself.
            case R.id.tips_agreement: {
                registerCheck.setChecked(!registerCheck.isChecked());
                break;
            }
            case R.id.tv_agreement: {
                BrowserActivity.start(this, "https://app.example/page/user_agreement");
                break;
            }
            case R.id.tv_agreement_private: {
                BrowserActivity.start(this, "https://app.example/page/privacy_agreement");
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        // An empty bundle makes every getString below return null and getInt return 0, instead of
        // failing on a null bundle.
        if (bundle == null) {
            bundle = new Bundle();
        }
        socialUid = bundle.getString("");
        loginType = bundle.getString("type");
        nickname = bundle.getString("username");
        opType = bundle.getInt("opType", 0);
    }
    /**
     * Uses EventBus's default posting mode, so it runs on whatever thread posts the CounterModel;
     * any CounterModel, including one posted by LoginActivity, closes this screen.
     */
    @Subscribe
    public void LoginSuccess(CounterModel model) {
        finish();
    }

    /**
     * Runs on the main thread because it touches views; the arrow is always reset, but only text
     * that AndroidUtil.isNotEmptyString accepts replaces the shown country code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void countryCodeSelect(TextModel model) {
        code_arrow.setChecked(false);
        if (AndroidUtil.isNotEmptyString(model.getText())) {
            code_btn.setText(new StringBuilder("").append(model.getText()).toString());
        }
    }

    @Override
    public void initData() {
        // Each listener receives the activity so it can update the tip views and buttons as the
        // user types.
        editPhone.setOnFocusChangeListener(new PhoneFocusListener(this));
        editPhone.addTextChangedListener(new PhoneTextWatcher(this));
        editCode.addTextChangedListener(new VerifyCodeTextWatcher(this));
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer is stopped before the activity goes away so it no longer updates this screen's
        // views.
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times while unregistering happens only in onDestroy, so the check
        // stops EventBus from rejecting a second registration.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

    }

    /**
     * The bundle is optional; without it initView falls back to an empty bundle.
     */
    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, BindPhoneActivity.class);
        if (null != bundle)
            intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void onSuccess(Map<String, String> form, String url, String response, int status) {
        // Responses are told apart by a substring of the request URL.
        if (url.contains("api/sys_user/sms")) {
            handler.post(new CountdownRunnable(this));
        } else if (url.contains("api/sys_user/social_register")) {
            // The registration response is parsed into UserInfoModel and its token, nickname and
            // status are saved before the CounterModel is posted.
            UserInfoModel userInfoModel = JSON.parseObject(response, UserInfoModel.class);
            SpUtils.put("sp_app_user_token", userInfoModel.getToken());
            SpUtils.put("nickname", userInfoModel.getNickname());
            UserPrefs.saveStatus(userInfoModel.getStatus());
            EventBus.getDefault().post(new CounterModel(opType));
        }
    }


}
