/*
 * Shows a share screen and sends a link, title, description and image to WeChat, Moments, QQ or
 * Weibo through Umeng's ShareAction, or to the system chooser or the clipboard. initData fills the
 * share fields from the launching Intent and, for share types "1" to "4", starts the matching
 * platform share at once. Any other type leaves the layout open for a manual tap. Each platform
 * method ends in share, which builds the payload and reports the outcome to shareListener.
 * onActivityResult passes results to UMShareAPI so the SDK can finish that callback.
 */
package com.gz.common;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.Toast;

import butterknife.OnClick;

import com.gz.bird.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import app.util.AndroidUtil;
import app.util.ToastUtils;
import app.ui.BaseActivity;
import app.ui.ShareResultListener;
import app.ui.AppUtils;

import java.io.File;

public class ShareActivity extends BaseActivity {
    /**
     * The default link, which share also writes back whenever shareUrl is empty.
     */
    public String shareUrl = "https://app.share-host.example/page/app_download";
    public String shareTitle = "";
    public String shareDes = "";
    public String sharePic = "";

    /**
     * Packs all five values as string extras, which initData reads only when the Intent has no
     * data URI. shareType must not be null, because initData calls equals on it directly.
     */
    public static void start(Context context, String sharePic, String shareTitle, String shareDes, String shareUrl, String shareType) {
        Intent intent = new Intent(context, ShareActivity.class);
        intent.putExtra("sharePic", sharePic);
        intent.putExtra("shareTitle", shareTitle);
        intent.putExtra("shareDes", shareDes);
        intent.putExtra("shareUrl", shareUrl);
        intent.putExtra("shareType", shareType);
        context.startActivity(intent);
    }


    @OnClick(R.id.share_close)
    public void cancleDialog() {
        finish();
    }

    /**
     * Receives the result of every ShareAction built in share.
     */
    public UMShareListener shareListener = new ShareResultListener(this);

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // A data URI means the screen was opened from a link, and its query parameters supply the
        // content.
        Uri data = getIntent().getData();
        if (data != null) {
            // Only a value starting with "http" is taken for the picture. A local path in the
            // query is ignored, so sharePic keeps its previous value.
            String linkPic = data.getQueryParameter("sharepic");
            if (linkPic != null && linkPic.startsWith("http"))
                sharePic = linkPic;
            // Each field changes only if its parameter is present. If the parameter is absent, the
            // field keeps its default: the empty string, or the download link for shareUrl.
            if (data.getQueryParameter("sharetitle") != null)
                shareTitle = data.getQueryParameter("sharetitle");
            if (data.getQueryParameter("sharedes") != null)
                shareDes = data.getQueryParameter("sharedes");
            if (data.getQueryParameter("shareurl") != null)
                shareUrl = data.getQueryParameter("shareurl");
            // "0" matches no branch below, so a link without sharetype just shows the share
            // buttons. For example, sharetype=2 would call shareToWeChatTimeline at once.
            String shareType = "0";
            if (data.getQueryParameter("sharetype") != null)
                shareType = data.getQueryParameter("sharetype");

            if (shareType.equals("1")) { // 微信好友
                shareToWeChatFriend();
            } else if (shareType.equals("2")) { // 朋友圈
                shareToWeChatTimeline();
            } else if (shareType.equals("3")) { // qq
                shareToQQ();
            } else if (shareType.equals("4")) { // 微博
                shareToWeiBo();
            }
        } else {
            // This path covers launches through start. Each field is replaced by its extra, even
            // when that extra is null.
            sharePic = getIntent().getExtras().getString("sharePic");
            shareTitle = getIntent().getExtras().getString("shareTitle");
            shareDes = getIntent().getExtras().getString("shareDes");
            shareUrl = getIntent().getExtras().getString("shareUrl");
            String shareType = getIntent().getExtras().getString("shareType");

            if (shareType.equals("1")) { // 微信好友
                shareToWeChatFriend();
            } else if (shareType.equals("2")) { // 朋友圈
                shareToWeChatTimeline();
            } else if (shareType.equals("3")) { // qq
                shareToQQ();
            } else if (shareType.equals("4")) { // 微博
                shareToWeiBo();
            }
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_share;
    }

