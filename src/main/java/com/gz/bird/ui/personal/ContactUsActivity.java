/*
 * A contact screen with no data or view setup. Every tap goes through viewClick, which maps the
 * tapped view to a string resource holding that channel's account. It copies that text to the
 * clipboard and confirms it with a toast.
 */
package com.gz.bird.ui.personal;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.gz.bird.R;

import app.ui.BaseActivity;

/**
 * Contact channels (Weibo, WeChat, Douban, e-mail). Tapping a channel copies its account to the
 * clipboard.
 */
public class ContactUsActivity extends BaseActivity {

    /**
     * The entry point other screens call. The activity reads no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ContactUsActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_contact_us;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
    }

    @OnClick({R.id.btn_close, R.id.sina_view, R.id.wx_view, R.id.db_view, R.id.email_view})
    public void viewClick(View view) {
        int account;
        switch (view.getId()) {
            case R.id.sina_view:
                account = R.string.contact_sina;
                break;
            case R.id.wx_view:
                account = R.string.contact_wx;
                break;
            case R.id.db_view:
                account = R.string.contact_db;
                break;
            case R.id.email_view:
                account = R.string.contact_email;
                break;
            // Among the bound ids only btn_close reaches this branch, and the return skips the
            // clipboard step.
            default:
                finish();
                return;
        }
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip label only describes the data; what is pasted is the account string itself.
        clipboard.setPrimaryClip(ClipData.newPlainText("account", getString(account)));
        // The toast prefix says that the text was copied, followed by the account.
        showToast("已复制：" + getString(account));
    }
}
