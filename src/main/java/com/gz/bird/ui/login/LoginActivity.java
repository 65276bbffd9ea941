/*
 * Signs a user in with a phone number and SMS code, or through the WEIXIN, QQ or SINA platforms
 * authorized with UMShareAPI. btnClick sends sendSms or phoneLogin requests, or starts an
 * authorization whose result goes to the shared authListener. onSuccess stores the token, nickname
 * and status for either login endpoint and posts a CounterModel, which LoginSuccess receives to
 * finish the screen. interceptError treats a 202 status as handled and, for social login, opens
 * BindPhoneActivity with values taken from socialParams. The activity stays registered on EventBus
 * from onStart until onDestroy.
 */
package com.gz.bird.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.gz.bird.R;
import com.gz.bird.model.UserInfoModel;
import com.gz.common.OtherLoginActivity;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.login.listeners.LoginCodeTextWatcher;
import app.login.listeners.LoginPhoneFocusListener;
import app.login.listeners.LoginPhoneTextWatcher;
import app.login.listeners.ThirdPartyAuthListener;
import app.model.CounterModel;
import app.ui.ApiEndpoints;
import app.ui.CountdownButtonTimer;
import app.ui.UserPrefs;
import app.util.SpUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录
 */

public class LoginActivity extends OtherLoginActivity {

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
    /**
     * This class only reads the map; interceptError copies its entries into the bind-phone bundle.
     */
    public Map<String, String> socialParams = new HashMap<>();

    @BindView(R.id.tips_phone)
    public TextView tipsPhone;
    @BindView(R.id.tips_code)
    public TextView tipsCode;
    public CountdownButtonTimer countDownTimer;

    @BindView(R.id.send_btn)
    public TextView sendBtn;
    @BindView(R.id.login_btn)
    public TextView loginBtn;
    /**
     * One listener instance, given this activity, serves all three platforms.
     */
    public UMAuthListener authListener = new ThirdPartyAuthListener(this);
    /**
     * Taken from the intent with default 0 and passed on in the CounterModel and to
     * BindPhoneActivity.
     */
    public int opType = 0;

    /**
     * The config asks for authorization whenever user info is fetched and is applied before the
     * request; exceptions are printed and swallowed, so a failed call leaves the screen open.
     */
    private void authorize(SHARE_MEDIA share_media) {
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(config);
        try {
            UMShareAPI.get(this).getPlatformInfo(this, share_media, authListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.iv_close, R.id.login_wx, R.id.login_qq, R.id.send_btn, R.id.login_btn, R.id.login_sina, R.id.tv_register})
    public void btnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close: {
                finish();
                break;
            }
            case R.id.login_btn: {
                Map<String, String> params = new HashMap<>();
                params.put("phone", editPhone.getText().toString());
                params.put("scode", editCode.getText().toString());
                // code_btn is not declared in this class and comes from its superclass.
                params.put("ccode", code_btn.getText().toString());
                ApiEndpoints.phoneLogin(params, this);
                break;
            }
            case R.id.tv_register: {
                // Registration always starts with opType 0, whatever this screen was opened with.
                RegisterActivity.startWithOpType(this, 0);
                break;
            }
            case R.id.login_wx: {
                authorize(SHARE_MEDIA.WEIXIN);
                break;
            }
            case R.id.login_qq: {
                authorize(SHARE_MEDIA.QQ);
                break;
            }
            case R.id.login_sina: {
                authorize(SHARE_MEDIA.SINA);
                break;
            }
            // Unlike BindPhoneActivity, the countdown starts here right away, before the request
            // returns: 60 000 ms ticking every 1 000 ms, bound to sendBtn.
            case R.id.send_btn: {
                Map<String, String> params = new HashMap<>();
                params.put("phone", editPhone.getText().toString());
                params.put("ccode", code_btn.getText().toString());
                params.put("type", "2");
                ApiEndpoints.sendSms(params, this);
                sendBtn.setEnabled(false);
                countDownTimer = new CountdownButtonTimer(60_000L, 1_000L);
                countDownTimer.setTargetView(sendBtn);
                countDownTimer.start();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LoginSuccess(CounterModel model) {
        finish();
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // Defaults to 0 when the intent carries no opType.
        opType = intent.getIntExtra("opType", 0);
    }

    @Override
    public void initData() {
        editPhone.setOnFocusChangeListener(new LoginPhoneFocusListener(this));
        editPhone.addTextChangedListener(new LoginPhoneTextWatcher(this));
        editCode.addTextChangedListener(new LoginCodeTextWatcher(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    public static void start(Context context) {
        startWithOpType(context, 0);
    }

    public static void startWithOpType(Context context, int opType) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("opType", opType);
        context.startActivity(intent);
    }

    @Override
    public void onSuccess(Map<String, String> form, String url, String response, int status) {
        // Both endpoints return the same user shape, so one branch stores the token, nickname and
        // status for each.
        if (url.contains("api/sys_user/phone_login") | url.contains("api/sys_user/social_login")) {
            UserInfoModel userInfoModel = JSON.parseObject(response, UserInfoModel.class);
            SpUtils.put("sp_app_user_token", userInfoModel.getToken());
            SpUtils.put("nickname", userInfoModel.getNickname());
            UserPrefs.saveStatus(userInfoModel.getStatus());
            EventBus.getDefault().post(new CounterModel(opType));
        }
    }

    /**
     * Any 202 status is reported as handled, and other statuses return false. Only a 202 from
     * social login opens BindPhoneActivity, with bundle keys that match what its initView reads
     * and with the nickname sent as "username".
     */
    @Override
    public boolean interceptError(String url, int status) {
        boolean interceptFlag = false;
        if (status == 202) {
            interceptFlag = true;
            if (url.contains("api/sys_user/social_login")) {
                Bundle bundle = new Bundle();
                bundle.putString("type", socialParams.get("type"));
                bundle.putString("", socialParams.get(""));
                bundle.putString("username", socialParams.get("nickname"));
                bundle.putInt("opType", opType);
                BindPhoneActivity.start(LoginActivity.this, bundle);
            }
        }
        return interceptFlag;
    }
}
