/*
 * Runs the app's home screen: a list of periodical issues and their articles in a RecyclerView
 * inside a pull-to-refresh layout with a two-level header, with ad, classification and
 * special-topic rows mixed in. onCreate sets the theme and binds views, then initView wires the
 * list and its listeners and initData sends the first requests. Responses arrive in onSuccess and
 * onError, which change the adapter only through runnables posted to the shared handler. A right
 * swipe or a logo tap opens the personal page, and night-mode events re-theme the views. The share
 * panel renders an off-screen poster bitmap and sends it to a share platform, the gallery or the
 * system chooser.
 */
package com.gz.bird.ui.main;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.gyf.immersionbar.ImmersionBar;
import com.gz.bird.R;
import com.gz.bird.model.AdListModel;
import com.gz.bird.model.AdModel;
import com.gz.bird.model.ArticleModel;
import com.gz.bird.model.ClassificationModel;
import com.gz.bird.model.LibSpecialListModel;
import com.gz.bird.model.LibSpecialModel;
import com.gz.bird.model.MagazineModel;
import com.gz.bird.model.MainListModel;
import com.gz.bird.model.VersionModel;
import com.gz.bird.ui.personal.PersonalActivity;
import com.gz.common.APP;
import com.gz.common.BirdSmart;
import com.gz.common.BrowserActivity;
import com.gz.common.CustomRoundAngleImageView;
import com.scwang.smart.refresh.header.TwoLevelHeader;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.yanzhenjie.permission.AndPermission;

import app.base.BaseApplication;
import app.util.AndroidUtil;
import app.util.ApiCallback;
import app.util.SpUtils;
import app.util.ToastUtils;
import app.splash.ScreenSetup;
import app.model.NightModeEvent;
import app.index.ui.ArticleAdapter;
import app.index.ui.LastArticleDialogListener;
import app.index.ui.ListLoadTask;
import app.index.ui.MagazineScrollListener;
import app.index.ui.MagazineUpdateTask;
import app.index.ui.MainItemClickListener;
import app.index.ui.MainRefreshListener2;
import app.index.ui.RefreshFailTask;
import app.index.ui.SecondFloorOpenListener;
import app.index.ui.VersionUpdateTask2;
import app.ui.ApiEndpoints;
import app.ui.AppUtils;
import app.ui.BitmapUtils;
import app.ui.FirstItemTopSpaceDecoration;
import app.ui.QrCodeUtils;
import app.ui.UpdateManager;
import lib.dialog.CommonDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements ScreenSetup for initView, initData and getLayoutId, and ApiCallback for the request
 * results handled in onSuccess and onError.
 */
public class MainActivity extends FragmentActivity implements ScreenSetup, ApiCallback {
    @BindView(R.id.scrollView)
    public RecyclerView recyclerView;

    /**
     * Stays null until initView runs; nightModeChange, CachedViewExtension and every posted insert
     * dereference it, so they rely on initView having run first.
     */
    public ArticleAdapter adapter = null;
    public List<MagazineModel> magazineList = new ArrayList<>();
    /**
     * Built while the activity is constructed on the main thread, so posted runnables run on the
     * UI thread in the order they were posted; network callbacks use it for every adapter change.
     */
    public Handler handler = new Handler();

    @BindView(R.id.refreshLayout)
    public BirdSmart refreshLayout;


    @BindView(R.id.magazines_name)
    public TextView magazines_name;

    @BindView(R.id.index_logo)
    public View index_logo;

    @BindView(R.id.profile)
    public View profile;

    @BindView(R.id.magazines_time)
    public TextView magazines_time;

    @BindView(R.id.article_list)
    public TextView articleList;

    @BindView(R.id.magazines_img)
    public CustomRoundAngleImageView magazinesImg;

    @BindView(R.id.view_cover)
    public View viewCover;

    @BindView(R.id.text_logo)
    public View text_logo;

    @BindView(R.id.twoHeader)
    public TwoLevelHeader twoLevelHeader;

    @BindView(R.id.header_view)
    public View header_view;


