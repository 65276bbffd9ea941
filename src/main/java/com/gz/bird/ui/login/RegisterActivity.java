/*
 * Runs the registration screen: the user enters a phone number, nickname and SMS code and must
 * tick the agreement checkbox, or can instead sign up through Sina, WeChat or QQ via the UMeng
 * share API. Requests go out through ApiEndpoints with this activity as the callback, and replies
 * return to onSuccess or onError, which tell them apart by a substring of the API path. A
 * successful registration stores the token, nickname and status, then posts a CounterModel on the
 * default EventBus. The activity subscribes to that event between onStart and onDestroy and
 * finishes when it arrives, carrying opType from the launch Intent into the event.
 */
package com.gz.bird.ui.login;

import android.content.Context;
import android.content.Intent;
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
import com.gz.common.OtherLoginActivity;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.util.SpUtils;
import app.model.CounterModel;
import app.login.listeners.RegisterNameFocusListener;
import app.login.listeners.RegisterPhoneFocusListener;
import app.login.listeners.RegisterPhoneWatcher;
import app.login.listeners.RegisterCodeWatcher;
import app.login.listeners.RegisterAuthListener;
import app.login.listeners.CheckUserResponseHandler;
import app.login.listeners.SmsResponseHandler;
import app.login.listeners.RegisterResponseHandler;
import app.ui.CountdownButtonTimer;
import app.ui.ApiEndpoints;
import app.ui.UserPrefs;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;
import java.util.Map;

/**
 * Description: 用户注册界面
 */
public class RegisterActivity extends OtherLoginActivity {

    @BindView(R.id.register_checked) public CheckBox registerCheck;
    @BindView(R.id.edit_phone) public EditText editPhone;
    @BindView(R.id.edit_name) public EditText editName;
    @BindView(R.id.msg_code) public EditText editCode;
    @BindView(R.id.tips_phone) public TextView tipsPhone;
    @BindView(R.id.tips_name) public TextView tipsName;
    @BindView(R.id.tips_code) public TextView tipsCode;
    @BindView(R.id.send_btn) public TextView sendBtn;
    @BindView(R.id.register_bird) public TextView registerBtn;

    /**
     * Replaced on each SMS send; onDestroy cancels only the most recent instance.
     */
    public CountdownButtonTimer countDownTimer;

    /**
     * Read from the launch Intent in initView and passed on in the CounterModel posted after
     * registration; it is 0 when the screen is launched through start.
     */
    public int opType = 0;
    /**
     * Receives the result of every third-party authorization that authPlatform starts.
     */
    public UMAuthListener authListener = new RegisterAuthListener(this);

    public static int getOpType(RegisterActivity activity){
        return activity.opType;
    }

