/*
 * Runs the launch screen: it first reads the launch URI query into APP.channel, then either shows
 * a privacy dialog or goes straight to the signature, root and network checks. After a 2000 ms
 * delay the network result picks a RequestAdTask or a NoNetworkTask. Ad responses come back
 * through onSuccess and onError, which post an AdShowTask or open MainActivity and finish.
 * SkipTimer drives the countdown label and leaves for MainActivity when it ends. Public static
 * helpers let code outside the class trigger the ad request and get or set the shared timer.
 */
package com.gz.bird;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.gz.base.util.log.Logger;
import com.gz.bird.model.AdModel;
import com.gz.bird.ui.main.MainActivity;
import com.gz.common.APP;

import app.util.AndroidUtil;
import app.util.SpUtils;
import app.util.ToastUtils;
import app.splash.SkipClickListener;
import app.splash.PrivacyLinkSpan;
import app.splash.UserAgreementSpan;
import app.splash.PrivacyDialogListener;
import app.splash.RequestAdTask;
import app.splash.NoNetworkTask;
import app.splash.AdShowTask;
import app.ui.BaseActivity;
import app.ui.ApiEndpoints;
import app.base.BaseApplication;
import lib.dialog.CommonDialog;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class SplashActivity extends BaseActivity {
    /**
     * Null until setTimer assigns it; onDestroy cancels it only when it was set.
     */
    public SkipTimer timer;

    @BindView(R.id.iv)
    public ImageView mIvImage;
    @BindView(R.id.tv_time_splash)
    public TextView mTvTime;

    // 自定义倒计时类
    public class SkipTimer extends CountDownTimer {
        public SkipTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division floors the value, so 4999 ms left shows "4s丨跳过".
            mTvTime.setText((millisUntilFinished / 1000) + "s丨跳过");
        }

        @Override
        public void onFinish() {
            // MainActivity starts when this screen is still on top or the "adClick" flag is unset;
            // finish runs in every case.
            if(isSplashActivityOnTop() || !SpUtils.getBoolean("adClick",false)){
                MainActivity.start(SplashActivity.this);
            }
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView() {
        // Runs before initData, so APP.channel is set before any check or ad request.
        parseLaunchUrl();
    }

    @Override
    public void initData() {
        mTvTime.setOnClickListener(new SkipClickListener(this));
        //判断是否需要展示隐私弹窗
        if(!SpUtils.getBoolean("privacy",false)){
            // The dialog is shown only while the "privacy" flag is false or missing; otherwise the
            // checks start directly.
            SpannableStringBuilder spannable = new SpannableStringBuilder();
            spannable.append("我们依据最新的监管政策要求，更新了《隐私声明》，特向您推送本提示。请您在使用（或继续使用）我们的产品服务器前仔细阅读本《隐私声明》及《用户协议》。您点击“同意"+"”，即表示您已阅读并同意以上条款。晨光阅读将竭力保障您的合法权益与信息安全，并继续为您提供优质的服务。");
            String clickText = "我们依据最新的监管政策要求，更新了《隐私声明》，特向您推送本提示。请您在使用（或继续使用）我们的产品服务器前仔细阅读本《隐私声明》及《用户协议》。您点击“同意"+"”，即表示您已阅读并同意以上条款。晨光阅读将竭力保障您的合法权益与信息安全，并继续为您提供优质的服务。";
            // 第二个《隐私声明》和最后的《用户协议》设置点击区域
            int startIndex = clickText.indexOf("《", clickText.indexOf("《") + 1);
            // Offsets come from clickText but are applied to spannable, so both strings must stay
            // identical. The search starts after the first "《", which targets the second 《隐私声明》.
            // The length of 6 covers the two brackets plus the four characters.
            spannable.setSpan(new PrivacyLinkSpan(this), startIndex, startIndex + 6, 0);
            int lastNameStartIndex = clickText.lastIndexOf("《");
            // lastIndexOf finds 《用户协议》, which is also 6 characters long.
            spannable.setSpan(new UserAgreementSpan(this),lastNameStartIndex, lastNameStartIndex + 6, 0);
            // tv_cancel also dismisses the dialog; both buttons report to PrivacyDialogListener.
            Dialog privacyDialog = new CommonDialog(this, R.layout.dialog_privacy, R.style.LDialog)
                    .init().setBgRadius(8)
                    .setDismissView(R.id.tv_cancel)
                    .setAnimationStyle(R.style.dialog_center_animation)
                    .setOnViewsClickListener(new PrivacyDialogListener(this),R.id.tv_confirm, R.id.tv_cancel);
            // The dialog layout must contain R.id.content, or the calls below get a null view.
            TextView textView = (TextView) privacyDialog.findViewById(R.id.content);
            // Without a movement method, taps on the spanned ranges are not delivered to the
            // spans.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setText(spannable, TextView.BufferType.SPANNABLE);
            //消除textview的点击背景色
            textView.setHighlightColor(ContextCompat.getColor(this, android.R.color.transparent));
            // The user must answer through a button; tapping outside does not close the dialog.
            privacyDialog.setCanceledOnTouchOutside(false);
            privacyDialog.show();


        }else{
            checkEnvironmentAndEnter();
        }

    }

    @Override
    public void initImmersionBar() {
        // Hides the system bars so the splash fills the screen.
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_BAR).init();
    }

    /**
     * Exposes the private request to callers outside the class.
     */
    public static void requestAd(SplashActivity activity) {
        activity.doRequestAd();
    }

    public static void setTimer(SplashActivity activity, SkipTimer timer) {
        activity.timer = timer;
    }

    public static SkipTimer getTimer(SplashActivity activity) {
        return activity.timer;
    }

    /**
     * Passes this activity along with an empty parameter map; its onSuccess and onError overrides
     * handle the response.
     */
    private void doRequestAd() {
        // 请求启动广告
        ApiEndpoints.getStartAd(new HashMap<String, String>(), this);
    }



    // 判断是否在前台显示
    private boolean isSplashActivityOnTop() {
        ActivityManager activityManager = (ActivityManager)getSystemService(Context.ACTIVITY_SERVICE);
        // Looks only at the foremost task; an empty task list would make get(0) throw.
        ActivityManager.RunningTaskInfo topTask = activityManager.getRunningTasks(1).get(0);
        // This is a substring test, so any class name containing "SplashActivity" counts as this
        // screen.
        String topActivityName = topTask.topActivity.getClassName();
        // 根据activity名称判断当前在此页面
        if(topActivityName.contains("SplashActivity")){
          return true;
        }else{
          return false;
        }
    }

    // 解析启动Intent中的参数
    private void parseLaunchUrl() {
        Intent intent = getIntent();
        String intentDataStr = intent.getDataString();
        Uri data = intent.getData();
        // The data string and URI are read before the component and selector are cleared; the
        // query parse below uses only those two values.
        intent.setComponent(null);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            intent.setSelector(null);
        }
        if (data != null) {
            // 取"?"之后的部分
            if(intentDataStr.indexOf("?") != -1  && (intentDataStr.length()-1)!=intentDataStr.indexOf("?")) {
               String query = intentDataStr.substring(intentDataStr.indexOf("?")+1);
               try {
                   APP.channel = URLDecoder.decode(query);
               } catch (IllegalArgumentException e) {
                   // a malformed escape: the query is kept as it came
                   APP.channel = query;
               }
             } else {
               // A URI with no usable query still resets the channel to an empty string.
               APP.channel = "";
             }
        } else {
            APP.channel = "";
        }
    }

    // root检测 根据su文件检测
    public boolean isRooted() {
        // The check is true only when a file named su exists in one of these fixed directories;
        // any exception gives false.
        try {
            // 检查常见路径下是否存在su文件
            String[] paths = {"/system/bin/", "/system/xbin/", "/system/sbin/", "/sbin/", "/vendor/bin/"};
            for (int i = 0; i < paths.length; i++) {
                String _path = paths[i] + "su";
                if (new File(_path).exists()) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    // 请求权限
    public void requestPermissions(){
        // Runtime storage permissions are requested only on API 23 and above. Whether they are
        // granted or denied, the flow continues into checkEnvironmentAndEnter; a denial is only
        // logged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            AndPermission.with(this).runtime()
                    .permission(Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .rationale((context, permissions, executor) -> {
                        // 继续执行权限请求
                        executor.execute();
                    })
                    .onGranted(grantedArray -> {
                        checkEnvironmentAndEnter();
                    })
                    .onDenied(rejectedArray -> {
                        Logger.w("权限拒绝", new StringBuilder("")
                                .append(JSON.toJSONString(rejectedArray))
                                .toString());
                        checkEnvironmentAndEnter();
                    })
                    .start();
        }else{
            checkEnvironmentAndEnter();
        }
    }


    // 1. 签名验签 2. root检测 3. 网络检测 4. 延迟执行后续任务
    public void checkEnvironmentAndEnter(){
        // The signature check runs before the root check. If either fails, a toast is shown and
        // nothing is posted, so the screen goes nowhere.
        if (isSignatureValid()) {
            if (isRooted()) {
                ToastUtils.getInstance().showLongText("禁止在root手机上运行");
            }else{
                // 判断网络连接情况
                if(AndroidUtil.isNetworkConnected()){
                    // Both branches wait 2000 ms on the activity's handler before their task runs.
                    handler.postDelayed(new RequestAdTask(this),2000);
                }else{
                    handler.postDelayed(new NoNetworkTask(this),2000);
                }
            }
        }else{
            ToastUtils.getInstance().showLongText("APP已被篡改");
        }
    }

    // 签名验签
    public boolean isSignatureValid() {
        // Appending "" turns a missing value into the text "null" instead of throwing on equals.
        String channelFlag = BaseApplication.instance.params.get("channelFlag")+"";
        // 如果是google包跳过签名验签
        if(channelFlag.equals("google")){
            return true;
        }else{
            try {
                // Only the first signature's hashCode is compared with the fixed constant; any
                // failure, such as an unknown package, returns false.
                Signature[] signatures = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES).signatures;
                int hashCode = signatures[0].hashCode();
                return hashCode == 308503390; // 自己签名的HashCode
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Any permission result, granted or not, opens MainActivity and closes this screen.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        MainActivity.start(SplashActivity.this);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops onFinish from starting MainActivity after this activity is destroyed.
        if (timer != null) timer.cancel();
    }



    @Override
    public void onSuccess(Map<String, String> params, String url, String data, int status) {
        AdModel model = JSON.parseObject(data, AdModel.class);
        // A null parse result skips the ad and goes straight to MainActivity.
        if(model != null){
            handler.post(new AdShowTask(this,model));
        }else{
            MainActivity.start(SplashActivity.this);
            finish();
        }
    }

    @Override
    public void onError(Map<String, String> params, String url, String error, int status) {
        // Any request error leaves the splash and opens MainActivity after the base handling.
        super.onError(params, url, error, status);
        MainActivity.start(SplashActivity.this);
        finish();
    }


}
