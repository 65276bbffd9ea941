/*
 * Base for fragments that inflate their layout once, reuse it, bind views, and reload through
 * refreshData when the view is created and on login or logout EventBus events. Registration
 * happens in onCreateView and removal in onDestroyView, so events arrive only while a view exists.
 * For error responses, the server's message is shown when it can be parsed.
 */
package app.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.gz.base.bean.ResponseModel;
import com.gz.bird.R;

import app.model.CounterModel;
import app.model.LogoutEvent;
import app.util.ApiCallback;
import app.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment extends Fragment implements ApiCallback {

    public View rootView;
    public Handler handler = new Handler();
    public Unbinder unbinder;

    @Override
    public void onError(Map<String, String> params, String url, String response, int status) {
        // The toast is skipped when interceptError returns true or the auth-error logout handles
        // the status; otherwise the parsed message is shown.
        if (!interceptError() && !AppUtils.logoutOnAuthError(getActivity(), status)) {
            try {
                ResponseModel resp = JSON.parseObject(response, ResponseModel.class);
                ToastUtils.getInstance().showLongText(resp.getMessage());
            } catch (Exception e) {
                ToastUtils.getInstance().showLongText(response);
            }
        }
    }

    public boolean interceptError() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccessEvent(CounterModel event) {
        refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logoutSuccessEvent(LogoutEvent event) {
        refreshData();
    }

    @LayoutRes
    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void refreshData();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Binding comes first, so both refreshData and initView see bound views; refreshData runs
        // before initView.
        unbinder = ButterKnife.bind(this, view);
        refreshData();
        initView();
    }

    @Override
    public void onSuccess(Map<String, String> params, String url, String response, int status) {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflater is cloned with a theme wrapper, so this layout is inflated with NightTheme
        // or DayTheme according to AppUtils.isNightModeEnabled().
        LayoutInflater myInflater = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), AppUtils.isNightModeEnabled() ? R.style.NightTheme : R.style.DayTheme));
        // 防重复初始化UI
        if (rootView == null) {
            rootView = myInflater.inflate(this.getLayoutId(), container, false);
        } else {
            // 有parent时先去除
            ViewGroup parent = (ViewGroup) rootView.getParent();
            // A reused rootView may still be attached to its previous container, and Android
            // throws when a view that already has a parent is added again.
            if (null != parent) {
                parent.removeView(rootView);
            }
        }
        // 注册EventBus
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // server answers that come after this would reach unbound views: drop them
        handler.removeCallbacksAndMessages(null);
        // The replacement Handler's dispatchMessage does nothing, so anything later posted or sent
        // through the handler field never runs.
        handler = new Handler() {
            @Override
            public void dispatchMessage(android.os.Message msg) {
            }
        };
        if (null != unbinder) {
            unbinder.unbind();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
