/*
 * A bottom popup that shares a title, description, image and link to WeChat friends, WeChat
 * Moments, QQ, Weibo, the system chooser or the clipboard. Callers set the content with
 * setShareContent, and optionally setSourceTag, before the user taps. viewClick routes each tap,
 * and shareWithMedia builds the Umeng payload, starts the share and dismisses the popup. The
 * context must be an Activity, because every ShareAction is built from a cast of it.
 */
package com.gz.common;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gz.bird.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import app.util.AndroidUtil;
import app.util.ToastUtils;
import app.ui.AppUtils;
import app.ui.ShareProgressListener;

import razerdp.basepopup.BasePopupWindow;

/**
 * 分享弹出
 */
public class SharePop extends BasePopupWindow {

    /**
     * Used for resources, install checks and system services. It is cast to Activity for each
     * ShareAction, so any other Context fails with a ClassCastException.
     */
    public Context context;
    /**
     * Chooses which of the two Weibo text formats shareWithMedia builds.
     */
    public boolean sourceTag;
    /**
     * All four are set together by setShareContent. imagePath may hold a URL or a path, and is
     * passed to UMImage unchanged.
     */
    public String title, description, imagePath, url;

    public ProgressDialog progressDialog = null;
    public UMShareListener shareListener = new ShareProgressListener(this);

    /**
     * The content is set in the constructor, so the ButterKnife bindings exist as soon as the
     * popup is created.
     */
    public SharePop(Context context) {
        super(context);
        this.context = context;
        setContentView(onCreateContentView());
    }

    private void showToast(String msg) {
        ToastUtils.getInstance().showLongText( msg);
    }

