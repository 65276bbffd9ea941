/*
 * Static Glide helpers that load an image by URL into an ImageView with center-crop, default or
 * fit-center scaling, or a resource id with center-crop. They also cover preloading an
 * original-size image into the disk cache and downloading one as a File on the calling thread. As
 * an AppGlideModule it is also the app's Glide configuration hook. Every helper except
 * downloadFile skips the work when the context is null.
 */
package com.gz.common;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.util.concurrent.Future;

public class GlideApp extends AppGlideModule {
    /**
     * 加载一个完整的地址
     */
    public static void loadImage(String url, Context ctx, ImageView target) {
        // Any exception from Glide is printed and swallowed, so callers never see a failed load.
        try {
            if (url != null && !url.startsWith("http")) {
                url = "" + url;
            }
            if (ctx != null) {
                Glide.with(ctx).load(url).centerCrop().into(target);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadImageSimple(String url, Context ctx, ImageView target) {
        try {
            if (url != null && !url.startsWith("http")) {
                url = "" + url;
            }
            if (ctx != null) {
                Glide.with(ctx).load(url).into(target);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadImageFitCenter(String url, Context ctx, ImageView target) {
        try {
            if (url != null && !url.startsWith("http")) {
                url = "" + url;
            }
            if (ctx != null) {
                Glide.with(ctx).load(url).fitCenter().into(target);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadResourceImage(int id, Context ctx, ImageView target) {
        // This loader has no try/catch, so exceptions from Glide here reach the caller.
        if (ctx != null) {
            Glide.with(ctx).load(id).centerCrop().into(target);
        }
    }

    /**
     * preload image
     */
    public static void preloadImage(String url, Context context) {
        if (context != null) {
            // Fetches the original-size image into the disk cache with no view to fill. The
            // returned future is not kept, so the call does not wait.
            Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
        }
    }

    /**
     * 按需配置下载图片方式
     */
    public static File downloadFile(String url, Context context) {
        // Blocks the calling thread until the download finishes. Any exception from get, including
        // an interrupted wait, makes the method return null.
        Future<File> future = Glide.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
        try {
            return future.get();
        } catch (Exception ex) {
            return null;
        }
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Turning manifest parsing off means Glide does not look for GlideModule entries in the
        // manifest.
        return false;
    }
}