    @BindView(R.id.cover_share)
    public View coverShare;

    @BindView(R.id.view_share)
    public View viewShare;

    @BindView(R.id.share_copy)
    public ImageView share_copy;

    public int pageNum = 1;
    public int pageSize = 4;
    /**
     * Replaced as a whole by each ad response rather than appended to.
     */
    public List<AdModel> adList = new ArrayList<>();
    /**
     * With the starting value 0 the first back press always falls into the toast branch, because
     * the current time minus 0 is far above 3000.
     */
    public Long lastBackPressTime = 0L;

    /**
     * Delivered on the main thread while registered, which is between onStart and onDestroy; it
     * re-reads the night-mode flag and recolors every themed view and the status bar.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void nightModeChange(NightModeEvent event) {
        adapter.setNightMode(AppUtils.isNightModeEnabled());
        ImmersionBar.with(this).statusBarColor(AppUtils.isNightModeEnabled() ? R.color.night_mainBackground : R.color.day_mainBackground).statusBarDarkFont(!AppUtils.isNightModeEnabled()).init();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Rows whose view type is 5, 3 or 6 are not rebound; every other row is re-rendered
            // through notifyItemChanged so it can apply the new colors.
            if (adapter.getItemViewType(i) != 5 &&
                    adapter.getItemViewType(i) != 3 &&
                    adapter.getItemViewType(i) != 6)
                adapter.notifyItemChanged(i);
        }
        recyclerView.setBackgroundResource(AppUtils.isNightModeEnabled() ? R.color.night_mainBackground : R.color.day_mainBackground);
        refreshLayout.setPrimaryColorsId(AppUtils.isNightModeEnabled() ? R.color.night_mainBackground : R.color.day_mainBackground, AppUtils.isNightModeEnabled() ? R.color.night_index_magazines : R.color.day_index_magazines);

        magazines_name.setTextColor(getColorById(AppUtils.isNightModeEnabled() ? R.color.night_index_magazines : R.color.day_index_magazines));
        index_logo.setBackgroundResource(AppUtils.isNightModeEnabled() ? R.drawable.night_index_logo : R.drawable.day_index_logo);
        magazines_time.setTextColor(getColorById(!AppUtils.isNightModeEnabled() ? R.color.day_index_magazines : R.color.night_index_magazines));
        text_logo.setBackgroundResource(AppUtils.isNightModeEnabled() ? R.drawable.night_index_text_logo : R.drawable.day_index_text_logo);
        twoLevelHeader.setBackgroundResource(AppUtils.isNightModeEnabled() ? R.color.night_mainBackground : R.color.day_mainBackground);
        header_view.setBackgroundResource(AppUtils.isNightModeEnabled() ? R.color.night_mainBackground : R.color.day_mainBackground);
        refreshLayout.setBackgroundResource(!AppUtils.isNightModeEnabled() ? R.color.day_mainBackground : R.color.night_mainBackground);
    }

    /**
     * Starts the activity with a plain intent and no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    @Override
    public void initData() {
        // Sends the current-periodical request; its response is handled by the
        // "api/lb_periodical/current" branch of onSuccess.
        ApiEndpoints.getCurrentPeriodical(this);
        // The update check is skipped only for the "google" channel; appending "" turns a missing
        // value into the string "null", so an absent CHANNEL still runs the check.
        if (!(BaseApplication.instance.params.get("CHANNEL") + "").equals("google")) {
            ApiEndpoints.checkAppUpdate(this);
        }
        if (AndroidUtil.isNotEmptyString(APP.channel)) {
            // APP.channel holds a link whose query part carries a numeric "id". It is cleared
            // after use so the article opens only once.
            try {
                BrowserActivity.startByArticleId(this, Integer.parseInt(parseQueryParams(APP.channel).get("id")));
            } catch (NumberFormatException e) {
                // a link without a numeric id opens no article
            }
            APP.channel = "";
        }
    }

    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // 首个条目与顶部留出 20dp 间距
        int topOffset = AndroidUtil.dipToPx(20.0F);
        recyclerView.addItemDecoration(new FirstItemTopSpaceDecoration(topOffset));
        // The adapter is created with the night-mode state at this moment; later changes reach it
        // through nightModeChange.
        adapter = new ArticleAdapter(this, AppUtils.isNightModeEnabled());
        adapter.setItemClickListener(new MainItemClickListener(this));
        recyclerView.setAdapter(adapter);

        // The header must be pulled to 0.9 of its height before a release triggers a refresh.
        refreshLayout.setHeaderTriggerRate(0.9f);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setPrimaryColorsId(AppUtils.isNightModeEnabled() ? R.color.night_mainBackground : R.color.day_mainBackground, AppUtils.isNightModeEnabled() ? R.color.night_agreement_color : R.color.day_agreement_color);

        // Refresh and load-more callbacks go to MainRefreshListener2, which receives this
        // activity.
        refreshLayout.setOnMultiListener(new MainRefreshListener2(this));

        recyclerView.setOnScrollListener(new MagazineScrollListener(this, layoutManager));

        twoLevelHeader.setOnTwoLevelListener(new SecondFloorOpenListener(this));

        // The first refresh is started 500 ms after setup by posting it to the handler instead of
        // calling it directly.
        handler.postDelayed(() -> refreshLayout.autoRefresh(), 500);
        share_copy.setImageResource(R.drawable.share_down);

        // 初始化缓存控制
        recyclerView.getRecycledViewPool().setMaxRecycledViews(5, 0);
        recyclerView.setViewCacheExtension(new CachedViewExtension());
    }

    /**
     * RecyclerView缓存扩展：类型为 5 的条目直接取适配器缓存的视图
     */
    class CachedViewExtension extends RecyclerView.ViewCacheExtension {
        /**
         * Returns the adapter's stored view for this position only when the type is 5; null makes
         * RecyclerView create and bind the row the normal way.
         */
        @Nullable
        @Override
        public View getViewForPositionAndType(@NonNull RecyclerView.Recycler recycler, int position, int type) {
            return type == 5 ? adapter.viewsByPosition.get(position) : null;
        }
    }

