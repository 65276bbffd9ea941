/*
 * Keeps the running Application in a static field set in onCreate, plus a shared map for passing
 * values between screens, then runs the subclass's initModules hook.
 */
package app.base;

import android.app.Application;

import app.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * @desc 使用单例，统一管理 application
 */
public abstract class BaseApplication extends Application {

    public static BaseApplication instance;
    /**
     * 全局传递页面间数据
     */
    public Map<String, Object> params = new HashMap<>();

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before initModules so module setup can already use getInstance.
        instance = this;

        // 初始化模块
        initModules();

        // 全局吐丝工具类注册Context
        ToastUtils.getInstance().setContext(this);
    }

    /**
     * 初始化模块
     */
    public abstract void initModules();
}
