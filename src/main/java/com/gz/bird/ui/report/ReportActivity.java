/*
 * A report form that collects a phone number, an email address, a link and a reason, then posts
 * them through ApiEndpoints.addReport with this activity as the callback. The views are filled in
 * by ReportActivity_ViewBinding. A ReportLimitWatcher follows edits to the reason field. A
 * successful response shows a toast and closes the screen.
 */
package com.gz.bird.ui.report;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.gz.bird.R;

import app.ui.ApiEndpoints;
import app.ui.BaseActivity;
import app.report.listener.ReportLimitWatcher;

import java.util.HashMap;
import java.util.Map;

public class ReportActivity extends BaseActivity  {


    @BindView(R.id.ed_phone)
    public EditText edPhone;

    @BindView(R.id.ed_email)
    public EditText edEmail;

    @BindView(R.id.ed_url)
    public EditText edUrl;

    @BindView(R.id.ed_reason)
    public EditText edReason;

    @BindView(R.id.limit_view)
    public TextView limit_view;

    @OnClick(R.id.btn_close)
    public void viewOnClick() {
        finish();
    }
    public static void start(Context context) {
        Intent starter = new Intent(context, ReportActivity.class);
        context.startActivity(starter);
    }
    @Override
    public void initData() {
        edReason.addTextChangedListener(new ReportLimitWatcher(this));
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).transparentStatusBar().statusBarDarkFont(false).init();
    }

    @OnClick(R.id.submit_btn)
    public void submit() {
        // The 500-character limit is checked again at submit. A 501-character reason is stopped
        // with a toast and nothing is sent; exactly 500 goes through.
        if (edReason.getText().toString().length() > 500) {
            showToast("内容过多，请删减至500以下，谢谢！");
            return;
        }
        //提交
        Map<String,String> map = new HashMap<>();
        // Every field is sent as typed, empty strings included; only the reason length is checked.
        map.put("phone",edPhone.getText().toString());
        map.put("email",edEmail.getText().toString());
        map.put("reportLink",edUrl.getText().toString());
        map.put("reason",edReason.getText().toString());

        ApiEndpoints.addReport(map, this);
    }

    @Override
    public void onSuccess(Map<String, String> params, String url, String response, int status) {
        showToast("举报成功");
        this.finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    public void initView() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The night theme is set before super.onCreate so that views created during creation pick
        // it up.
        this.setTheme(R.style.NightTheme);
        super.onCreate(savedInstanceState);
    }
}