    /**
     * Every event goes through the velocity tracker and the swipe check first, and super is always
     * called, so child views still receive the gesture even after a swipe opens the personal page.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        trackVelocity(event);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                break;

            case MotionEvent.ACTION_UP:
                upX = event.getRawX();
                upY = event.getRawY();

                int deltaX = (int) (upX - downX);
                int deltaY = (int) (upY - downY);
                // Velocity is in pixels per second because getAbsYVelocity computes it over a 1000
                // ms unit.
                int absYVelocity = getAbsYVelocity();

                // Example: down at (100, 500) and up at (180, 540) gives deltaX 80 > 50 and deltaY
                // 40 within ±100; the personal page opens only if vertical speed is also under
                // 1000 px/s and the "viewpage" preference is true.
                if (deltaX > SWIPE_MIN_DISTANCE &&
                        deltaY < SWIPE_MAX_OFFSET &&
                        deltaY > -SWIPE_MAX_OFFSET &&
                        absYVelocity < VELOCITY_UNIT &&
                        SpUtils.getBoolean("viewpage", false)) {
                    PersonalActivity.start(this);
                    overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
                    // Released only after a successful swipe; trackVelocity obtains a new tracker
                    // on the next event.
                    recycleVelocityTracker();
                }
                break;
        }

        return super.dispatchTouchEvent(event);
    }

    public VelocityTracker velocityTracker;
    public float downX, downY;
    public float upX, upY;
    /**
     * Raw screen coordinates are in pixels, so this is a minimum 50 px horizontal move to the
     * right.
     */
    public static final int SWIPE_MIN_DISTANCE = 50;
    /**
     * Largest vertical drift in pixels, in either direction, still counted as a horizontal swipe.
     */
    public static final int SWIPE_MAX_OFFSET = 100;
    /**
     * Serves both as the time unit in milliseconds for computeCurrentVelocity and as the px/s
     * speed limit in the swipe check.
     */
    public static final int VELOCITY_UNIT = 1000;

