/*
 * Runs the home screen: a pull-to-refresh list of periodicals and their posts, a second-floor
 * header, a share panel that turns the current cover, article list and a QR code into an image,
 * and night-mode restyling driven by EventBus. Network replies come back through onSuccess and
 * onError, which parse the JSON and post each list change to handler, so adapter edits run one at
 * a time in the order the replies arrive. Rows carry string show types: this class creates 6 and 7
 * to frame each periodical's posts, 3, 8 and 9 for ads, and 5 for the catalog row. Sharing builds
 * a fresh bitmap from an off-screen layout on every tap.
 */
package com.gz.common;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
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
import com.gz.bird.model.MagazineModel;
import com.gz.bird.model.MainListModel;
import com.gz.bird.model.VersionModel;
import com.gz.bird.ui.personal.PersonalActivity;
import com.scwang.smart.refresh.header.TwoLevelHeader;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import app.util.AndroidUtil;
import app.util.ApiCallback;
import app.util.ToastUtils;
import app.model.NightModeEvent;
import app.index.ui.ArticleAdapter;
import app.splash.ScreenSetup;
import app.ui.FirstItemTopSpaceDecoration;
import app.ui.ApiEndpoints;
import app.ui.UpdateManager;
import app.ui.QrCodeUtils;
import app.ui.MainItemClickListener;
import app.ui.MainRefreshListener;
import app.ui.MainSecondFloorListener;
import app.ui.MagazineBindRunnable;
import app.ui.VersionUpdateTask;
import app.ui.MainListUpdateTask;
import app.ui.AppUtils;
import app.ui.RefreshFinishTask;
import app.ui.BitmapUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Home screen that lists magazines and their articles and builds a shareable cover image. onCreate
 * calls initView and initData directly.
 */
public class MainWithClickActivity extends FragmentActivity implements ScreenSetup, ApiCallback {
    /**
     * Share panel; whenever this class changes it, coverShare is switched to the opposite state,
     * so one is visible and the other gone.
     */
    @BindView(R.id.view_share)
    public View viewShare;

    @BindView(R.id.view_cover)
    public View viewCover;
    @BindView(R.id.cover_share)
    public View coverShare;

    /**
     * Bound to the id scrollView in the main layout, where it is a RecyclerView, not the
     * ScrollView of that id in the share layout.
     */
    @BindView(R.id.scrollView)
    public RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    public BirdSmart refreshLayout;

    @BindView(R.id.twoHeader)
    public TwoLevelHeader twoLevelHeader;

    @BindView(R.id.profile)
    public View profile;

    @BindView(R.id.header_view)
    public View header_view;

    @BindView(R.id.magazines_name)
    public TextView magazines_name;

    @BindView(R.id.index_logo)
    public View index_logo;

    @BindView(R.id.magazines_time)
    public TextView magazines_time;

    @BindView(R.id.text_logo)
    public View text_logo;

    /**
     * On-screen cover whose rendered pixels are copied into the share image.
     */
    @BindView(R.id.magazines_img)
    public CustomRoundAngleImageView magazinesImg;

    /**
     * Its current text is copied into the share layout, so the image shows what the screen shows.
     */
    @BindView(R.id.article_list)
    public TextView articleList;

    /**
     * Null until initView runs; onSuccess and nightModeChange dereference it.
     */
    public ArticleAdapter adapter = null;

    /**
     * Each periodical page's periodicals are appended; nothing here clears it.
     */
    public List<MagazineModel> magazineList = new ArrayList<>();

    /**
     * Made with the no-arg constructor while the activity is built, so it uses that thread's
     * looper, the main one for activities; posted tasks run one by one in posting order.
     */
    public Handler handler = new Handler();

    public int pageNum = 1;

    public int pageSize = 4;

    /**
     * Replaced by every ad response.
     */
    public List<AdModel> adList = new ArrayList<>();