    /**
     * Puts shareUrl on the clipboard as plain text, then closes the screen.
     */
    public void copyShareUrl() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("simple text", shareUrl);
        clipboard.setPrimaryClip(clipData);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Forwards the result so the Umeng SDK can finish a share that returned from the platform
        // app, and then call shareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @OnClick(R.id.share_qq)
    public void shareToQQ() {
        // If QQ is missing, the screen shows an empty toast and closes without sharing.
        if (AppUtils.isQqInstalled(this)) {
            share(SHARE_MEDIA.QQ);
        } else {
            ToastUtils.getInstance().showText("", Toast.LENGTH_SHORT);
            finish();
        }
    }

    @OnClick(R.id.share_wx)
    public void shareToWeChatFriend() {
        if (AppUtils.isWeChatInstalled(this)) {
            share(SHARE_MEDIA.WEIXIN);
        } else {
            ToastUtils.getInstance().showText("", Toast.LENGTH_SHORT);
            finish();
        }
    }

    @OnClick(R.id.share_moments)
    public void shareToWeChatTimeline() {
        if (AppUtils.isWeChatInstalled(this)) {
            share(SHARE_MEDIA.WEIXIN_CIRCLE);
        } else {
            ToastUtils.getInstance().showText("", Toast.LENGTH_SHORT);
            finish();
        }
    }

    @OnClick(R.id.share_sina)
    public void shareToWeiBo() {
        // Unlike the other three platforms, Weibo has no install check before sharing.
        share(SHARE_MEDIA.SINA);
    }

    @OnClick(R.id.share_more)
    public void toSystemShare() {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        // The chooser gets only the description as plain text, with no link or picture.
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareDes);
        shareIntent.setType("text/plain");
        //设置分享列表的标题，并且每次都显示分享列表
        startActivity(Intent.createChooser(shareIntent, getString(R.string.choose_share_type)));
        finish();
    }

    public void share(SHARE_MEDIA shareType) {
        UMImage image;
        if (sharePic != null && sharePic.startsWith("http")) {
            image = new UMImage(this, sharePic);
        } else {
            if (sharePic != null) {
                File file = new File(sharePic);
                if (file.exists()) {
                    // The whole file is decoded into a bitmap. The settings below make the SDK
                    // compress it as a JPEG by quality before sending.
                    Bitmap bitmap = BitmapFactory.decodeFile(sharePic);

                    UMImage fileImage = new UMImage(this, bitmap);
                    fileImage.compressStyle = UMImage.CompressStyle.QUALITY;
                    fileImage.compressFormat = Bitmap.CompressFormat.JPEG;

                    new ShareAction(ShareActivity.this).setPlatform(shareType)
                            .setCallback(shareListener)
                            .withMedia(fileImage)
                            .share();
                    return;
                } else {
                    image = new UMImage(this, R.drawable.app_logo);
                }
            } else {
                image = new UMImage(this, R.drawable.app_logo);
            }
        }

        // This overwrites the field itself, so a later copyShareUrl also gets the default link.
        if (AndroidUtil.isEmptyString(shareUrl)) {
            shareUrl = "https://app.share-host.example/page/app_download";
        }
        UMWeb web = new UMWeb(shareUrl);
        // An empty or missing title falls back to the slogan string.
        if (AndroidUtil.isNotEmptyString(shareTitle)) {
            web.setTitle(shareTitle);
        } else {
            web.setTitle(getResources().getString(R.string.slogan));
        }

        web.setThumb(image);
        web.setDescription(shareDes);

        new ShareAction(ShareActivity.this).setPlatform(shareType)
                .withMedia(web)
                .setCallback(shareListener)
                .share();
    }

}