    /**
     * Computes velocity from all movements added since the tracker was obtained, truncates it to
     * int and drops the sign.
     */
    private int getAbsYVelocity() {
        velocityTracker.computeCurrentVelocity(VELOCITY_UNIT);
        return Math.abs((int) velocityTracker.getYVelocity());
    }

    /**
     * Obtains a tracker lazily on the first event after start or after recycleVelocityTracker.
     */
    private void trackVelocity(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
    }

    private void recycleVelocityTracker() {
        velocityTracker.recycle();
        velocityTracker = null;
    }

    @Override
    public void onSuccess(Map<String, String> params, String path, String responseValues, int responseCode) {
        // Requests chain through these branches: the ad response asks for the catalog list, and a
        // non-empty catalog list asks for the special list. Each step posts its inserts by index to
        // the main thread, where they run in that order, so later inserts shift the rows placed
        // earlier.
        if (path.contains("api/lb_ad/get_index_ad")) {
            // Each ad response replaces adList; only ads whose periodical index is non-empty
            // become feed rows.
            AdListModel adListModel = JSON.parseObject(responseValues, AdListModel.class);
            adList = adListModel.getData();
            if (adList.size() > 0) {
                for (AdModel adModel : adList) {
                    // The index string is parsed as the insert position for the ad's row.
                    if (AndroidUtil.isNotEmptyString(adModel.getLb_periodical_index())) {
                        ArticleModel articleModel = new ArticleModel();
                        articleModel.setImgUrl(adModel.getImgUrl());

                        // adType picks the row's showType. Type 1 keeps its link in the
                        // description, types 2 to 5 parse their related id string with
                        // Integer.parseInt, and type 6 takes the special id as is. Any other
                        // adType yields a row with only the image url set.
                        if (adModel.getAdType().equals("1")) {
                            articleModel.setShowType("3");
                            articleModel.setDescription(adModel.getLinkUrl());
                        } else if (adModel.getAdType().equals("2")) {
                            articleModel.setId(Integer.parseInt(adModel.getLbAuthorId()));
                            articleModel.setShowType("8");
                        } else if (adModel.getAdType().equals("3")) {
                            articleModel.setId(Integer.parseInt(adModel.getLbSubjectId()));
                            articleModel.setShowType("9");
                        } else if (adModel.getAdType().equals("4")) {
                            articleModel.setId(Integer.parseInt(adModel.getLbRdPeriodicalId()));
                            articleModel.setShowType("10");
                        } else if (adModel.getAdType().equals("5")) {
                            articleModel.setId(Integer.parseInt(adModel.getLbPostId()));
                            articleModel.setShowType("11");
                        } else if (adModel.getAdType().equals("6")) {
                            // 专题合辑
                            articleModel.setId(adModel.getLbSpecialId());
                            articleModel.setShowType("14");
                        }

                        // 插入到广告指定的位置
                        handler.post(() -> adapter.insertArticle(articleModel, Integer.parseInt(adModel.getLb_periodical_index())));
                    }
                }
            }

            // The catalog request is sent whether or not any ad rows were added.
            handler.post(() -> adapter.notifyDataSetChanged());
            ApiEndpoints.getCatalogList(this);
        } else if (path.contains("api/lb_periodical/current")) {
            // This stored time feeds the six-hour refresh check in onResume.
            SpUtils.put("refreshTime", System.currentTimeMillis());
            MagazineModel magazineModel = JSON.parseObject(responseValues, MagazineModel.class);
            // A response that parses to null posts nothing.
            if (magazineModel != null) handler.post(new MagazineUpdateTask(this, magazineModel));
        } else if (path.contains("api/lb_app_version/app_update")) {
            VersionModel app = JSON.parseObject(responseValues, VersionModel.class);
            // Only a link that starts with "http" and ends with "apk" starts the update; a link
            // ending ".apk?x=1" is ignored.
            if (app != null && app.getLinkUrl().startsWith("http") && app.getLinkUrl().endsWith("apk")) {
                handler.post(new VersionUpdateTask2(this, app));
            }
        } else if (path.contains("api/lb_periodical/index_post")) {
            // Each issue expands to a header row (showType 6), its posts, then a footer row
            // (showType 7); two issues with 3 and 4 posts give 2 + 3 + 2 + 4 = 11 rows, handed to
            // ListLoadTask with the parsed model.
            MainListModel mainList = JSON.parseObject(responseValues, MainListModel.class);
            List<ArticleModel> articles = new ArrayList<>();
            for (MagazineModel magazineModel : mainList.getData()) {
                ArticleModel articleModel = new ArticleModel();
                articleModel.setImgUrl(magazineModel.getImgUrl());
                articleModel.setId(magazineModel.getId());
                articleModel.setShowType("6");
                articles.add(articleModel);
                articles.addAll(magazineModel.getLbPostList());
                ArticleModel lastArticleModel = new ArticleModel();
                lastArticleModel.setShowType("7");
                articles.add(lastArticleModel);
            }

            handler.post(new ListLoadTask(this, mainList, articles));

        } else if (path.contains("api/lb_catalog/catalog_list")) {
            // The special-list request is sent only when at least one classification comes back,
            // so an empty catalog ends the chain here.
            List<ClassificationModel> classifications = JSON.parseArray(responseValues, ClassificationModel.class);
            if (classifications.size() > 0) {
                // Posted after the ad inserts, so the row count below includes the ads.
                handler.post(() -> {
                    adapter.setClassifications(classifications);
                    ArticleModel articleModel = new ArticleModel();
                    articleModel.setShowType("5");
                    // 条目足够时插入到第 2 位，否则插到开头
                    if (adapter.getItemCount() > 2) {
                        adapter.insertArticle(articleModel, 2);
                    } else {
                        adapter.insertArticle(articleModel, 0);
                    }
                });
                ApiEndpoints.getIndexSpecialList(this);
            }
        } else if (path.contains("api/v2/library/get_index_special_list")) {
            // Each special topic becomes a showType 15 row whose description lists its posts.
            LibSpecialListModel specialList = JSON.parseObject(responseValues, LibSpecialListModel.class);

            if (specialList.getData().size() > 0) {

                for (LibSpecialModel special : specialList.getData()) {
                    ArticleModel articleModel = new ArticleModel();
                    articleModel.setId(special.getId());
                    articleModel.setPublishedAt(special.getPublishedAt());
                    articleModel.setTitle(special.getTitle());
                    articleModel.setQuoteDesc(special.getQuotation());
                    String description = "";
                    if (special.getLbPostList() != null && special.getLbPostList().size() > 0) {
                        for (ArticleModel tempArticle : special.getLbPostList()) {
                            description = new StringBuilder().append(description).append("[").append(tempArticle.getAuthor()).append("] ").append(tempArticle.getTitle()).append(" / ").toString();
                        }
                        // Drops the trailing "/ " of the last entry; two posts give "[A] T1 / [B]
                        // T2 " with one trailing space left.
                        description = description.substring(0, description.length() - 2);
                    }
                    articleModel.setDescription(description);
                    articleModel.setShowType("15");
                    // A null post list counts as 0 posts.
                    articleModel.setLibPostListSize(special.getLbPostList() != null ? special.getLbPostList().size() : 0);
                    articleModel.setImgUrl(special.getImgUrl());

                    // 插入到专题指定的位置
                    handler.post(() -> adapter.insertArticle(articleModel, special.getTindex()));
                }
            }

            // The showType 12 row is added at position 1 on every special-list response, even an
            // empty one, and since it is posted after the special inserts it runs after them.
            ArticleModel topArticle = new ArticleModel();
            topArticle.setShowType("12");
            handler.post(() -> adapter.insertArticle(topArticle, 1));

            handler.post(() -> adapter.notifyDataSetChanged());
        }
    }

