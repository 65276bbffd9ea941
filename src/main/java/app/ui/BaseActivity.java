/*
 * Base for activities that, in onCreate, pick a theme from the night-mode flag, configure the
 * system bars, inflate the subclass layout, bind views, and then call initData before initView. It
 * also acts as an ApiCallback. By default, an error shows the response text unless a subclass
 * intercepts it or an auth logout takes over.
 */
package app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.LayoutRes;

import butterknife.ButterKnife;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.gz.bird.R;

import app.util.ApiCallback;
import app.util.ToastUtils;

import java.util.Map;

public abstract class BaseActivity extends Activity implements ApiCallback {

    public Handler handler = new Handler();

    public abstract void initData();

    public abstract void initView();

    @LayoutRes
    public abstract int getLayoutId();

    public int getThemeRes() {
        return AppUtils.isNightModeEnabled() ? R.style.NightTheme : R.style.DayTheme;
    }

    @Override
    public void onSuccess(Map<String, String> params, String url, String response, int status) {

    }

    @Override
    public void onError(Map<String, String> params, String url, String response, int status) {
        // Short-circuit order matters: if a subclass returns true from interceptError, both the
        // logout check and the toast are skipped. The toast appears only when logoutOnAuthError
        // also returns false.
        if (!interceptError(url, status) && !AppUtils.logoutOnAuthError(this, status)) {
            ToastUtils.getInstance().showLongText(response);
        }
    }

    public boolean interceptError(String url, int status) {
        return false;
    }

    public void initImmersionBar() {
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).transparentStatusBar().statusBarDarkFont(!AppUtils.isNightModeEnabled()).init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(getThemeRes());
        initImmersionBar();
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        this.initData();
        this.initView();
    }

    public void showToast(String msg) {
        ToastUtils.getInstance().showLongText(msg);
    }
}