    @Subscribe
    public void LoginSuccess(CounterModel event){
        finish();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @OnClick({R.id.iv_close, R.id.send_btn, R.id.register_bird, R.id.tips_agreement, R.id.tv_agreement, R.id.tv_agreement_private,R.id.login_sina,R.id.login_wx,R.id.login_qq,R.id.bird_account})
    public void btnClick(View view){
        // bird_account and iv_close share the close branch, and the three third-party branches
        // repeat the agreement check that register_bird applies.
        switch (view.getId()){
            case R.id.bird_account:
            case R.id.iv_close:
                finish();
                break;
            case R.id.send_btn:
                Map<String,String> smsParams = new HashMap<>();
                smsParams.put("phone", editPhone.getText().toString());
                // ccode is the current text of code_btn and is sent in both the SMS and register
                // requests.
                smsParams.put("ccode", code_btn.getText().toString());
                smsParams.put("type", "1");
                ApiEndpoints.sendSms(smsParams,this);
                // The countdown starts right after the request, without waiting for a reply: 60000
                // ms in 1000 ms steps gives 60 ticks. The button is disabled here, blocking
                // further taps until something enables it again.
                countDownTimer = new CountdownButtonTimer(60000L, 1000L);
                countDownTimer.setTargetView(sendBtn);
                countDownTimer.start();
                sendBtn.setEnabled(false);
                break;
            case R.id.register_bird:
                // A register request goes out only when the agreement box is ticked; otherwise a
                // toast asks for it and nothing is sent.
                if(registerCheck.isChecked()){
                    Map<String,String> registerParams = new HashMap<>();
                    registerParams.put("phone", editPhone.getText().toString());
                    registerParams.put("nickname", editName.getText().toString());
                    registerParams.put("scode", editCode.getText().toString());
                    registerParams.put("ccode", code_btn.getText().toString());
                    ApiEndpoints.register(registerParams,this);
                }else{
                    showToast(getResources().getString(R.string.tips_agreement_checkbox));
                }
                break;
            case R.id.tips_agreement:
                registerCheck.setChecked(!registerCheck.isChecked());
                break;
            case R.id.tv_agreement:
                BrowserActivity.start(this,"https://app.example/page/user_agreement");
                break;
            case R.id.tv_agreement_private:
                BrowserActivity.start(this,"https://app.example/page/privacy_agreement");
                break;
            case R.id.login_sina:
                if(registerCheck.isChecked()){
                    authPlatform(SHARE_MEDIA.SINA);
                } else {
                    showToast(getResources().getString(R.string.tips_agreement_checkbox));
                }
                break;
            case R.id.login_wx:
                if(registerCheck.isChecked()){
                    authPlatform(SHARE_MEDIA.WEIXIN);
                } else {
                    showToast(getResources().getString(R.string.tips_agreement_checkbox));
                }
                break;
            case R.id.login_qq:
                if(registerCheck.isChecked()){
                    authPlatform(SHARE_MEDIA.QQ);
                } else {
                    showToast(getResources().getString(R.string.tips_agreement_checkbox));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(Map<String, String> params, String api, String response,int statusCode){
        super.onError(params, api, response,statusCode);
        // The superclass runs first. The reply is then handed to a matching handler posted on
        // handler, so it runs later rather than inside this callback. Paths are tested in order
        // and only the first match is used; other paths get no extra handling.
        if (api.contains("api/sys_user/check")) {
            handler.post(new CheckUserResponseHandler(this, response));
        } else if (api.contains("api/sys_user/sms")) {
            handler.post(new SmsResponseHandler(this, response));
        } else if (api.contains("api/sys_user/register")) {
            handler.post(new RegisterResponseHandler(this, response));
        }
    }

    @Override
    public boolean interceptError(String api, int code) {
        // Returns true for the check path only when the code is 500, and for the sms and register
        // paths with any code; for example, check with 404 falls through to false.
        if (api.contains("api/sys_user/check")&&code==500) {
            return true;
        } else if (api.contains("api/sys_user/sms")) {
            return true;
        } else if (api.contains("api/sys_user/register")) {
            return true;
        }
        return false;
    }

    @Override
    public void onSuccess(Map<String, String> params, String api, String response,int statusCode){
        // Only the register reply is handled: it is parsed as UserInfoModel, and its values are
        // saved before the CounterModel is posted.
        if (api.contains("api/sys_user/register")) {
            UserInfoModel userInfo = JSON.parseObject(response, UserInfoModel.class);
            SpUtils.put("sp_app_user_token", userInfo.getToken());
            SpUtils.put("nickname", userInfo.getNickname());
            UserPrefs.saveStatus(userInfo.getStatus());
            EventBus.getDefault().post(new CounterModel(opType));
        }
    }


    @Override
    public void initView() {
        // getExtras is used without a null check, so the Intent must carry extras; startWithOpType
        // always puts opType, and a missing key yields 0.
        opType = getIntent().getExtras().getInt("opType", 0);
    }

    @Override
    public void initData() {
        // Name and phone react to focus changes and phone and code to text changes; each listener
        // is given this activity.
        editName.setOnFocusChangeListener(new RegisterNameFocusListener(this));
        editPhone.setOnFocusChangeListener(new RegisterPhoneFocusListener(this));
        editPhone.addTextChangedListener(new RegisterPhoneWatcher(this));
        editCode.addTextChangedListener(new RegisterCodeWatcher(this));
    }

    @Override
    public void onDestroy() {
        // Cancelling the pending countdown stops it from ticking on a destroyed screen;
        // unregistering ends the subscription made in onStart.
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the screen becomes visible. Checking isRegistered first keeps
        // register from being called again for an instance already passed to it.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 启动方法
     */
    public static void start(Context context) {
       startWithOpType(context,0);
    }

    /**
     * 带 opType 启动
     */
    public static void startWithOpType(Context context,int opType){
        Intent intent = new Intent(context, RegisterActivity.class);
        intent.putExtra("opType",opType);
        context.startActivity(intent);
    }



    /**
     * 第三方登录
     */
    private void authPlatform(SHARE_MEDIA platform) {
        // The config, with isNeedAuthOnGetUserInfo enabled, is set on the shared UMShareAPI
        // instance before each request. The result goes to authListener, and a thrown exception is
        // only printed, leaving the screen unchanged.
        UMShareConfig umShareConfig = new UMShareConfig();
        umShareConfig.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(umShareConfig);
        try {
            UMShareAPI.get(this).getPlatformInfo(this, platform, authListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
