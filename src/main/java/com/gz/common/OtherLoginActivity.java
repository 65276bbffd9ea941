/*
 * Base activity shared by the login and register screens. Tapping the country code button flips
 * the arrow checkbox and opens a CountryListPop. A TextModel event that arrives later on the
 * EventBus sets the arrow back to unchecked and writes its text into the code button. Taps on the
 * three third-party login buttons are passed to the subclass's btnClick. Activity results go to
 * the base class first and then to UMShareAPI.
 */
package com.gz.common;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gz.bird.R;
import com.gz.bird.ui.login.CountryListPop;
import com.umeng.socialize.UMShareAPI;

import app.model.TextModel;
import app.ui.BaseActivity;
import app.util.AndroidUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录、注册共用的父类：国家区号选择和第三方登录回调
 */
public abstract class OtherLoginActivity extends BaseActivity {

    /**
     * 区号
     */
    @BindView(R.id.code_btn)
    public TextView code_btn;
    @BindView(R.id.code_arrow)
    public CheckBox code_arrow;

    /**
     * The subclass handles the screen's own clicks, the third-party login buttons among them.
     */
    public abstract void btnClick(View view);

    @OnClick(R.id.code_btn)
    public void codeBtnClick() {
        CountryListPop popup = new CountryListPop(this);
        // The arrow is toggled before the popup is shown; countryCodeSelect later sets it back to
        // unchecked.
        code_arrow.setChecked(!code_arrow.isChecked());
        popup.showPopupWindow();
    }

    @OnClick({R.id.login_wx, R.id.login_qq, R.id.login_sina})
    public void loginBtnClick(View view) {
        btnClick(view);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void countryCodeSelect(TextModel model) {
        code_arrow.setChecked(false);
        // An empty text only resets the arrow, so the code button keeps its previous code.
        if (AndroidUtil.isNotEmptyString(model.getText())) {
            code_btn.setText(new StringBuilder("").append(model.getText()).toString());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