    public View onCreateContentView() {
        View view = createPopupById(R.layout.share_pop);
        // Creates a SharePop_ViewBinding, which routes all seven buttons to viewClick.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public Animation onCreateDismissAnimation() {
        // Moves from zero to one full popup height in Y, so the popup slides down out of view over
        // 400 ms.
        TranslateAnimation dismissAnim = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f);
        dismissAnim.setDuration(400);
        return dismissAnim;
    }

    @Override
    public Animation onCreateShowAnimation() {
        // The reverse move: the popup starts one height below and slides up into place.
        TranslateAnimation showAnim = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f);
        showAnim.setDuration(400);
        return showAnim;
    }

    @Override
    public void onDismiss() {
        // Closes a progress dialog left showing before the base class finishes dismissing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDismiss();
    }

    @OnClick({R.id.share_copy, R.id.share_close, R.id.share_wx, R.id.share_sina, R.id.share_qq, R.id.share_moments, R.id.share_more})
    public void viewClick(View v) {
        // A single handler serves all seven buttons and branches on the tapped view's id.
        switch (v.getId()) {
            case R.id.share_close:
                dismiss();
                break;
            case R.id.share_wx:
                // If WeChat is missing, an empty toast is shown and the popup stays open.
                if (AppUtils.isWeChatInstalled(context)) {
                    ///复杂分享，微信好友
                    shareWithMedia(SHARE_MEDIA.WEIXIN, title, description, url, imagePath);
                } else {
                    showToast("");
                }
                break;
            case R.id.share_sina:
                //发送到微博
                shareWithMedia(SHARE_MEDIA.SINA, "" + title + "", description, url, imagePath);
                break;
            case R.id.share_qq:
                if (AppUtils.isQqInstalled(context)) {
                    shareWithMedia(SHARE_MEDIA.QQ, title, description, url, imagePath);
                } else {
                    showToast("");
                }
                break;
            case R.id.share_moments:
                if (AppUtils.isWeChatInstalled(context)) {
                    shareWithMedia(SHARE_MEDIA.WEIXIN_CIRCLE, title, description, url, imagePath);
                } else {
                    showToast("");
                }
                break;
            case R.id.share_more:
                // The chooser shares only the link, with the app name as subject.
                // FLAG_ACTIVITY_NEW_TASK lets startActivity run from any Context.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, context.getResources().getString(com.umeng.R.string.app_name));
                intent.putExtra(Intent.EXTRA_TEXT, url);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(Intent.createChooser(intent, ""));
                dismiss();
                break;
            case R.id.share_copy:
                //获取剪贴板管理器，将文本内容放到系统剪贴板里。
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies only the link, not the title or description, then closes the popup.
                cm.setText(url);
                ToastUtils.getInstance().showShortText("");
                dismiss();
                break;
        }
    }

    /**
     * Both setters return this, so calls can be chained, as in new
     * SharePop(ctx).setSourceTag(true).setShareContent(t, d, img, u).
     */
    public SharePop setSourceTag(boolean sourceTag) {
        this.sourceTag = sourceTag;
        return this;
    }

    public SharePop setShareContent(String title, String description, String imageUrl, String url) {
        this.title = title;
        this.description = description;
        this.imagePath = imageUrl;
        this.url = url;
        return this;
    }

    ///统一友盟分享
    private void shareToPlatform(final String imgPath, final String title, final String content, final String targetUrl, int whichPlat) {
        SHARE_MEDIA platformType = null;
        // Maps 1 to WeChat, 2 to Moments, 3 to QQ and 4 to Weibo. Any other value leaves
        // platformType null, and that null goes to shareWithMedia.
        switch (whichPlat) {
            case 1:
                platformType = SHARE_MEDIA.WEIXIN;  //微信
                break;
            case 2:
                platformType = SHARE_MEDIA.WEIXIN_CIRCLE;   //微信朋友圈
                break;
            case 3:
                platformType = SHARE_MEDIA.QQ;      //qq
                break;
            case 4:
                platformType = SHARE_MEDIA.SINA;    //sina
                break;
            default:
                break;
        }
        // For Weibo the text is the content, a space and the link. An image is attached only when
        // the Weibo app is installed, and a missing path falls back to the logo.
        if (platformType == SHARE_MEDIA.SINA) {
            ShareAction shareAction = new ShareAction((Activity) context).setPlatform(platformType)
                    .setCallback(shareListener).withText(content + " " + targetUrl);
            if (AppUtils.isWeiboInstalled(context)) {
                UMImage umImage = null;
                if (AndroidUtil.isNotEmptyString(imgPath)) {
                    umImage = new UMImage(context, imgPath);
                } else {
                    //没有传图片路径，也要取到图片
                    umImage = new UMImage(context, R.drawable.app_logo);
                }
                umImage.compressStyle = UMImage.CompressStyle.QUALITY;
                umImage.compressFormat = Bitmap.CompressFormat.JPEG;
                shareAction.withMedia(umImage);
            }
            shareAction.share();
            dismiss();
        } else {
            // Every platform except Weibo takes the same web-card path as a tapped button.
            shareWithMedia(platformType, title, content, targetUrl, imgPath);
        }
    }

    ///友盟分享
    public void shareWithMedia(SHARE_MEDIA share_media, String title, String content, String targetUrl, String imgPath) {
        //创建分享图片对象
        UMImage umImage = null;
        // Any non-empty path or URL becomes the image. Otherwise the app logo is used, so there is
        // always a thumbnail.
        if (AndroidUtil.isNotEmptyString(imgPath)) {
            umImage = new UMImage(context, imgPath);
        } else {
            //没有传图片路径，也要取到图片
            umImage = new UMImage(context, R.drawable.app_logo);
        }
        // An empty link is replaced by the default download page before either branch uses it.
        if (AndroidUtil.isEmptyString(targetUrl)) {
            targetUrl = "https://app.share-host.example/page/app_download";
        }
        if (share_media == SHARE_MEDIA.SINA) {
            ShareAction shareAction = new ShareAction((Activity) context).setPlatform(share_media)
                    .setCallback(shareListener);
            String text = "";
            // With sourceTag set, the text is the title, a fixed attribution prefix, the
            // weibo_name string and then the content. Without it, the title, weibo_name and
            // content are joined directly.
            if (sourceTag) {
                text = title + "（来自青松书屋 @" +
                        context.getString(R.string.weibo_name) + "" +
                        content;
            } else {
                text = title +
                        "" +
                        context.getString(R.string.weibo_name) +
                        "" +
                        content;
            }
            // With Weibo installed, the image goes with text that has no link. Without it, no
            // image is sent and the link is added after a space.
            if (AppUtils.isWeiboInstalled(context)) {             //已安装
                umImage.compressStyle = UMImage.CompressStyle.QUALITY;
                umImage.compressFormat = Bitmap.CompressFormat.JPEG;
                shareAction.withMedia(umImage);
                shareAction.withText(text);
            } else {     //未安装
                shareAction.withText(text + " " + targetUrl);
            }
            shareAction.share();
        } else {
            // The other platforms get a web card: the link, the title (or the slogan if the title
            // is empty), the thumbnail and the content as description.
            UMWeb web = new UMWeb(targetUrl);
            if (AndroidUtil.isNotEmptyString(title)) {
                web.setTitle(title);//标题
            } else {
                web.setTitle(context.getResources().getString(R.string.slogan));//标题
            }
            web.setThumb(umImage);  //缩略图
            web.setDescription(content);//描述
            new ShareAction((Activity) context).setPlatform(share_media)
                    .withMedia(web)
                    .setCallback(shareListener)
                    .share();
        }
        // The popup closes as soon as the share starts, on every platform, and onDismiss then
        // closes any progress dialog.
        dismiss();
    }

}
