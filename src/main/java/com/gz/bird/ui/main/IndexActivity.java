/*
 * Shows one magazine issue, fetched by the "id" extra, splitting its catalog between a vertical
 * list and a two-column grid, and lets a logged-in user buy, download and open its PDF or share a
 * stitched screenshot of the page. Every network reply arrives in onSuccess, which branches on the
 * request URL. EventBus events drive purchase step by step: a goods lookup opens a pay list, the
 * chosen payment starts an Alipay or WeChat trade, a WeChat result triggers a trade query, and the
 * query reply reloads the issue and user info. Subscriptions exist only between initData and
 * onDestroy, and the download itself runs in DownloadService, whose progress events switch the
 * download controls to the open button.
 */
package com.gz.bird.ui.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.collection.LruCache;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.gz.base.bean.ResponseModel;
import com.gz.bird.R;
import com.gz.bird.model.BusinessModel;
import com.gz.bird.model.ClassificationModel;
import com.gz.bird.model.MagazineModel;
import com.gz.bird.model.UserInfoModel;
import com.gz.bird.model.WxPayModel;
import com.gz.bird.ui.DownloadService;
import com.gz.bird.ui.login.LoginActivity;
import com.gz.common.BrowserPDFViewActivity;
import com.gz.common.IndexSharePop;
import com.gz.common.PayListPop;
import com.gz.common.PersonalPayPop;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import app.base.BaseApplication;
import app.util.UserPrefs;
import app.util.AndroidUtil;
import app.util.ToastUtils;
import app.model.DownloadProgress;
import app.model.CounterModel;
import app.model.OrderVerifyEvent;
import app.model.BusinessHolder;
import app.model.WxPayEvent;
import app.model.TitleModel;
import app.index.ui.IndexMagazineUpdater;
import app.index.ui.PayResultHandler;
import app.index.ui.PayRunnable;
import app.index.ui.ClassificationAdapter;
import app.index.ui.ClassificationListAdapter;
import app.ui.FirstItemTopSpaceDecoration;
import app.ui.SearchRecordDatabase;
import app.ui.ApiEndpoints;
import app.ui.GridSpacingDecoration;
import app.ui.QrCodeUtils;
import app.ui.AppUtils;
import app.ui.BitmapUtils;

