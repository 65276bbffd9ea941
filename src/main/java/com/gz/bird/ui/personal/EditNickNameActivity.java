/*
 * Lets the user edit their nickname. The field is filled from the stored nickname, confirm sends
 * its text to the update-nickname endpoint, and the base activity's network callbacks finish the
 * flow. On success the text is saved under "nickname", a NicknameChangedEvent is posted on the
 * default EventBus and the screen closes. On error the confirm button is enabled again so the user
 * can retry.
 */
package com.gz.bird.ui.personal;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.gz.bird.R;

import app.util.SpUtils;
import app.util.ToastUtils;
import app.model.NicknameChangedEvent;
import app.personal.bookcase.EditNickNameTextWatcher;
import app.ui.BaseActivity;
import app.ui.UserPrefs;
import app.ui.ApiEndpoints;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

public class EditNickNameActivity extends BaseActivity{

    @BindView(R.id.tv_confirm)
    public TextView tvConfirm;
    @BindView(R.id.ed_nickname)
    public EditText nickEdit;

    @Override
    public void onSuccess(Map<String, String> params, String url, String result, int responseCode) {
        ToastUtils.getInstance().showShortText("更新成功");
        SpUtils.put("nickname", nickEdit.getText().toString());
        EventBus.getDefault().post(new NicknameChangedEvent());
        finish();
    }

    @Override
    public int getThemeRes() {
        return R.style.NightTheme;
    }

    public static void start(Context context){
        Intent intent = new Intent(context,EditNickNameActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onError(Map<String, String> params, String url, String errorMsg, int responseCode) {
        super.onError(params, url, errorMsg, responseCode);
        // The enable step goes through handler.post, so the view change runs on the handler's
        // thread, whatever thread delivered the error.
        handler.post(()-> tvConfirm.setEnabled(true));
    }

    @Override
    public void initView() {
        // Fills the field with the stored nickname so the user edits the current value.
        nickEdit.setText(UserPrefs.getNickname());
    }

    @Override
    public void initData() {
        nickEdit.addTextChangedListener(new EditNickNameTextWatcher(this));
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).transparentStatusBar().statusBarDarkFont(false).init();
    }

    @OnClick({R.id.clear_view,R.id.tv_confirm,R.id.tv_cancel})
    public void viewClick(View view){
        switch (view.getId()){
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.clear_view:{
                nickEdit.setText("");
                break;
            }
            case R.id.tv_confirm:{
                // Disabled before sending so repeated taps cannot send duplicate updates; only
                // onError enables it again, while onSuccess closes the screen.
                tvConfirm.setEnabled(false);
                Map<String, String> params = new HashMap<>();
                // The field text is sent exactly as typed, including an empty string or
                // surrounding spaces; nothing is checked here.
                params.put("nickname",nickEdit.getText().toString());
                ApiEndpoints.updateNickName(params, this);
                break;
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_nickname_edit;
    }
}