    /**
     * Time in milliseconds of the back press that showed the exit hint; 0 means none yet, so the
     * first press always shows the hint.
     */
    public Long lastBackPressTime = 0L;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_click;
    }

    /**
     * Only ids listed here reach this switch, so a new clickable view needs both an id here and a
     * case below.
     */
    @OnClick({R.id.view_cover, R.id.cover_share, R.id.profile, R.id.index_logo, R.id.text_logo, R.id.magazines_text_view,
            R.id.share_close, R.id.share_more, R.id.share_wx, R.id.share_sina, R.id.share_qq, R.id.share_copy, R.id.second_floor_content,R.id.share_moments})
    public void btnClick(View v) {
        switch (v.getId()) {
            case R.id.view_cover:
                // Tapping the cover closes the second floor.
                twoLevelHeader.finishTwoLevel();
                break;
            case R.id.cover_share:
                viewShare.setVisibility(View.VISIBLE);
                coverShare.setVisibility(View.GONE);
                ImmersionBar.with(this).statusBarColor(R.color.share_status_night_color).statusBarDarkFont(false).init();
                break;
            case R.id.profile:
                // The profile view scrolls the list back to its first row.
                recyclerView.smoothScrollToPosition(0);
                break;
            case R.id.index_logo:
                // index_logo and magazines_text_view both open the personal screen; text_logo's
                // case does nothing.
                PersonalActivity.start(this);

                break;
            case R.id.text_logo:
                break;
            case R.id.magazines_text_view:
                PersonalActivity.start(this);
                break;
            case R.id.share_close:
                viewShare.setVisibility(View.GONE);
                coverShare.setVisibility(View.VISIBLE);
                // Restores the main background colour for the status bar, with dark icons only in
                // day mode.
                ImmersionBar.with(this).statusBarColor(AppUtils.isNightModeEnabled() ? R.color.night_mainBackground : R.color.day_mainBackground).statusBarDarkFont(!AppUtils.isNightModeEnabled()).init();
                break;
            case R.id.share_more:
                // An empty path ends the case with the panel still open and no chooser started.
                String path = saveShareImage();
                if (!AndroidUtil.isNotEmptyString(path)) {
                    break;
                }
                // The authority must match a FileProvider declared as the package name plus
                // ".fileprovider", or getUriForFile throws; the content URI lets the receiving app
                // read the file.
                Uri uri = FileProvider.getUriForFile(MainWithClickActivity.this, getPackageName() + ".fileprovider", new File(path));
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                intent.setType("image/*");
                startActivity(Intent.createChooser(intent, "分享到"));
                viewShare.setVisibility(View.GONE);
                coverShare.setVisibility(View.VISIBLE);

                break;
            case R.id.share_wx:
                shareToPlatform(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.share_sina:
                shareToPlatform(SHARE_MEDIA.SINA);
                break;
            case R.id.share_qq:
                shareToPlatform(SHARE_MEDIA.QQ);
                break;
            case R.id.share_copy:
                // Only saves the image and shows a toast; the share panel stays open.
                String imgPath = saveShareImage();
                if (AndroidUtil.isNotEmptyString(imgPath)) {
                    ToastUtils.getInstance().showLongText("期刊封面已保存至相册");
                }
                break;
            case R.id.second_floor_content:
                twoLevelHeader.finishTwoLevel();
                break;
            case R.id.share_moments:
                shareToPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            default:
                break;
        }
    }

    /**
     * Turns a colour resource id into its ARGB value.
     */
    public int resolveColor(int color) {
        return getResources().getColor(color);
    }

    /**
     * Requests the current periodical; the ads are asked for once page 1 is in the list
     * (MainListUpdateTask), and the catalog list only after the ad response arrives.
     */
    @Override
    public void initData() {
        ApiEndpoints.getCurrentPeriodical(this);

        // For a channel link such as "x?id=12" this opens article 12; a missing id makes
        // params.get return null, and Integer.parseInt(null) throws NumberFormatException, which
        // is caught.
        if (AndroidUtil.isNotEmptyString(APP.channel)) {
            Map<String, String> params = parseParams(APP.channel);
            try {
                BrowserActivity.startByArticleId(this, Integer.parseInt(params.get("id")));
            } catch (NumberFormatException e) {
                // a link without a numeric id opens no article
            }
            // Cleared whether or not an article opened, so a later initData won't open it again.
            APP.channel = "";
        }
    }

    /**
     * Expects the form "...?k=v&k2=v2"; for "a?id=12&x=3" the map is {id=12, x=3}. A repeated key
     * keeps the last value, and a key with no value maps to "".
     */
    private Map<String, String> parseParams(String url) {
        // Without "?", indexOf returns -1, so substring(0) parses the whole string.
        String queryString = url.substring(url.indexOf("?") + 1);
        Map<String, String> params = new HashMap<>();

        // 解析查询字符串的参数
        if (queryString.contains("&")) { // 多个参数
            String[] pairs = queryString.split("&");
            for (String pair : pairs) {
                // Only the text before the second "=" is kept, so "a=b=c" gives a=b; an empty pair
                // from "&&" maps "" to "".
                String[] keyValue = pair.split("=");
                params.put(keyValue[0], keyValue.length > 1 ? keyValue[1] : "");
            }
        } else { // 单个参数
            // An empty query gives {""=""}, since "".split("=") returns one empty string.
            String[] keyValue = queryString.split("=");
            params.put(keyValue[0], keyValue.length > 1 ? keyValue[1] : "");
        }
        return params;
    }

    @Override
    public void onError(Map<String, String> params, String url, String result, int code) {
        // Only a failed periodical-page request posts RefreshFinishTask; other failures are
        // ignored here.
        if (url.contains("api/lb_periodical/index_post")) {
            handler.post(new RefreshFinishTask(this));
        }
    }

    @Override
    public void initView() {
        // 设置列表的适配器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, OrientationHelper.VERTICAL, false);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // 首部添加到顶部的空白距离
        RecyclerView.ItemDecoration itemDecoration = new FirstItemTopSpaceDecoration(AndroidUtil.dipToPx(20.0F));
        recyclerView.addItemDecoration(itemDecoration);

        // The adapter takes the night mode at creation; later switches reach it through
        // nightModeChange.
        adapter = new ArticleAdapter(this, AppUtils.isNightModeEnabled());
        adapter.setItemClickListener(new MainItemClickListener(this));
        recyclerView.setAdapter(adapter);

        // 刷新设置
        refreshLayout.setHeaderTriggerRate(0.9f);
        // Lets load-more fire even when the first page is shorter than the screen, so the next
        // page can still be fetched.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        // Primary colours follow the current mode: main background first, then the agreement
        // colour.
        refreshLayout.setPrimaryColorsId(new int[]{AppUtils.isNightModeEnabled() ? R.color.night_mainBackground : R.color.day_mainBackground,
                AppUtils.isNightModeEnabled() ? R.color.night_agreement_color : R.color.day_agreement_color});
        refreshLayout.setOnMultiListener(new MainRefreshListener(this));
        twoLevelHeader.setOnTwoLevelListener(new MainSecondFloorListener(this));
        // Called last, after both listeners are set, so the refresh it starts reaches
        // MainRefreshListener.
        refreshLayout.autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void nightModeChange(NightModeEvent nightModeEvent) {
        // The adapter's mode is set before any rows are redrawn, so redrawn rows use the new mode.
        adapter.setNightMode(AppUtils.isNightModeEnabled());
        ImmersionBar.with(this).statusBarColor(AppUtils.isNightModeEnabled() ? R.color.night_mainBackground : R.color.day_mainBackground).statusBarDarkFont(!AppUtils.isNightModeEnabled()).init();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Rows of view types 5, 3 and 6 are not redrawn one by one here; every other row is.
            if (adapter.getItemViewType(i) != 5 && adapter.getItemViewType(i) != 3 && adapter.getItemViewType(i) != 6) {
                adapter.notifyItemChanged(i);
            }
        }
        recyclerView.setBackgroundResource(AppUtils.isNightModeEnabled() ? R.color.night_mainBackground : R.color.day_mainBackground);
        // 刷新设置
        refreshLayout.setPrimaryColorsId(new int[]{AppUtils.isNightModeEnabled() ? R.color.night_mainBackground : R.color.day_mainBackground,
                AppUtils.isNightModeEnabled() ? R.color.night_index_magazines : R.color.day_index_magazines});
        magazines_name.setTextColor(resolveColor(AppUtils.isNightModeEnabled() ? R.color.night_index_magazines : R.color.day_index_magazines));
        index_logo.setBackgroundResource(AppUtils.isNightModeEnabled() ? R.drawable.night_index_logo : R.drawable.day_index_logo);
        magazines_time.setTextColor(resolveColor(AppUtils.isNightModeEnabled() ? R.color.night_index_magazines : R.color.day_index_magazines));
        text_logo.setBackgroundResource(AppUtils.isNightModeEnabled() ? R.drawable.night_index_text_logo : R.drawable.day_index_text_logo);
        twoLevelHeader.setBackgroundResource(AppUtils.isNightModeEnabled() ? R.color.night_mainBackground : R.color.day_mainBackground);
        header_view.setBackgroundResource(AppUtils.isNightModeEnabled() ? R.color.night_mainBackground : R.color.day_mainBackground);
        refreshLayout.setBackgroundResource(AppUtils.isNightModeEnabled() ? R.color.night_mainBackground : R.color.day_mainBackground);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // UMShareAPI needs these results to finish callbacks from the platform apps used for
        // sharing.
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the install request goes on to the permission check and
        // install.
        if (resultCode == RESULT_OK && requestCode == AndroidUtil.REQUEST_CODE_INSTALL) {
            UpdateManager.checkInstallPermissionAndInstall(this);
        }
    }

    @Override
    public void onBackPressed() {
        // With the second floor open, back closes it instead of counting toward exit.
        if (refreshLayout.getState() == RefreshState.TwoLevel) {
            twoLevelHeader.finishTwoLevel();
        } else {
            Long thisTime = System.currentTimeMillis();
            // E.g. first press at t=10000 with lastBackPressTime 0 gives 10000 > 3000, so the hint
            // shows and 10000 is stored; a press at 11500 gives 1500, so the activity finishes.
            if (thisTime - lastBackPressTime > 3000) {
                ToastUtils.getInstance().showLongText("再按一次退出应用");
                lastBackPressTime = thisTime;
            } else {
                finish();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so the inflated views pick up day or night
        // attributes.
        setTheme(AppUtils.isNightModeEnabled() ? R.style.NightTheme : R.style.DayTheme);
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(!AppUtils.isNightModeEnabled()).init();
        setContentView(getLayoutId());
        // Binding must happen before initView, which uses the bound views.
        ButterKnife.bind(this);
        // initView creates the adapter that the response handling started by initData relies on.
        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the registration made in onStart, so events stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground, and EventBus throws if a subscriber
        // registers twice; the check prevents that, and registration lasts until onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Sizes the share layout's scroll view to the window, then captures the scroll view's full
     * content as a bitmap; each call inflates new views.
     */
    public Bitmap createShareBitmap() {
        /** 生成分享视图 */
        View shareView = createShareView();
        ScrollView scrollView = shareView.findViewById(R.id.scrollView);
        Display display = getWindowManager().getDefaultDisplay();
        int windowWidth = display.getWidth();
        int windowHeight = display.getHeight();
        /** 计算content视图的尺寸 */
        BitmapUtils.layoutViewSize(scrollView, windowWidth, windowHeight);
        /** 生成share视图的bitmap */
        return BitmapUtils.captureScrollView(createShareView().findViewById(R.id.scrollView));
    }

    /**
     * Returns the path of the bitmap saved as "share_magazines"; callers treat an empty path as no
     * file.
     */
    public String saveShareImage() {
        /** 生成分享视图 */
        Bitmap shareBitmap = createShareBitmap();
        /** 保存分享视图的bitmap */
        return BitmapUtils.saveBitmap(this, shareBitmap, "share_magazines");
    }

    public View createShareView() {
        // Inflated with no parent, so the root's layout attributes are ignored and its size comes
        // from layoutViewSize below.
        View shareView = getLayoutInflater().inflate(R.layout.main_share_bitmap, null);
        ImageView qrcodeImg = shareView.findViewById(R.id.qrcode_iv);
        ImageView magazinesCover = shareView.findViewById(R.id.magazines_img);

        TextView articleListText = shareView.findViewById(R.id.article_list);
        articleListText.setText(articleList.getText());

        // Copies the cover's pixels as they appear on screen, not the image source.
        magazinesCover.setImageBitmap(BitmapUtils.captureView(magazinesImg));
        // A 60dp square QR code in black on white that encodes the fixed download-page link.
        Bitmap bitmap = QrCodeUtils.generateQrCode("https://app.example/page/app_download", AndroidUtil.dipToPx(60.0F), AndroidUtil.dipToPx(60.0F), "UTF-8", "H", "1", Color.BLACK, Color.WHITE);
        qrcodeImg.setImageBitmap(bitmap);
        Display display = getWindowManager().getDefaultDisplay();
        int windowWidth = display.getWidth();
        int windowHeight = display.getHeight();
        /** 计算分享视图的尺寸 */
        BitmapUtils.layoutViewSize(shareView, windowWidth, windowHeight);
        return shareView;
    }


    /**
     * Routes each response by URL fragment. Adapter changes and redraws are posted through
     * handler, in the order the responses arrive.
     */
    @Override
    public void onSuccess(Map<String, String> params, String url, String result, int code) {
        if (url.contains("api/lb_ad/get_index_ad")) {
            // adList is replaced with this response's ads.
            adList = JSON.parseObject(result, AdListModel.class).getData();
            if (adList.size() > 0) {
                for (AdModel ad : adList) {
                    // Ads without a periodical id or index get no insertion, but each ad still
                    // posts a redraw below.
                    if (AndroidUtil.isNotEmptyString(ad.getLb_periodical_id()) && AndroidUtil.isNotEmptyString(ad.getLb_periodical_index())) {
                        handler.post(() -> {
                            for (int i = 0; i < adapter.getItemCount(); i++) {
                                // Ad, catalog, title and tail rows are skipped, so only real posts
                                // are matched against the ad.
                                if ((!adapter.getArticle(i).getShowType().equals("3")) && (!adapter.getArticle(i).getShowType().equals("5")) && (!adapter.getArticle(i).getShowType().equals("9")) && (!adapter.getArticle(i).getShowType().equals("8")) && (!adapter.getArticle(i).getShowType().equals("7")) && (!adapter.getArticle(i).getShowType().equals("6"))) {
                                    // Ids are compared as strings, the periodical id being turned
                                    // into text first.
                                    if (ad.getLb_periodical_id().equals("" + adapter.getArticle(i).getPeriodicalId())) {
                                        ArticleModel articleModel = new ArticleModel();
                                        articleModel.setImgUrl(ad.getImgUrl());
                                        if (ad.getAdType().equals("1")) {
                                            articleModel.setShowType("3");
                                            articleModel.setDescription(ad.getLinkUrl());
                                        } else if (ad.getAdType().equals("2")) {
                                            // Author and subject ids are parsed as ints; a
                                            // non-numeric id throws inside the posted task.
                                            articleModel.setId(Integer.parseInt(ad.getLbAuthorId()));
                                            articleModel.setShowType("8");
                                        } else if (ad.getAdType().equals("3")) {
                                            articleModel.setId(Integer.parseInt(ad.getLbSubjectId()));
                                            articleModel.setShowType("9");
                                        }
                                        // Position is counted from the first matching post: a
                                        // match at row 4 with index 2 inserts at row 6.
                                        int addIndex = Integer.parseInt(ad.getLb_periodical_index()) + i;
                                        adapter.insertArticle(articleModel, addIndex);
                                        // Stops at the first match, so each ad is inserted once at
                                        // most.
                                        break;
                                    }
                                }
                            }
                        });
                    }
                    // Posted once per ad, after that ad's insertion task.
                    handler.post(() -> adapter.notifyDataSetChanged());
                }
            }
            // The catalog is requested once ads have been handled, even when the ad list is empty.
            ApiEndpoints.getCatalogList(this);
        } else if (url.contains("api/lb_periodical/current")) {
            MagazineModel magazineModel = JSON.parseObject(result, MagazineModel.class);
            if (magazineModel != null) {
                // Binding runs on the main thread through handler.
                handler.post(new MagazineBindRunnable(this, magazineModel));
            }
        } else if (url.contains("api/lb_app_version/app_update")) {
            VersionModel versionModel = JSON.parseObject(result, VersionModel.class);
            // Only links that start with "http" and end with "apk" start the update flow.
            if (versionModel != null && versionModel.getLinkUrl().startsWith("http") && versionModel.getLinkUrl().endsWith("apk")) {
                handler.post(new VersionUpdateTask(this, versionModel));
            }
        } else if (url.contains("api/lb_periodical/index_post")) {
            // Flattens each periodical into a title row, its posts and a tail row; two periodicals
            // with 3 and 2 posts give 5 + 4 = 9 rows.
            MainListModel mainListModel = JSON.parseObject(result, MainListModel.class);
            magazineList.addAll(mainListModel.getData());
            List<ArticleModel> articleList = new ArrayList();
            for (MagazineModel magazineModel : mainListModel.getData()) {
                ArticleModel titleArc = new ArticleModel();
                titleArc.setImgUrl(magazineModel.getImgUrl());
                // The title row carries the periodical's id and image.
                titleArc.setId(magazineModel.getId());
                titleArc.setShowType("6");
                articleList.add(titleArc);
                articleList.addAll(magazineModel.getLbPostList());
                ArticleModel tailArc = new ArticleModel();
                tailArc.setShowType("7");
                articleList.add(tailArc);
            }
            // The page model and rows go to the main thread together.
            handler.post(new MainListUpdateTask(this, mainListModel, articleList));
        } else if (url.contains("api/lb_catalog/catalog_list")) {
            List<ClassificationModel> classificationList = JSON.parseArray(result, ClassificationModel.class);
            // An empty catalog adds no row.
            if (classificationList.size() > 0) {
                handler.post(() -> {
                    adapter.setClassifications(classificationList);
                    ArticleModel articleModel = new ArticleModel();
                    articleModel.setShowType("5");
                    // With 5 rows the catalog row goes in at position 2; with 2 or fewer it goes
                    // first.
                    if (adapter.getItemCount() > 2) {
                        adapter.insertArticle(articleModel, 2);
                    } else {
                        adapter.insertArticle(articleModel, 0);
                    }
                });
                handler.post(() -> adapter.notifyDataSetChanged());
            }
        }
    }

    public void shareImage(SHARE_MEDIA shareType, Bitmap bitmap) {
        UMImage image = new UMImage(this, bitmap);
        // Compresses by JPEG quality when the share SDK needs a smaller image.
        image.compressStyle = UMImage.CompressStyle.QUALITY;
        image.compressFormat = Bitmap.CompressFormat.JPEG;
        new ShareAction(this).setPlatform(shareType).withMedia(image).share();
    }

    private void shareToPlatform(SHARE_MEDIA type) {
        // Resets the status bar to the main background before sharing, as share_close does.
        ImmersionBar.with(this).statusBarColor(AppUtils.isNightModeEnabled() ? R.color.night_mainBackground : R.color.day_mainBackground).statusBarDarkFont(!AppUtils.isNightModeEnabled()).init();
        Bitmap shareBitmap = createShareBitmap();
        shareImage(type, shareBitmap);
        // The panel hides right after the share starts, without waiting for its result.
        viewShare.setVisibility(View.GONE);
        coverShare.setVisibility(View.VISIBLE);
    }

}
