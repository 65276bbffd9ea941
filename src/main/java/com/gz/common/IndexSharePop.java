/*
 * Shows a bottom sheet of share targets for a bitmap that the caller supplies through setBitmap.
 * Every button tap arrives at viewClick. The copy button saves the bitmap after a storage
 * permission grant. The more button saves it and hands the file to the system share chooser. The
 * other channel buttons check that the matching client is installed, then call share, which wraps
 * the bitmap in a UMImage and sends it through ShareAction with shareListener as callback. The
 * constructor's context is cast to Activity on the permission and share paths, and the bitmap
 * field is read by every save and share path.
 */
package com.gz.common;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gz.bird.R;
import com.yanzhenjie.permission.AndPermission;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import app.base.BaseApplication;
import app.ui.AppUtils;
import app.ui.BitmapUtils;
import app.ui.ShareListener;
import app.util.ToastUtils;
import app.util.AndroidUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class IndexSharePop extends BasePopupWindow {
    /**
     * Used by the permission request, the save helper, the share action and the system chooser; it
     * is cast to Activity on several paths, so any other Context type fails with
     * ClassCastException there.
     */
    public Context context;
    /**
     * Never assigned in this class; if something sets it, onDismiss closes it when the popup goes
     * away.
     */
    public ProgressDialog progressDialog = null;
    /**
     * Null until setBitmap is called; share and saveShareImage read it without a null check, so
     * setBitmap must come first.
     */
    public Bitmap bitmap;
    /*
     * 分享回调
     */
    public UMShareListener shareListener = new ShareListener(this);

    /**
     * Static accessor returning the context that was given to the constructor of the popup passed
     * in.
     */
    public static Context getContext(IndexSharePop pop) {
        return pop.context;
    }

    @BindView(R.id.share_copy)
    public ImageView share_copy;


    /**
     * setContentView runs onCreateContentView, which binds share_copy, so the bound views are
     * usable as soon as the constructor returns.
     */
    public IndexSharePop(Context context) {
        super(context);
        this.context = context;
        setContentView(onCreateContentView());
    }


    /**
     * Writes the current bitmap through BitmapUtils.saveBitmap under the name share_index and
     * returns its result; the copy path treats a non-empty string as success, and shareToSystem
     * uses it as a file path.
     */
    private String saveShareImage() {
        return BitmapUtils.saveBitmap(context, this.bitmap, "share_index");
    }


    private void showToast(String msg) {
        ToastUtils.getInstance().showLongText(msg);
    }

    /**
     * Inflates the share layout and binds the annotated field and click handler to it; called once
     * from the constructor.
     */
    public View onCreateContentView() {
        View contentView = createPopupById(R.layout.share_pop);
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public Animation onCreateDismissAnimation() {
        // Measured in the view's own height, the view moves from its resting place (Y 0) to one
        // full height down (Y 1) over 400 ms.
        TranslateAnimation animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 1f);
        animation.setDuration(400);
        return animation;
    }

    @Override
    public Animation onCreateShowAnimation() {
        // Reverse of the dismiss animation: starts one full height below (Y 1) and slides up to Y
        // 0 over 400 ms.
        TranslateAnimation animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 1f, TranslateAnimation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(400);
        return animation;
    }

    @Override
    public void onDismiss() {
        // Closes any still-visible progress dialog before the base class finishes dismissal, so
        // the dialog is not left on screen after the popup.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDismiss();
    }


    @OnClick({R.id.share_close, R.id.share_copy, R.id.share_moments, R.id.share_more, R.id.share_qq, R.id.share_sina, R.id.share_wx})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.share_close:
                dismiss();
                break;
            case R.id.share_copy:
                // The rationale step continues the request at once without showing an explanation.
                // The request is asynchronous, so dismiss below runs before the grant or denial
                // arrives; the callbacks still use the context and bitmap fields.
                AndPermission.with((Activity) context).runtime().permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).rationale(((context, data, executor) -> executor.execute())).onGranted(permissions -> {
                    // A non-empty returned path counts as saved; an empty result shows nothing.
                    if (AndroidUtil.isNotEmptyString(saveShareImage())) {
                        //目录已保存至相册
                        ToastUtils.getInstance().showLongText("目录已保存至相册");
                    }


                }).onDenied(permissions -> AndroidUtil.showPermissionDialog(context, "文件存储权限被您禁止了,无法将期刊海报存储到相册，是否去重新设置？", false)).start();
                dismiss();
                break;
            case R.id.share_moments:
                // Each channel first checks that its client is installed; if not, a toast is shown
                // and the popup stays open, while share closes it.
                if (AppUtils.isWeChatInstalled(context)) {
                    share(SHARE_MEDIA.WEIXIN_CIRCLE);
                } else {
                    ToastUtils.getInstance().showLongText("尚未安装微信");
                }
                break;
            case R.id.share_more:
