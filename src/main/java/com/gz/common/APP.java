/*
 * Sets up the application process. A static block sets the default pull-to-refresh header text and
 * the header and footer creators before any layout exists, and attachBaseContext installs
 * MultiDex. onCreate stores the singleton, pre-initialises Umeng and then runs initSdks. initSdks
 * and initModules both return early until the "privacy" flag in SpUtils is true. Once it is,
 * initSdks registers the share platforms, initialises Umeng and the X5 web environment, and
 * finally calls initModules, which copies the CHANNEL manifest meta-data into the inherited params
 * map.
 */
package com.gz.common;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.multidex.MultiDex;

import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import app.base.BaseApplication;
import app.util.SpUtils;
import app.ui.ClassicsHeaderCreator;
import app.ui.FooterFactory;
import app.ui.X5InitCallback;

import java.util.HashMap;

public class APP extends BaseApplication{
    public static String channel = "";
    public static APP appInstance;

    static{
        ClassicsHeader.REFRESH_HEADER_SECONDARY = "释放进入封面";
        ClassicsHeader.REFRESH_HEADER_PULLING = "下拉进入封面";
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new ClassicsHeaderCreator());
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new FooterFactory());
    }

    public static APP getAppInstance(){
        return appInstance;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed right after the base context attaches, so classes in secondary dex files can
        // load during onCreate.
        MultiDex.install(this);
    }

    @Override
    public void initModules() {
        // Without the flag, no channel entries are added to params.
        if(!SpUtils.getBoolean("privacy", false)) return;

        params.put("appCurName", "common");

        //获取友盟渠道名
        try {
            ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(),
                    PackageManager.GET_META_DATA);
            String channel = appInfo.metaData.getString("CHANNEL");
            params.put("channelFlag", channel);
            params.put("CHANNEL", channel);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void initSdks() {
        if(!SpUtils.getBoolean("privacy", false)) return;

        //微信 appid appsecret
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
        //新浪微博 appid appsecret
        PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET", "http://sns.whalecloud.com/sina2/callback");
        //QQ
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");

        //微信分享文件
        PlatformConfig.setWXFileProvider("com.gz.bird.fileprovider");

        //初始化友盟
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "umeng", 1, "YOUR_UMENG_PUSH_SECRET");
        UMConfigure.AUTO_ACTIVITY_PAGE_COLLECTION = MobclickAgent.PageMode.AUTO;

        // X5 is set up before initModules, and only after the privacy check at the top of this
        // method has passed.
        initX5Environment();
        initModules();
    }

    public void initX5Environment() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);

        QbSdk.initX5Environment(this, new X5InitCallback(this));

        // Build.VERSION_CODES.Q is API level 29, and only on that exact level is the system
        // WebView forced instead of X5.
        if(Build.VERSION.SDK_INT == Build.VERSION_CODES.Q){
            QbSdk.forceSysWebView();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Assigned before SDK setup, so getAppInstance() returns this object from then on.
        appInstance = this;
        // channelFlag is read before initSdks runs; if params lacks it, "" + null passes the text
        // "null".
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", "" + params.get("channelFlag"));
        initSdks();
    }
}
