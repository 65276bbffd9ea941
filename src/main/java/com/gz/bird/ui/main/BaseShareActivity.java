/*
 * Supplies the shared behaviour for pages with a share button. Subclasses override the four share
 * getters, which return empty strings here. A click on iv_share builds a SharePop from title,
 * content, image URL and URL in that order, and then shows it. Activity results are also passed to
 * UMShareAPI, an open popup is dismissed on resume, and finish may open MainActivity first.
 */
package com.gz.bird.ui.main;

import android.content.Intent;

import butterknife.OnClick;

import com.gz.bird.R;
import com.gz.common.SharePop;
import com.umeng.socialize.UMShareAPI;

import app.util.SpUtils;
import app.ui.BaseActivity;

public class BaseShareActivity extends BaseActivity {
    public SharePop sharePop = null;

    @Override
    public int getLayoutId() {
        // 0 here, so each subclass has to return its own layout.
        return 0;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    public String getShareContent() {
        return "";
    }

    public String getShareUrl() {
        return "";
    }

    public String getShareImageUrl(){
        return "";
    }

    public String getShareTitle(){
        return "";
    }

    @OnClick(R.id.iv_share)
    public void shareClick() {
        // Each click replaces sharePop with a new popup, with the getters evaluated at click time.
        sharePop = new SharePop(this).setShareContent(getShareTitle(), getShareContent(), getShareImageUrl(), getShareUrl());
        sharePop.showPopupWindow();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result so that the share SDK receives replies from apps opened for sharing.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void finish() {
        // When the stored "adClick" flag is true, MainActivity is started before this page closes;
        // otherwise the page just closes.
        if(SpUtils.getBoolean("adClick", false)){
            MainActivity.start(this);
        }
        super.finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Closes a share popup that is still open when the user returns, for example from another
        // app.
        if(sharePop!=null && sharePop.isShowing()){
            sharePop.dismiss();
        }
    }
}