    @Override
    public void onError(Map<String, String> params, String path, String responseValues, int responseCode) {
        // Only a failed issue-list request is handled; failures of every other request are ignored
        // here.
        if (path.contains("api/lb_periodical/index_post")) {
            handler.post(new RefreshFailTask(this));
        }
    }

    /**
     * One handler serves every listed view id and switches on the clicked id.
     */
    @OnClick({R.id.share_close, R.id.magazines_text_view, R.id.index_logo, R.id.share_copy, R.id.share_wx, R.id.share_moments, R.id.second_floor_content, R.id.view_cover, R.id.profile, R.id.text_logo, R.id.cover_share, R.id.share_qq, R.id.share_sina, R.id.share_more})
    public void btnClick(View view) {
        switch (view.getId()) {
            case R.id.profile:
                // Scrolls the list back to the first row.
                recyclerView.smoothScrollToPosition(0);
                break;
            case R.id.second_floor_content:
            case R.id.view_cover:
                // Closes the second floor that SecondFloorOpenListener deals with.
                twoLevelHeader.finishTwoLevel();
                break;
            case R.id.cover_share:
                // Opening the share panel darkens the status bar; share_close and every share path
                // below restore it and show the cover button again.
                coverShare.setVisibility(View.GONE);
                ImmersionBar.with(this).statusBarColor(R.color.share_status_night_color).statusBarDarkFont(false).init();
                viewShare.setVisibility(View.VISIBLE);
                break;
            // Tapping the text logo does nothing.
            case R.id.text_logo:
                break;
            case R.id.index_logo:
            case R.id.magazines_text_view:
                PersonalActivity.start(this);
                overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
                break;
            case R.id.share_copy:
                // The rationale callback resumes the request right away without showing an
                // explanation; the toast appears only when saving returns a non-empty path.
                AndPermission.with(this).runtime()
                        .permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                        .rationale((context, data, executor) -> executor.execute())
                        .onGranted(permissions -> {
                            String picturePathString = saveShareBitmap();
                            if (AndroidUtil.isNotEmptyString(picturePathString)) {
                                ToastUtils.getInstance().showLongText("期刊封面已保存至相册");
                            }
                        })
                        .onDenied(permissions -> {
                            AndroidUtil.showPermissionDialog(this, "文件存储权限被您禁止了,无法将期刊海报存储到相册，是否去重新设置？", false);
                        })
                        .start();
                break;
            case R.id.share_wx:
                // Sharing starts only when the target app is installed; otherwise a toast is shown
                // and the panel stays open.
                if (AppUtils.isWeChatInstalled(this)) {
                    shareToPlatform(SHARE_MEDIA.WEIXIN);
                } else {
                    ToastUtils.getInstance().showLongText("尚未安装微信");
                }
                break;
            case R.id.share_moments:
                if (AppUtils.isWeChatInstalled(this)) {
                    shareToPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
                } else {
                    ToastUtils.getInstance().showLongText("尚未安装微信");
                }
                break;
            case R.id.share_close:
                // Restores the status bar to the current theme's colors before hiding the panel.
                ImmersionBar.with(this).statusBarColor(AppUtils.isNightModeEnabled() ? R.color.night_mainBackground : R.color.day_mainBackground).statusBarDarkFont(!AppUtils.isNightModeEnabled()).init();
                viewShare.setVisibility(View.GONE);
                coverShare.setVisibility(View.VISIBLE);
                break;
            case R.id.share_qq:
                if (AppUtils.isQqInstalled(this)) {
                    shareToPlatform(SHARE_MEDIA.QQ);
                } else {
                    ToastUtils.getInstance().showLongText("尚未安装QQ");
                }
                break;
            case R.id.share_sina:
                if (AppUtils.isWeiboInstalled(this)) {
                    shareToPlatform(SHARE_MEDIA.SINA);
                } else {
                    ToastUtils.getInstance().showLongText("尚未安装新浪微博客户端");
                }
                break;
            case R.id.share_more:
                // Uses the same storage-permission flow as share_copy before writing the poster
                // file that the system share reads.
                AndPermission.with(this).runtime()
                        .permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                        .rationale((context, data, executor) -> executor.execute())
                        .onGranted(permissions -> {
                            shareImageToSystem();
                        })
                        .onDenied(permissions -> {
                            AndroidUtil.showPermissionDialog(this, "文件存储权限被您禁止了，无法从系统渠道分享期刊海报，是否去重新设置？", false);
                        })
                        .start();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(AppUtils.isNightModeEnabled() ? R.style.NightTheme : R.style.DayTheme);
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(!AppUtils.isNightModeEnabled())
                .init();
        // Theme goes before setContentView so inflated views pick it up. ButterKnife.bind must run
        // before initView, which uses the bound views. The adapter must exist before initData starts
        // requests whose responses insert into it.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
        initData();
        // A non-zero "lastArticle" preference shows a bottom dialog 80 dp above the bottom edge,
        // as wide as the screen minus 20 dp, with no dimming. It closes through tv_cancel or an
        // outside touch, and a tap on root_view goes to LastArticleDialogListener.
        if (SpUtils.getInt("lastArticle", 0) != 0) {
            Dialog lastArticleDialog = new CommonDialog(MainActivity.this,
                    R.layout.dialog_main_article_record, R.style.LDialog).init()
                    .setDimAmount(0.0F)
                    .setGravity(Gravity.BOTTOM, 0, AndroidUtil.dipToPx(80.0F))
                    .setDismissView(R.id.tv_cancel)
                    .setWidth(getWindowManager().getDefaultDisplay().getWidth() - AndroidUtil.dipToPx(20.0F))
                    .setAnimationStyle(R.style.dialog_center_animation)
                    .setOnViewsClickListener(new LastArticleDialogListener(this), R.id.root_view);

            lastArticleDialog.setCanceledOnTouchOutside(true);
            lastArticleDialog.show();
        }
        // The "adClick" flag is cleared both when the screen is created and when it is destroyed.
        SpUtils.put("adClick", false);
    }

    @Override
    public void onBackPressed() {
        // While the second floor is open, back only closes it.
        if (refreshLayout.getState() == RefreshState.TwoLevel) {
            twoLevelHeader.finishTwoLevel();
        } else {
            Long thisTime = System.currentTimeMillis();
            // Presses at t and t + 2000 ms exit; a second press at t + 3500 ms shows the toast
            // again and restarts the window.
            if (thisTime - lastBackPressTime > 3000) {

                ToastUtils.getInstance().showLongText("再按一次退出应用");
                lastBackPressTime = thisTime;
            } else {
                finish();
            }
        }

    }

    /**
     * The poster is sent as JPEG with quality-based compression.
     */
    public void shareBitmap(SHARE_MEDIA share_media, Bitmap bitmap) {
        UMImage image = new UMImage(this, bitmap);
        image.compressStyle = UMImage.CompressStyle.QUALITY;
        image.compressFormat = Bitmap.CompressFormat.JPEG;
        new ShareAction(this).setPlatform(share_media).withMedia(image).share();
    }

    /**
     * Restores the status bar, renders a fresh poster, shares it, then closes the panel.
     */
    private void shareToPlatform(SHARE_MEDIA share_media) {
        ImmersionBar.with(this).statusBarColor(AppUtils.isNightModeEnabled() ? R.color.night_mainBackground : R.color.day_mainBackground).statusBarDarkFont(!AppUtils.isNightModeEnabled()).init();
        Bitmap bitmap = captureShareBitmap();
        shareBitmap(share_media, bitmap);
        viewShare.setVisibility(View.GONE);
        coverShare.setVisibility(View.VISIBLE);
    }

    /**
     * Each createShareView call inflates a new poster; the bitmap comes from the scroll view of
     * the second one, which createShareView has already laid out to the screen size.
     */
    public Bitmap captureShareBitmap() {
        // 测量和布局
        BitmapUtils.layoutViewSize(createShareView().findViewById(R.id.scrollView), getWindowManager().getDefaultDisplay().getWidth(), getWindowManager().getDefaultDisplay().getHeight());
        return BitmapUtils.captureScrollView((ScrollView) createShareView().findViewById(R.id.scrollView));
    }

    /**
     * Returns the saved file path from BitmapUtils; share_copy treats an empty path as not saved.
     */
    public String saveShareBitmap() {
        return BitmapUtils.saveBitmap(this, captureShareBitmap(), "share_magazines");
    }

    /**
     * Inflates the poster with no parent, copies the current article-list text, snapshots the
     * current cover image and adds a 60 dp black-on-white QR code. It then lays the poster out to
     * the screen size so it can be drawn without being attached to a window.
     */
    public View createShareView() {
        View view = getLayoutInflater().inflate(R.layout.main_share_bitmap, null);
        ImageView qrCode = (ImageView) view.findViewById(R.id.qrcode_iv);
        ImageView magazinesImgView = (ImageView) view.findViewById(R.id.magazines_img);
        TextView articleText = (TextView) view.findViewById(R.id.article_list);
        articleText.setText(articleList.getText());
        magazinesImgView.setImageBitmap(BitmapUtils.captureView(magazinesImg));
        qrCode.setImageBitmap(QrCodeUtils.generateQrCode("https://download.example/page/app_download", AndroidUtil.dipToPx(60.0F), AndroidUtil.dipToPx(60.0F), "UTF-8", "H", "1", Color.BLACK, Color.WHITE));
        BitmapUtils.layoutViewSize(view, getWindowManager().getDefaultDisplay().getWidth(), getWindowManager().getDefaultDisplay().getHeight());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // 1000 * 60 * 60 * 6 is 21,600,000 ms (six hours); with no stored time the default 0
        // always passes. The new time is stored before the refresh starts.
        if (System.currentTimeMillis() - SpUtils.getLong("refreshTime", 0l) > 1000 * 60 * 60 * 6) {
            SpUtils.put("refreshTime", System.currentTimeMillis());
            refreshLayout.setEnableRefresh(true);
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SpUtils.put("adClick", false);
        // Undoes the registration made in onStart.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground, but registration lasts until onDestroy,
        // so registering again without this check would register the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Takes everything after the first '?', or the whole string if there is none. Each pair has the
     * form key=value: a pair without '=' maps its key to "", and in "a=b=c" only "b" is kept.
     */
    private Map<String, String> parseQueryParams(String queryString) {
        // 提取查询参数部分
        String queryParams = queryString.substring(queryString.indexOf("?") + 1);

        Map<String, String> queryParamMap = new HashMap<>();
        if (queryParams.contains("&")) {
            // Example: "id=7&t=a" gives {id=7, t=a}; the single-pair branch gives the same result
            // as splitting on "&", since a string without "&" splits into one piece.
            String[] params = queryParams.split("&");
            for (String param : params) {
                String[] keyValue = param.split("=");
                queryParamMap.put(keyValue[0], keyValue.length > 1 ? keyValue[1] : "");
            }
        } else {
            String[] keyValue = queryParams.split("=");
            queryParamMap.put(keyValue[0], keyValue.length > 1 ? keyValue[1] : "");
        }
        return queryParamMap;
    }

    public int getColorById(int color) {
        // Resolves a color resource id to its ARGB value.
        return getResources().getColor(color);
    }

    @Override
    public int getLayoutId() {
        // Read by onCreate to inflate the screen.
        return R.layout.activity_main_click;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the share SDK so share callbacks complete; an OK result for
        // the install request then checks install permission and installs the update.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == AndroidUtil.REQUEST_CODE_INSTALL) {
            UpdateManager.checkInstallPermissionAndInstall(this);
        }
    }

    private void shareImageToSystem() {
        String picturePathString = saveShareBitmap();

        Uri imageUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(picturePathString));

        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        shareIntent.setType("image/*");
        startActivity(Intent.createChooser(shareIntent, "分享到"));
        viewShare.setVisibility(View.GONE);
        coverShare.setVisibility(View.VISIBLE);
    }
}