import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IndexActivity extends BaseShareActivity {
    /**
     * Catalog entries whose ttype equals this value as text ("1") go to the grid; all others,
     * including entries with an empty ttype, go to the list.
     */
    public static final int DEFAULT_TYPE = 1;
    @BindView(R.id.index_list)
    public RecyclerView allView;
    @BindView(R.id.grid_view)
    public RecyclerView halfView;
    @BindView(R.id.magazines_name)
    public TextView magazinesName;
    @BindView(R.id.magazines_time)
    public TextView magazinesTime;
    @BindView(R.id.pdf_view)
    public View pdf_view;
    @BindView(R.id.down_progressbar)
    public ProgressBar down_progressbar;
    @BindView(R.id.down_progress)
    public TextView down_progress;
    @BindView(R.id.down_pdf)
    public View down_pdf;
    @BindView(R.id.scan_pdf)
    public TextView scan_pdf;
    @BindView(R.id.download_view)
    public View download_view;
    /**
     * Set from the get_one reply and null until then; the download click and the download progress
     * handler both read its id.
     */
    public MagazineModel magazine;
    /**
     * Trade number from the last WeChat create_trade reply; while it stays empty, wxPayEvent sends
     * no trade query.
     */
    public String outTradeNo = "";
    public ClassificationAdapter listAdapter = null;
    public ClassificationListAdapter gridAdapter = null;
    /**
     * Null until the sys_user/info reply arrives; the download click treats null as unknown and
     * refetches it rather than offering purchase.
     */
    public UserInfoModel userInfo;
    /**
     * PDF location, first taken from the magazine reply, then replaced by the locally recorded
     * path once a download reaches 100%.
     */
    public String pdfPath = "";
    /**
     * Built with this activity and handed out through getHandler to code that only holds the
     * activity.
     */
    @SuppressLint("HandlerLeak")
    public Handler payResultHandler = new PayResultHandler(this);

    /**
     * The "id" extra is read back by loadMagazine and again by the login-return path in
     * loginSuccess.
     */
    public static void startWithId(Context context, String id) {
        Intent intent = new Intent(context, IndexActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * The bundle must carry an "id" string, because initView calls loadMagazine, which reads it
     * from the intent extras.
     */
    public static void startWithBundle(Context context, Bundle bundle) {
        Intent intent = new Intent(context, IndexActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_index;
    }

    public static Handler getHandler(IndexActivity activity) {
        return activity.payResultHandler;
    }

    /**
     * Requests the issue by the intent's "id"; the reply is handled by the get_one branch of
     * onSuccess.
     */
    private void loadMagazine() {
        Map<String, String> map = new HashMap<>();
        map.put("id", getIntent().getExtras().getString("id"));
        ApiEndpoints.getPeriodicalOne(map, this);
    }

    /**
     * Rebuilds the whole activity, so initView fetches the issue and user info again from scratch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OrderVerify(OrderVerifyEvent event) {
        recreate();
    }

    /**
     * First purchase step: looks up the goods by tcode, and the reply opens PayListPop in
     * onSuccess.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PayInfo(TitleModel event) {
        Map<String, String> map = new HashMap<>();
        map.put("tcode", event.title);
        ApiEndpoints.getGoodsOne(map, this);
    }

    /**
     * Second purchase step: payType "1" starts an Alipay order, any other value a WeChat trade,
     * with bookType fixed at "1"; magazine must already be loaded because its id is sent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PaySelect(BusinessHolder event) {
        Map<String, String> map = new HashMap<>();
        map.put("tcode", event.getBusiness().getTcode());
        map.put("bookId", magazine.getId() + "");
        map.put("bookType", "1");
        if (event.getBusiness().getPayType().equals("1")) {
            ApiEndpoints.alipayAppPay(map, this);
        } else {
            ApiEndpoints.createTrade(map, this);
        }
    }

    /**
     * The order string returned by the server is handed to PayRunnable, which runs on a new thread
     * rather than the main thread.
     */
    public void payByAlipay(String alipayInfo) {
        PayRunnable payRunnable = new PayRunnable(this, alipayInfo);
        Thread alipayThread = new Thread(payRunnable);
        alipayThread.start();
    }


    @Override
    public void initView() {
        listAdapter = new ClassificationAdapter(this);
        LinearLayoutManager listLayout = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        listLayout.setOrientation(RecyclerView.VERTICAL);
        // Pushes the first list item down by 50dp.
        allView.addItemDecoration(new FirstItemTopSpaceDecoration(AndroidUtil.dipToPx(50)));
        allView.setLayoutManager(listLayout);
        allView.setHasFixedSize(true);
        List<ClassificationModel> datas = new ArrayList<>();
        // Both adapters start empty and are filled by the get_one reply in onSuccess.
        listAdapter.replaceClassifications(datas);
        allView.setAdapter(listAdapter);

        GridLayoutManager gridLayout = new GridLayoutManager(this, 2);
        gridLayout.setOrientation(RecyclerView.VERTICAL);
        GridSpacingDecoration itemDecoration = new GridSpacingDecoration(2, AndroidUtil.dipToPx(10), false);
        halfView.addItemDecoration(itemDecoration);
        halfView.setLayoutManager(gridLayout);
        gridAdapter = new ClassificationListAdapter(this);
        List<ClassificationModel> datas2 = new ArrayList<>();
        gridAdapter.replaceClassifications(datas2);
        halfView.setAdapter(gridAdapter);
        // The issue is always fetched here, user info only when logged in, so userInfo stays null
        // for guests.
        loadMagazine();
        if (UserPrefs.isUserLoggedIn()) {
            ApiEndpoints.getUserInfo(this);
        }
    }

    @Override
    public void initData() {
        // Registration here is undone in onDestroy; the @Subscribe methods receive events only in
        // between.
        EventBus.getDefault().register(this);
    }

    /**
     * Shows progress as a 0–100 percentage; only an exact 100 hides the progress view, shows the
     * open button and reads the PDF path back from the record saved when the download started.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void downPdfProgress(DownloadProgress progress) {
        down_progressbar.setProgress(progress.progress);
        down_progress.setText(progress.progress + "%");
        if (progress.progress == 100) {
            download_view.setVisibility(View.GONE);
            scan_pdf.setVisibility(View.VISIBLE);
            SearchRecordDatabase recordDatabase = new SearchRecordDatabase(this);
            pdfPath = recordDatabase.getMagazine(magazine.getId() + "").getTpdf();
        }

    }

    @Override
    public void initImmersionBar() {
        // Status bar icons turn dark unless night mode is on, keeping them readable over the
        // transparent bar.
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).transparentStatusBar().statusBarDarkFont(!AppUtils.isNightModeEnabled()).init();
    }

    public Bitmap captureScrollView() {
        ScrollView scrollView = findViewById(R.id.scrollView);
        return BitmapUtils.captureScrollView(scrollView);
    }

    public Bitmap captureEndBitmap() {
        return BitmapUtils.captureView(buildShareEndView());
    }

    public Bitmap captureHeadBitmap() {
        return BitmapUtils.captureView(buildShareHeadView());
    }

    /**
     * Return from LoginActivity: value 3, sent from the download click, reloads the issue and user
     * info so purchase state is current; value 4, sent from the open click, opens the PDF; any
     * other value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(CounterModel model) {
        if (model.getValue() == 3) {
            Map<String, String> map = new HashMap<>();
            map.put("id", getIntent().getExtras().getString("id"));
            ApiEndpoints.getPeriodicalOne(map, this);
            ApiEndpoints.getUserInfo(this);
        } else if (model.getValue() == 4) {
            openPdf();
        }
    }

    /**
     * Footer of the share image: a 60dp QR code in a view laid out at the display width and 138dp
     * high, so it can be drawn without being attached to a window.
     */
    public View buildShareEndView() {
        View endView = getLayoutInflater().inflate(R.layout.activity_index_share_bitmap_end, null);
        ImageView qrCodeIv = endView.findViewById(R.id.qrcode_iv);
        Bitmap bitmap = QrCodeUtils.generateQrCode("https://app.magazine.example/page/app_download", AndroidUtil.dipToPx(60), AndroidUtil.dipToPx(60), "UTF-8", "H", "1", Color.BLACK, Color.WHITE);
        qrCodeIv.setImageBitmap(bitmap);
        BitmapUtils.layoutViewSize(endView, getWindowManager().getDefaultDisplay().getWidth(), AndroidUtil.dipToPx(138));
        return endView;
    }

    /**
     * Header of the share image, titled with app name, issue name and issue time joined by "·",
     * copied from the on-screen text views and laid out at display width by 212dp.
     */
    public View buildShareHeadView() {
        View headView = getLayoutInflater().inflate(R.layout.activity_index_share_bitmap_head, null);
        TextView indexName = headView.findViewById(R.id.index_name);
        indexName.setText(getResources().getString(R.string.app_name) + "·" + magazinesName.getText().toString() + "·" + magazinesTime.getText().toString());
        BitmapUtils.layoutViewSize(headView, getWindowManager().getDefaultDisplay().getWidth(), AndroidUtil.dipToPx(212));
        return headView;
    }

    /**
     * On the "google" channel the PDF goes to an external viewer and any failure ends in a toast;
     * on other channels the in-app viewer is tried first and the external viewer is the fallback.
     */
    public void openPdf() {
        try {
            // Prefixing with "" turns a missing CHANNEL into the text "null" instead of throwing.
            if (("" + BaseApplication.instance.params.get("CHANNEL")).equals("google")) {
                File file = new File(pdfPath);
                Uri downUri = Uri.fromFile(file);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    downUri = FileProvider.getUriForFile(IndexActivity.this, "com.gz.bird.fileprovider", file);
                }
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setDataAndType(downUri, "application/pdf");
                startActivity(intent);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            showToast("请先安装PDF浏览软件，谢谢!");
            return;
        }
        try {
            BrowserPDFViewActivity.launch(IndexActivity.this, pdfPath);
        } catch (Exception e) {
            // Same external-viewer intent as the google branch, used only when the in-app viewer
            // fails to launch.
            try {
                File file = new File(pdfPath);
                Uri downUri = Uri.fromFile(file);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    downUri = FileProvider.getUriForFile(IndexActivity.this, "com.gz.bird.fileprovider", file);
                }
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setDataAndType(downUri, "application/pdf");
                startActivity(intent);
            } catch (Exception e1) {
                e1.printStackTrace();
                showToast("请先安装PDF浏览软件，谢谢!");
            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on so the Umeng share SDK can complete a share started by shareImage.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Stitches header, full scroll content and footer into one bitmap, top to bottom, and gives it
     * to the share popup.
     */
    @Override
    public void shareClick() {
        IndexSharePop indexSharePop = new IndexSharePop(this);
        Bitmap bitmaps = BitmapUtils.mergeBitmaps(captureHeadBitmap(), captureScrollView(), captureEndBitmap());
        indexSharePop.setBitmap(bitmaps).showPopupWindow();
    }

    @OnClick({R.id.iv_back, R.id.down_pdf, R.id.scan_pdf, R.id.download_view})
    public void viewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.scan_pdf:
                // Guests go to login with op type 4, which returns through loginSuccess straight
                // to openPdf.
                if (UserPrefs.isUserLoggedIn())
                    openPdf();
                else LoginActivity.startWithOpType(this, 4);
                break;
            case R.id.down_pdf:
                if (UserPrefs.isUserLoggedIn()) {
                    // Parsed as (userInfo known and isForever == 2) or magazine bought; either one
                    // grants the download.
                    if (userInfo != null && userInfo.getIsForever() == 2 || magazine.isBuy()) {
                        AndPermission.with(this)
                                .runtime()
                                .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .rationale((context, permissions, executor) -> executor.execute())
                                .onGranted(permissions -> {
                                    // Hides both buttons and shows progress; the magazine is saved
                                    // locally before the service starts so downPdfProgress can
                                    // read its PDF path back at 100%.
                                    download_view.setVisibility(View.VISIBLE);
                                    down_pdf.setVisibility(View.GONE);
                                    scan_pdf.setVisibility(View.GONE);
                                    SearchRecordDatabase recordDatabase = new SearchRecordDatabase(IndexActivity.this);
                                    List<MagazineModel> magazineModels = new ArrayList<>();
                                    magazineModels.add(magazine);
                                    recordDatabase.saveMagazines(magazineModels);
                                    Intent intents = new Intent(IndexActivity.this, DownloadService.class);
                                    intents.putExtra("magazinesId", magazine.getId() + "");
                                    intents.putExtra("opType", "1");
                                    // From Android O on, a service started for a download in this
                                    // way has to be started as a foreground service.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                        startForegroundService(intents);
                                    } else {
                                        startService(intents);
                                    }
                                })
                                .onDenied(permissions -> {
                                    AndroidUtil.showPermissionDialog(IndexActivity.this, "文件存储权限被您禁止了，无法下载PDF文件，是否去重新设置？", false);
                                })
                                .start();
                    } else {
                        // With user info unknown it is refetched and the user must tap again; with
                        // it known and no access granted, the personal purchase popup opens.
                        if (userInfo == null) {
                            ApiEndpoints.getUserInfo(this);
                        } else {
                            PersonalPayPop popWindow = new PersonalPayPop(this);
                            popWindow.showPopupWindow();
                        }
                    }
                } else {
                    // Guests log in with op type 3, which reloads the issue and user info on
                    // return.
                    LoginActivity.startWithOpType(this, 3);
                }
                break;
            case R.id.download_view:
                // Taps on the progress area are consumed and do nothing.
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxPayEvent(WxPayEvent payEvent) {
        if (AndroidUtil.isNotEmptyString(outTradeNo)) {
            Map<String, String> map = new HashMap<>();
            map.put("outTradeNo", outTradeNo);
            ApiEndpoints.queryTrade(map, this);
        }
    }

    @Override
    public void onError(Map<String, String> params, String url, String error, int code) {
        super.onError(params, url, error, code);
    }

    @Override
    public void onSuccess(Map<String, String> params, String url, String stringBody, int code) {
        if (url.contains("api/v2/lb_periodical/get_one")) {
            magazine = JSON.parseObject(stringBody, MagazineModel.class);
            List<ClassificationModel> gridItems = new ArrayList<>();
            List<ClassificationModel> listItems = new ArrayList<>();
            for (ClassificationModel model : magazine.getLbCatalogList()) {
                if (AndroidUtil.isNotEmptyString(model.getTtype()) && model.getTtype().equals(DEFAULT_TYPE + "")) {
                    gridItems.add(model);
                } else {
                    listItems.add(model);
                }
            }
            // Pad the two-column grid to an even item count with an empty entry
            if (gridItems.size() > 0 && gridItems.size() % 2 != 0) {
                // The blank is inserted before the last entry: three items A, B, C become A, B,
                // blank, C.
                gridItems.add(gridItems.size() - 1, new ClassificationModel());
            }
            pdfPath = magazine.getTpdf();
            listAdapter.replaceClassifications(listItems);
            gridAdapter.replaceClassifications(gridItems);
            // The issue's text views are refreshed by IndexMagazineUpdater, posted to the handler.
            handler.post(new IndexMagazineUpdater(this));
        } else if (url.contains("api/zfb/alipay_trade_app_pay")) {
            payByAlipay(stringBody);
        } else if (url.contains("api/wx/create_trade")) {
            WxPayModel model = JSON.parseObject(stringBody, WxPayModel.class);
            outTradeNo = model.getOutTradeNo();
            payWechat(model.getAppid(), model.getPartnerId(), model.getPrepayid(), model.getNoncestr(), model.getTimestamp(), model.getPackageStr(), model.getSign());
        } else if (url.contains("api/zfb/alipay_trade_query") || url.contains("api/wx/query_trade")) {
            // Both payment queries end here: the server message is shown, then the issue and user
            // info are reloaded so paid access takes effect.
            ResponseModel responseModel = JSON.parseObject(stringBody, ResponseModel.class);
            handler.post(() -> {
                ToastUtils.getInstance().showLongText(responseModel.getMessage());
            });
            loadMagazine();
            ApiEndpoints.getUserInfo(this);
        } else if (url.contains("api/lb_goods/get_one")) {
            BusinessModel model = JSON.parseObject(stringBody, BusinessModel.class);
            handler.post(() -> {
                PayListPop popWindow = new PayListPop(this);
                popWindow.setBusinessModel(model).showPopupWindow();
            });
        } else if (url.contains("api/sys_user/info")) {
            userInfo = JSON.parseObject(stringBody, UserInfoModel.class);
        }
    }

    /**
     * Fills a WeChat pay request from the signed fields of the create_trade reply and sends it
     * through the WeChat SDK.
     */
    public void payWechat(String appid, String partnerid, String prepayid, String noncestr, String timestamp, String packageStr, String sign) {
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        PayReq req = new PayReq();
        req.appId = appid;
        req.partnerId = partnerid;
        req.prepayId = prepayid;
        req.nonceStr = noncestr;
        req.timeStamp = timestamp;
        req.packageValue = packageStr;
        req.sign = sign;
        req.extData = "app data";
        api.sendReq(req);
    }

    /**
     * Shares the bitmap to the chosen platform as a JPEG image, compressed by quality.
     */
    public void shareImage(SHARE_MEDIA shareMedia, Bitmap bitmap) {
        UMImage image = new UMImage(this, bitmap);
        image.compressStyle = UMImage.CompressStyle.QUALITY;
        image.compressFormat = Bitmap.CompressFormat.JPEG;
        new ShareAction(this).setPlatform(shareMedia).withMedia(image).share();
    }


    /**
     * Renders every adapter item, off-screen ones included, into one tall bitmap: each item gets a
     * fresh holder, is bound, measured at the RecyclerView width with free height, laid out and
     * drawn into its drawing cache. Returns null when there is no adapter.
     */
    public static Bitmap captureRecyclerView(RecyclerView recyclerView) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        Bitmap bigBitmap = null;
        if (adapter != null) {
            int size = adapter.getItemCount();
            int height = 0;
            Paint paint = new Paint();
            int iHeight = 0;
            final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
            // Use 1/8th of the available memory for this memory cache.
            final int cacheSize = maxMemory / 8;
            // Keys are item positions as strings, so each position holds at most one bitmap.
            LruCache<String, Bitmap> bitmapCache = new LruCache<>(cacheSize);
            for (int i = 0; i < size; i++) {
                RecyclerView.ViewHolder holder = adapter.createViewHolder(recyclerView, adapter.getItemViewType(i));
                adapter.onBindViewHolder(holder, i);
                holder.itemView.measure(
                        View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                holder.itemView.layout(0, 0, holder.itemView.getMeasuredWidth(), holder.itemView.getMeasuredHeight());
                holder.itemView.setDrawingCacheEnabled(true);
                holder.itemView.buildDrawingCache();
                Bitmap drawingCache = holder.itemView.getDrawingCache();
                if (drawingCache != null) {
                    bitmapCache.put(String.valueOf(i), drawingCache);
                }
                // The total counts items without a drawing cache too; since those are skipped when
                // drawing, their height is left blank at the bottom.
                height += holder.itemView.getMeasuredHeight();
            }
            // Width is the RecyclerView's measured width; a zero width or a zero total height
            // makes createBitmap throw.
            bigBitmap = Bitmap.createBitmap(recyclerView.getMeasuredWidth(), height, Bitmap.Config.ARGB_8888);
            Canvas bigCanvas = new Canvas(bigBitmap);
            Drawable lBackground = recyclerView.getBackground();
            // Only a plain color background is painted beneath the items; any other drawable
            // leaves the bitmap transparent.
            if (lBackground instanceof ColorDrawable) {
                ColorDrawable lColorDrawable = (ColorDrawable) lBackground;
                int lColor = lColorDrawable.getColor();
                bigCanvas.drawColor(lColor);
            }
            // Items are drawn top to bottom in adapter order, and each bitmap is recycled right
            // after drawing. An item without a drawing cache (e.g. of zero height) is left out.
            for (int i = 0; i < size; i++) {
                Bitmap bitmap = bitmapCache.get(String.valueOf(i));
                if (bitmap == null) {
                    continue;
                }
                bigCanvas.drawBitmap(bitmap, 0f, iHeight, paint);
                iHeight += bitmap.getHeight();
                bitmap.recycle();
            }
        }
        return bigBitmap;
    }
}