//    分享到更多
                AndPermission.with((Activity) context).runtime().permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).rationale(((context, data, executor) -> executor.execute())).onGranted(permissions -> shareToSystem()).onDenied(permissions -> AndroidUtil.showPermissionDialog(context, "文件存储权限被您禁止了,无法将期刊海报存储到相册，是否去重新设置？", false)).start();
                dismiss();
                break;
            case R.id.share_qq:
                if (AppUtils.isQqInstalled(context)) {
                    share(SHARE_MEDIA.QQ);
                } else {
                    ToastUtils.getInstance().showLongText("尚未安装QQ");
                }
                break;
            case R.id.share_sina:
                if (AppUtils.isWeiboInstalled(context)) {
                    share(SHARE_MEDIA.SINA);
                } else {
                    ToastUtils.getInstance().showLongText("尚未安装新浪微博客户端");
                }
                break;
            case R.id.share_wx:
                if (AppUtils.isWeChatInstalled(context)) {
                    share(SHARE_MEDIA.WEIXIN);
                } else {
                    ToastUtils.getInstance().showLongText("尚未安装微信");
                }

                break;
        }
    }


    /**
     * Must be called after construction, since share_copy is bound in the constructor, and before
     * any save or share tap. Switches the copy button icon to the download drawable and returns
     * this for chaining.
     */
    public IndexSharePop setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        share_copy.setImageResource(R.drawable.share_down);
        return this;
    }

    private void shareToSystem() {
        // Appending an empty string turns a null value into the text "null", so the equals check
        // below never throws.
        String userChannel = BaseApplication.instance.params.get("channelFlag") + "";
        // For this channel, a short toast is shown when the checked package is installed; sharing
        // still continues below.
        if (userChannel.equals("huawei")) {
            if (isAppInstalled(context, "com.ss.android.ugc.aweme")) { //判断目标包在手机上是否存在
                ToastUtils.getInstance().showShortText("暂不支持抖音分享,谢谢支持!");
            }
        }

        String path = saveShareImage();
        // FileProvider matches the authority against the provider declared in the manifest, so the
        // package name plus .fileprovider must match that declaration or getUriForFile throws
        // IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path));
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType("image/*");
        // Wrapping the intent in a chooser makes the system show the app picker with the given
        // title each time, instead of reusing a default app.
        context.startActivity(Intent.createChooser(intent, "分享到"));
    }

    /**
     * 应用是否安装
     */
    private boolean isAppInstalled(Context context, String packageName) {
        // An empty name is rejected first, because contains with an empty string would match every
        // package.
        if (packageName == null || packageName.isEmpty()) {
            return false;
        }
        PackageManager packageManager = context.getPackageManager();
        // Flag 0 returns basic info for every package visible to this app.
        List<PackageInfo> info = packageManager.getInstalledPackages(0);
        if (info == null || info.isEmpty()) {
            return false;
        }
        for (int i = 0; i < info.size(); i++) {
            // Matching is by substring, so for example a package named a.b.c.lite also counts when
            // checking a.b.c.
            if (info.get(i).packageName.contains(packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 分享
     *
     * @param shareMedia 渠道
     */
    public void share(SHARE_MEDIA shareMedia) {
        Bitmap weiboBitmap = null;
        // Only the SINA channel gets a size-limited copy; other channels pass the original bitmap.
        if (shareMedia == SHARE_MEDIA.SINA) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            // 控制图片大小
            for (int options = 100; baos.toByteArray().length / 1024 > 32 && options >= 0; options -= 10) {
                baos.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            }
            // Decoding the compressed bytes yields a new bitmap that carries the JPEG loss;
            // weiboBitmap stays null for other channels or if decoding fails.
            weiboBitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(baos.toByteArray()), null, null);
        }

        UMImage image;
        if (weiboBitmap != null) {
            image = new UMImage(context, weiboBitmap);
        } else {
            image = new UMImage(context, bitmap);

        }
        image.compressStyle = UMImage.CompressStyle.QUALITY;
        image.compressFormat = Bitmap.CompressFormat.JPEG;
        // The context must be an Activity here. The listener receives the outcome, and the popup
        // is dismissed right after this call without waiting for it.
        new ShareAction((Activity) context).setCallback(shareListener).setPlatform(shareMedia).withMedia(image).share();
        dismiss();
    }

}
