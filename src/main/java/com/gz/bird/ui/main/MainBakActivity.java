/*
 * Runs the app's home screen: a pull-to-refresh article list, a two-level header that reveals the
 * current magazine cover, and a share panel that draws a separate share layout into a bitmap.
 * onCreate applies the day or night theme, binds the views, sets up the list and refresh layout,
 * and sends the index and update requests. Responses come back through onSuccess and onError,
 * which pick the request by URL, parse the JSON, and post every view or adapter change to the
 * main-thread handler; the ad response also sends the next request. Paging state lives in pageNo
 * and pageSize, which listener helpers reach through the static accessors. A NightModeEvent
 * subscription, active from onStart until onDestroy, recolours views and list rows in place.
 */
package com.gz.bird.ui.main;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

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
import com.gz.bird.model.MagazineModel;
import com.gz.bird.model.MainListModel;
import com.gz.bird.model.VersionModel;
import com.gz.bird.ui.personal.PersonalActivity;
import com.gz.common.APP;
import com.gz.common.BrowserActivity;
import com.gz.common.CustomRoundAngleImageView;
import com.gz.common.GlideApp;
import com.scwang.smart.refresh.header.TwoLevelHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import app.util.AndroidUtil;
import app.util.ApiCallback;
import app.util.ToastUtils;
import app.splash.ScreenSetup;
import app.model.NightModeEvent;
import app.index.ui.ArticleAdapter;
import app.index.ui.MagazineHeaderUpdater;
import app.index.ui.MainRefreshFinisher;
import app.index.ui.MainBakItemClickListener;
import app.index.ui.MainListUpdater;
import app.index.ui.MainRefreshListener;
import app.index.ui.SecondFloorShowListener;
import app.index.ui.VersionUpdateTask;
import app.ui.ApiEndpoints;
import app.ui.AppUtils;
import app.ui.BitmapUtils;
import app.ui.FirstItemTopSpaceDecoration;
import app.ui.QrCodeUtils;
import app.ui.UpdateManager;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainBakActivity extends FragmentActivity implements ScreenSetup, ApiCallback {

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout mainRefresh;

    @BindView(R.id.view_share)
    public View viewShare;
    @BindView(R.id.view_cover)
    public View viewCover;
    @BindView(R.id.cover_share)
    public View coverShare;
    @BindView(R.id.magazines_name)
    public TextView magazines_name;
    @BindView(R.id.index_logo)
    public View index_logo;
    @BindView(R.id.magazines_time)
    public TextView magazines_time;
    @BindView(R.id.text_logo)
    public View text_logo;
    @BindView(R.id.header)
    public TwoLevelHeader header;
    @BindView(R.id.magazines_img)
    public CustomRoundAngleImageView magazinesImg;
    @BindView(R.id.article_list)
    public TextView articleList;

    @BindView(R.id.scrollView)
    public ScrollView scrollView;
    @BindView(R.id.bird_tips_view)
    public View bird_tips_view;
    @BindView(R.id.tips1)
    public TextView tips1;
    @BindView(R.id.tips2)
    public TextView tips2;
    @BindView(R.id.share_copy)
    public ImageView share_copy;
    /**
     * onCreate inflates this layout before ButterKnife.bind, so it must contain every id bound
     * above, or binding throws.
     */
    @Override
    public int getLayoutId(){return R.layout.activity_main;}

    // 首页文章列表
    @BindView(R.id.index_list)
    public RecyclerView mLvArticle;

    /**
     * The Handler is created with the activity on the main thread, so posted runnables run on the
     * UI thread; every response path goes through it before touching views or the adapter.
     */
    public Handler handler = new Handler();
    public ArticleAdapter adapter = null;

    /**
     * Every index page's magazines are appended here; nothing in this class clears the list.
     */
    public List<MagazineModel> magazineList = new ArrayList<>();


    /**
     * Paging starts at page 1 with 4 magazines per request; initData sends both values as strings.
     */
    public int pageNo = 1;
    public int pageSize = 4;

    /**
     * Each ad response replaces this list wholesale.
     */
    public List<AdModel> adList = new ArrayList<>();

    // 供分页监听器读写页码
    public static int getPageNo(MainBakActivity activity) {
        return activity.pageNo;
    }

    public static int incrementPageNo(MainBakActivity activity) {
        // This is a post-increment, so it returns the page before the change: with pageNo 1 it
        // returns 1 and leaves 2.
        return activity.pageNo++;
    }

    public static int decrementPageNo(MainBakActivity activity) {
        // Also returns the old value: with pageNo 2 it returns 2 and leaves 1.
        return activity.pageNo--;
    }

    public static int getPageSize(MainBakActivity activity) {
        return activity.pageSize;
    }

    @OnClick({R.id.cover_share, R.id.index_logo, R.id.second_floor_content, R.id.view_cover, R.id.text_logo,R.id.share_close, R.id.share_copy, R.id.magazines_text_view, R.id.share_more, R.id.share_wx, R.id.share_sina, R.id.share_qq,R.id.share_moments})
    public void btnClick(View view) {
        // One handler serves every id listed in @OnClick; the four platform buttons all go through
        // shareToPlatform.
        switch (view.getId()) {
            case R.id.cover_share:
                // Opening the share panel hides the cover button and switches the status bar to
                // the share colour with light text.
                coverShare.setVisibility(View.GONE);
                ImmersionBar.with(this).statusBarColor(R.color.share_status_night_color).statusBarDarkFont(false).init();
                viewShare.setVisibility(View.VISIBLE);
                break;
            case R.id.index_logo:
            case R.id.magazines_text_view:
                PersonalActivity.start(this);
                break;
            case R.id.second_floor_content:
            case R.id.view_cover:
                // Tapping the second-floor content or the cover closes the two-level header.
                header.finishTwoLevel();
                break;
            case R.id.text_logo:

                break;

            case R.id.share_close:
                // Restores the status bar to the theme background; the font is dark only in day
                // mode.
                ImmersionBar.with(this).statusBarColor(AppUtils.isNightModeEnabled() ? R.color.night_mainBackground : R.color.day_mainBackground).statusBarDarkFont(!AppUtils.isNightModeEnabled()).init();
                viewShare.setVisibility(View.GONE);
                coverShare.setVisibility(View.VISIBLE);
                break;
            case R.id.share_copy:
                // 保存到本地
                if (AndroidUtil.isNotEmptyString(saveShareImage())) {
                    ToastUtils.getInstance().showLongText("期刊封面已保存至相册");
                }

                break;

            case R.id.share_more:
                // 更多分享

                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                // The image is written before the chooser opens; on an empty path the case breaks
                // early and the share panel stays open.
                String saveFilePath = saveShareImage();
                if (!AndroidUtil.isNotEmptyString(saveFilePath)) {
                    break;
                }
                // The authority is the package name plus ".fileprovider", which must match a
                // provider the app declares; the content URI lets the receiving app read the file.
                Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(saveFilePath));
                //设置图片路径,uri 为Uri对象
                intent.putExtra(Intent.EXTRA_STREAM,uri);
                intent.setType("image/*"); // 分享文件
                startActivity(Intent.createChooser(intent,"分享到"));

                // The panel closes as soon as the chooser starts, not when sharing finishes.
                viewShare.setVisibility(View.GONE);
                coverShare.setVisibility(View.VISIBLE);
                break;

            case R.id.share_wx:
                // 微信分享
                shareToPlatform(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.share_sina:
                // sina 分享
                shareToPlatform(SHARE_MEDIA.SINA);
                break;
            case R.id.share_qq:
                // qq  分享
                shareToPlatform(SHARE_MEDIA.QQ);
                break;
            case R.id.share_moments:
                // 微信朋友圈分享
                shareToPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            default:
                break;
        }
    }


    @Override
    public void initView() {
        LinearLayoutManager mLayoutManager = new MainLinearLayoutManager(this);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mLvArticle.addItemDecoration(new FirstItemTopSpaceDecoration(AndroidUtil.dipToPx(20.0F)));
        mLvArticle.setLayoutManager(mLayoutManager);
        mLvArticle.setHasFixedSize(true);
        mLvArticle.setNestedScrollingEnabled(false);


        // The adapter reads night mode once here; later switches reach it through setNightMode in
        // nightModeChange.
        adapter = new ArticleAdapter(this, AppUtils.isNightModeEnabled());
        // 点击事件
        adapter.setItemClickListener(new MainBakItemClickListener(this));
        mLvArticle.setAdapter(adapter);


        // With a trigger rate of 0.9, a refresh fires once the pull reaches 90% of the header
        // height.
        mainRefresh.setHeaderTriggerRate(0.9f);
        // The second primary colour here is the agreement colour; nightModeChange later sets it to
        // the index-magazines colour instead.
        mainRefresh.setPrimaryColorsId(new int[]{AppUtils.isNightModeEnabled() ? R.color.night_mainBackground : R.color.day_mainBackground, AppUtils.isNightModeEnabled() ? R.color.night_agreement_color : R.color.day_agreement_color});

        // MainRefreshListener receives the refresh, load-more and header-movement callbacks and
        // uses this activity for paging and list updates.
        mainRefresh.setOnMultiListener(new MainRefreshListener(this));

        // 显示
        header.setOnTwoLevelListener(new SecondFloorShowListener(this));

        // autoRefresh starts the first refresh through the listener, and resetNoMoreData makes
        // load-more available again.
        mainRefresh.autoRefresh();
        mainRefresh.resetNoMoreData();

        // 权限申请
        AndPermission.with(this).runtime()
                         .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION)
                         .rationale((context, list, action) -> action.execute())
                         .onGranted(list -> {

                         })
                         .onDenied(list -> {
                             // The rationale step above always continues, so the user only hears
                             // of a denial here, through the default permission dialog; a grant
                             // needs no action.
                             AndroidUtil.showDefaultPermissionDialog(this);
                         })
                         .start();

        share_copy.setImageResource(R.drawable.share_down);

    }

    /**
     * EventBus delivers this on the main thread, and only while the activity is registered, from
     * onStart until onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void nightModeChange(NightModeEvent nightModeEvent) {
        adapter.setNightMode(AppUtils.isNightModeEnabled());
        ImmersionBar.with(this).statusBarColor(AppUtils.isNightModeEnabled() ? R.color.night_mainBackground : R.color.day_mainBackground).statusBarDarkFont(!AppUtils.isNightModeEnabled()).init();
        // Rows of view type 5, 3 or 6 are left as they are; every other row is rebound one at a
        // time so it picks up the new colours.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItemViewType(i) != 5 && adapter.getItemViewType(i) != 3&& adapter.getItemViewType(i) != 6) {
                adapter.notifyItemChanged(i);
            }
        }

        mainRefresh.setPrimaryColorsId(new int[]{AppUtils.isNightModeEnabled() ? R.color.night_mainBackground : R.color.day_mainBackground, AppUtils.isNightModeEnabled() ? R.color.night_index_magazines : R.color.day_index_magazines});
        magazines_name.setTextColor(getColorInt(AppUtils.isNightModeEnabled() ? R.color.night_index_magazines : R.color.day_index_magazines));
        tips1.setTextColor(getColorInt(AppUtils.isNightModeEnabled() ? R.color.night_index_magazines : R.color.day_index_magazines));
        tips2.setTextColor(getColorInt(AppUtils.isNightModeEnabled() ? R.color.night_index_magazines : R.color.day_index_magazines));
        index_logo.setBackgroundResource(!AppUtils.isNightModeEnabled() ? R.drawable.day_index_logo :  R.drawable.night_index_logo);
        magazines_time.setTextColor(getColorInt(!AppUtils.isNightModeEnabled() ? R.color.day_index_magazines : R.color.night_index_magazines));
        text_logo.setBackgroundResource(AppUtils.isNightModeEnabled() ? R.drawable.night_index_text_logo : R.drawable.day_index_text_logo);

        header.setBackgroundResource(AppUtils.isNightModeEnabled() ? R.color.night_mainBackground : R.color.day_mainBackground);
        scrollView.setBackgroundResource(AppUtils.isNightModeEnabled() ? R.color.night_mainBackground : R.color.day_mainBackground);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to UMShareAPI so that shares started from platform activities can
        // finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        // After the user returns with RESULT_OK from the install-permission request, installation
        // is tried again.
        if (resultCode == RESULT_OK && requestCode == AndroidUtil.REQUEST_CODE_INSTALL) {
            UpdateManager.checkInstallPermissionAndInstall(this);
        }
    }

    @Override
    public void onBackPressed() {
        // In the TwoLevel state, back closes the header instead of counting toward exit.
        if (mainRefresh.getState() == RefreshState.TwoLevel) {
            header.finishTwoLevel();
        } else {
            Long curTime = System.currentTimeMillis();
            // Two presses within 3000 ms exit. A press at 10000 shows the toast and stores 10000;
            // a press at 12000 gives a gap of 2000, so the activity finishes; a press at 14000
            // instead gives 4000 and shows the toast again.
            if (curTime - lastBackTime > 3 * 1000) {
                // 提示退出应用
                ToastUtils.getInstance().showLongText("再按一次退出应用");
                lastBackTime = curTime;
                return;
            }

            finish();
        }
    }

    /**
     * Starts at 0, so the first press is always more than 3000 ms after it and only shows the
     * toast.
     */
    public Long lastBackTime = 0L;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so the inflated layout uses day or night
        // attributes.
        setTheme(AppUtils.isNightModeEnabled() ? R.style.NightTheme : R.style.DayTheme);
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(!AppUtils.isNightModeEnabled()).init();
        setContentView(getLayoutId());
        // Binding must come before initView, which uses the bound fields straight away.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration happens in onStart, guarded by isRegistered because onStart can run many
        // times, so a single unregister here is enough.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Captures the scroll view of a freshly built share layout into a bitmap with the day
     * background colour, whatever the current mode; createShareView already lays that layout out
     * at display size.
     */
    public Bitmap captureScrollView(){
        View scrollView = createShareView().findViewById(R.id.scrollView);
        BitmapUtils.layoutViewSize(scrollView, getWindowManager().getDefaultDisplay().getWidth(), getWindowManager().getDefaultDisplay().getHeight());
        ScrollView shareScrollView = (ScrollView) createShareView().findViewById(R.id.scrollView);
        return BitmapUtils.captureScrollViewWithBackground(shareScrollView, R.color.day_mainBackground);
    }

    public String saveShareImage(){
        // Callers treat an empty result from isNotEmptyString as failure and skip the toast or the
        // share.
        return BitmapUtils.saveBitmap(this, captureScrollView(), "share_magazines");
    }

    public View createShareView(){
        // Inflated with a null parent, the view is not attached to the window, so it has to be
        // measured and laid out by hand before it can be drawn.
        View shareView = getLayoutInflater().inflate(R.layout.main_share_bitmap, null);
        ImageView qrCodeImage = shareView.findViewById(R.id.qrcode_iv);
        CustomRoundAngleImageView magazinesImg = shareView.findViewById(R.id.magazines_img);
        TextView articleList = shareView.findViewById(R.id.article_list);

        // Copies the on-screen article text, and loads the cover URL that is kept in the visible
        // magazinesImg's tag; with no tag, "" + null gives "null".
        articleList.setText(this.articleList.getText());
        GlideApp.loadImage("" + this.magazinesImg.getTag(), this, magazinesImg);
        // Draws the fixed download link as a QR code, 60dp square, black on white.
        qrCodeImage.setImageBitmap(QrCodeUtils.generateQrCode("https://download.example/page/app_download", AndroidUtil.dipToPx(60.0F), AndroidUtil.dipToPx(60.0F), "UTF-8", "H", "1", Color.BLACK, Color.WHITE));
        BitmapUtils.layoutViewSize(shareView, getWindowManager().getDefaultDisplay().getWidth(), getWindowManager().getDefaultDisplay().getHeight());
        return shareView;
    }

    public int getColorInt(int color){
        // Uses the single-argument Resources.getColor, which ignores the theme.
        return getResources().getColor(color);
    }


    @Override
    public void initData() {
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", "" + pageNo);
        params.put("pageSize", "" + pageSize);
        // The index response reaches onSuccess with a URL containing
        // "api/lb_periodical/index_post"; a failure ends the refresh in onError.
        ApiEndpoints.getPeriodicalIndexPost(params, this);
        // The update check runs at the same time and also answers through onSuccess, told apart by
        // URL.
        ApiEndpoints.checkAppUpdate(this);

        // APP.channel holds a link whose query may carry an article id. For "x?id=42&from=a" the
        // id is 42 and that article opens. The field is then cleared so the link opens only once.
        if (AndroidUtil.isNotEmptyString(APP.channel)) {
            Map<String, String> map = parseQuery(APP.channel);
            try {
                // A missing id makes parseInt(null) throw NumberFormatException as well, so that
                // case is caught too.
                BrowserActivity.startByArticleId(this, Integer.parseInt(map.get("id")));
            } catch (NumberFormatException e) {
                // a link without a numeric id opens no article
            }
            APP.channel = "";
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, MainBakActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onError(Map<String, String> params, String url, String json, int status) {
        // Only a failed index request ends the refresh animation; other failures change nothing.
        if (url.contains("api/lb_periodical/index_post")) {
            handler.post(new MainRefreshFinisher(this));

        }
    }
    private Map<String, String> parseQuery(String url) {

        // Takes everything after the first '?'. With no '?', indexOf gives -1, so the whole string
        // is used. Pairs are split on '&' and then on '=', and a key without '=' maps to "". For
        // example "a?id=7&k" gives {id=7, k=""}.
        String param = url.substring(url.indexOf("?") + 1);
        Map<String, String> map = new HashMap<>();
        if (param.contains("&")) {
            String[] strs = param.split("&");
            for (String str : strs) {
                String[] singleStr = str.split("=");
                map.put(singleStr[0], singleStr.length > 1 ? singleStr[1] : "");
            }
        } else {
            String[] strs = param.split("=");
            map.put(strs[0], strs.length > 1 ? strs[1] : "");
        }

        return map;
    }

    @Override
    public void onSuccess(Map<String, String> params, String url, String json, int status) {
        // For each ad that has a periodical id and an index, a posted task looks for the first row
        // from that periodical, skipping show types 3, 5, 6, 7, 8 and 9, and inserts the ad at
        // that row plus the ad's index. If the match is row 4 and the index is "2", the ad goes to
        // row 6.
        if (url.contains("api/lb_ad/get_index_ad")) {
            adList = JSON.parseObject(json, AdListModel.class).getData();
            if (adList.size() > 0) {
                for (AdModel ad : adList) {
                    if (AndroidUtil.isNotEmptyString(ad.getLb_periodical_id()) && AndroidUtil.isNotEmptyString(ad.getLb_periodical_index())) {
                        handler.post(() -> {
                            // These tasks run after the whole response is parsed and in posting
                            // order, so an earlier insertion shifts the rows a later ad sees.
                            for (int i = 0; i < adapter.getItemCount(); i++) {
                                if (adapter.getArticle(i).getShowType().equals("3")|| adapter.getArticle(i).getShowType().equals("5")|| adapter.getArticle(i).getShowType().equals("9")|| adapter.getArticle(i).getShowType().equals("8")|| adapter.getArticle(i).getShowType().equals("7") || adapter.getArticle(i).getShowType().equals("6")) {
                                    continue;
                                }

                                if (ad.getLb_periodical_id().equals("" + adapter.getArticle(i).getPeriodicalId())) {
                                    // 添加到首页列表中
                                    ArticleModel article = new ArticleModel();
                                    article.setImgUrl(ad.getImgUrl());
                                    // Ad type 1 becomes show type 3 with the link kept in the
                                    // description; type 2 carries an author id as show type 8;
                                    // type 3 carries a subject id as show type 9.
                                    if (ad.getAdType().equals("1")) {
                                        article.setShowType("3");
                                        article.setDescription(ad.getLinkUrl());

                                    } else if (ad.getAdType().equals("2")) {
                                        article.setId(Integer.parseInt(ad.getLbAuthorId()));
                                        article.setShowType("8");
                                    } else if (ad.getAdType().equals("3")) {
                                        article.setId(Integer.parseInt(ad.getLbSubjectId()));
                                        article.setShowType("9");

                                    }
                                    int position = Integer.parseInt(ad.getLb_periodical_index()) + i;

                                    adapter.insertArticle(article, position);

                                    break;
                                }
                            }
                        });
                    }
                    // A full refresh is posted once per ad, after that ad's insertion task.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // 数据刷新
                            adapter.notifyDataSetChanged();
                        }
                    });

                }
            }
            // Whatever the ads contained, the ad response always goes on to request the current
            // periodical.
            ApiEndpoints.getCurrentPeriodical(this);
        } else if (url.contains("api/lb_periodical/current")) {
            MagazineModel magazine = JSON.parseObject(json, MagazineModel.class);
            if (magazine != null) {
                handler.post(new MagazineHeaderUpdater(this, magazine));
            }
        } else if (url.contains("api/lb_app_version/app_update")) {
            VersionModel versionModel = JSON.parseObject(json, VersionModel.class);
            // An update is offered only when the link starts with "http" and ends with "apk".
            if (versionModel != null && versionModel.getLinkUrl().startsWith("http") && versionModel.getLinkUrl().endsWith("apk")) {
                handler.post(new VersionUpdateTask(this, versionModel));
            }
        } else if (url.contains("api/lb_periodical/index_post")) {
            MainListModel toDayArticleList = JSON.parseObject(json, MainListModel.class);
            magazineList.addAll(toDayArticleList.getData());
            List articleList = new ArrayList<>();
            // Each magazine becomes a show-type-6 header row holding its image and id, then its
            // posts, then a show-type-7 separator. Two magazines with 3 posts each make 10 rows.
            for (MagazineModel mag : toDayArticleList.getData()) {
                ArticleModel article = new ArticleModel();
                article.setImgUrl(mag.getImgUrl());
                article.setId(mag.getId());
                article.setShowType("6");
                articleList.add(article);
                articleList.addAll(mag.getLbPostList());

                // 增加分割样式item
                ArticleModel item = new ArticleModel();
                item.setShowType("7");
                articleList.add(item);
            }


            handler.post(new MainListUpdater(this, toDayArticleList, articleList));
        } else if (url.contains("api/lb_catalog/catalog_list")) {
            // The show-type-5 classification row goes in at position 2 when the list has more than
            // two rows, and otherwise at the top.
            List classifications = JSON.parseArray(json, ClassificationModel.class);
            if (classifications.size() > 0) {
                handler.post(() -> {
                    adapter.setClassifications(classifications);
                    ArticleModel article = new ArticleModel();
                    article.setShowType("5");
                    if (adapter.getItemCount() > 2) {
                        adapter.insertArticle(article, 2);
                    } else {
                        adapter.insertArticle(article, 0);
                    }
                });

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        }
    }

    public void shareImage(SHARE_MEDIA shareMedia, Bitmap bitmap){
        UMImage image = new UMImage(this,  bitmap);//bitmap文件
        // The bitmap is handed to the share library for JPEG quality compression.
        image.compressStyle = UMImage.CompressStyle.QUALITY;
        image.compressFormat = Bitmap.CompressFormat.JPEG;
        new ShareAction(this).setPlatform(shareMedia).withMedia( image ).share();
    }

    private void shareToPlatform(SHARE_MEDIA platform) {
        // The status bar is restored before the capture; the panel closes once the image has been
        // handed to ShareAction.
        ImmersionBar.with(this).statusBarColor(AppUtils.isNightModeEnabled() ? R.color.night_mainBackground : R.color.day_mainBackground).statusBarDarkFont(!AppUtils.isNightModeEnabled()).init();
        shareImage(platform, captureScrollView());
        viewShare.setVisibility(View.GONE);
        coverShare.setVisibility(View.VISIBLE);
    }
}
