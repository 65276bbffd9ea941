/*
 * Shows one library book as a PDF page and lets the user pay for it, download it and open it.
 * Every network reply arrives in onSuccess, which picks a branch by request path; EventBus events
 * for the pay choice, login result, WeChat result, download progress and order check start the
 * next step. A logged-in start fetches user info first, and that reply then asks for the book, so
 * userInfo is set before book arrives. The download tap saves the book to the local database, and
 * the progress handler later reads the PDF path back from it. EventBus registration is made in
 * initData and dropped in onDestroy.
 */
package com.gz.bird.ui.library;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.gz.base.bean.ResponseModel;
import com.gz.base.util.log.Logger;
import com.gz.bird.R;
import com.gz.bird.model.BusinessModel;
import com.gz.bird.model.LibBookModel;
import com.gz.bird.model.PayBookModel;
import com.gz.bird.model.UserInfoModel;
import com.gz.bird.model.WxPayModel;
import com.gz.bird.ui.DownloadService;
import com.gz.bird.ui.login.LoginActivity;
import com.gz.common.BrowserPDFViewActivity;
import com.gz.common.LibPDFPayPop;
import com.gz.common.PayListPop;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yanzhenjie.permission.AndPermission;

import app.base.BaseApplication;
import app.library.listener.AlipayPayTask;
import app.library.listener.PdfDetailPoster;
import app.library.listener.PdfDetailUpdater;
import app.model.BusinessHolder;
import app.model.CounterModel;
import app.model.DownloadProgress;
import app.model.OrderVerifyEvent;
import app.model.TitleModel;
import app.model.WxPayEvent;
import app.ui.ApiEndpoints;
import app.ui.AppUtils;
import app.ui.BaseActivity;
import app.ui.SearchRecordDatabase;
import app.util.AndroidUtil;
import app.util.ToastUtils;
import app.util.UserPrefs;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

public class LibPdfDetailActivity extends BaseActivity {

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

    @BindView(R.id.pdf_img)
    public ImageView pdfImage;

    /**
     * Read from the intent in initView, then sent with the detail request, both pay requests and
     * the download service intent.
     */
    public String bookId;
    /**
     * Filled only by the WeChat create_trade reply; while it is still empty, wxPayEvent sends no
     * query. recreate() builds a new instance, so the value starts empty again.
     */
    public String outTradeNo = "";
    /**
     * Null until the book detail reply arrives; the download tap does nothing while it is null.
     */
    public LibBookModel book;
    public static final int REQUEST_CODE_LOGIN_ONLY = 1;
    /**
     * Set only when download progress reaches 100; openPdf uses it as a local file path.
     */
    public String pdfPath = "";
    /**
     * Stays null when logged out or until the user info reply is parsed.
     */
    public UserInfoModel userInfo;

    /**
     * Handler built around this activity; other classes reach it through the static getHandler
     * below.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler2 = new PdfDetailPoster(this);

    public static Handler getHandler(LibPdfDetailActivity activity) {
        return activity.handler2;
    }


    /**
     * The reply is handled by the lb_book/get_one branch of onSuccess, which stores book and posts
     * PdfDetailUpdater.
     */
    private void requestBookDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("", bookId);
        ApiEndpoints.getBookOne(params, this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OrderVerify(OrderVerifyEvent event) {
        // Recreating reruns initView, so user info and the book are fetched again and the page
        // reflects the verified order.
        recreate();
    }

    /**
     * 支付方式选择
     **/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PayInfo(TitleModel title) {
        // The reply comes back on the lb_goods/get_one path, where onSuccess opens a PayListPop
        // with the parsed goods.
        Map<String, String> params = new HashMap<>();
        params.put("tcode", title.title);
        ApiEndpoints.getGoodsOne(params, this);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PaySelect(BusinessHolder businessHolder) {
        // Both trade requests carry the goods tcode, this book's id and book type "2"; the Alipay
        // reply goes to startAlipayPay and the WeChat reply to sendWxPayRequest.
        Map<String, String> params = new HashMap<>();
        params.put("tcode", businessHolder.getBusiness().getTcode());
        params.put("bookId", bookId);
        params.put("bookType", "2");
        // 支付类型 "1" 走支付宝，其余走微信
        if (businessHolder.getBusiness().getPayType().equals("1")) {
            ApiEndpoints.alipayAppPay(params, this);
        } else {
            ApiEndpoints.createTrade(params, this);
        }
    }
    /**
     * Copies the seven server-signed fields from the create_trade reply into a PayReq and hands it
     * to the WeChat SDK; the outcome comes back separately as a WxPayEvent.
     */
    public void sendWxPayRequest(final String appid, final String partnerid, final String prepayid, final String noncestr, final String timestamp, final String packageValue, final String sign) {

        IWXAPI wxapi = WXAPIFactory.createWXAPI(this, "");

        PayReq request = new PayReq();
        request.appId = appid;
        request.partnerId = partnerid;
        request.prepayId= prepayid;
        request.nonceStr = noncestr;
        request.timeStamp = timestamp;
        request.packageValue = packageValue;
        request.sign= sign;
        request.extData	= "app data";
        wxapi.sendReq(request);
    }


    /**
     * Runs AlipayPayTask with the raw reply on a new thread rather than on the calling thread.
     */
    public void startAlipayPay(String response) {
        Runnable runnable = new AlipayPayTask(this,response);
        Thread mThread = new Thread(runnable);
        mThread.start();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_lib_pdf_detail;
    }

    @Override
    public void initView() {
        // Reads the id under the same key that startWithId uses, so the launching intent must
        // carry extras.
        bookId = getIntent().getExtras().getString("");

        // When logged in, the user info reply triggers requestBookDetail, so the membership check
        // has userInfo by the time book is set.
        if (UserPrefs.isUserLoggedIn()) {
            ApiEndpoints.getUserInfo(this);
        } else {
            requestBookDetail();
        }

    }

    @Override
    public void initData() {
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    /**
     * For example, progress 42 sets the bar to 42 and the text to "42%"; only exactly 100 swaps
     * the download panel for the view button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void downPdfProgress(DownloadProgress progress) {
        down_progressbar.setProgress(progress.progress);
        down_progress.setText(progress.progress + "%");
        if (progress.progress == 100) {
            download_view.setVisibility(View.GONE);
            scan_pdf.setVisibility(View.VISIBLE);
            SearchRecordDatabase database = new SearchRecordDatabase(this);
            // Reads back the row the download tap saved under this bookId to get the local PDF
            // path.
            LibBookModel book = database.getLibBook(bookId);
            pdfPath = book.getPdf();
        }
    }
    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .transparentStatusBar()
                .statusBarDarkFont(!AppUtils.isNightModeEnabled())
                .init();
    }

    /**
     * On the "google" channel, opens the file in an external PDF viewer; otherwise it tries the
     * in-app viewer and falls back to the external viewer if launching throws.
     */
    public void openPdf() {
        try {
            // Prefixing "" turns a missing CHANNEL into the text "null", so that case takes the
            // in-app path and does not throw.
            if (("" + BaseApplication.instance.params.get("CHANNEL")).equals("google")) {
                File file = new File(pdfPath);
                Uri uri = Uri.fromFile(file);//解析文件路径
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uri = FileProvider.getUriForFile(this, "com.gz.bird.fileprovider", file);
                }
                Intent intentpdf = new Intent(Intent.ACTION_VIEW);
                intentpdf.addCategory(Intent.CATEGORY_DEFAULT);
                intentpdf.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intentpdf.setDataAndType(uri, "application/pdf");
                startActivity(intentpdf);
                // Returning here keeps the in-app viewer from also opening.
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            showToast("");
            return;
        }
        // Any exception from the in-app launch falls through to the same external-viewer intent
        // that the google branch builds.
        try {
            BrowserPDFViewActivity.launch(this, pdfPath);
        } catch (Exception e) {
            try {
                File file = new File(pdfPath);
                Uri uri = Uri.fromFile(file);//解析文件路径
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uri = FileProvider.getUriForFile(this, "com.gz.bird.fileprovider", file);
                }
                Intent intentpdf = new Intent(Intent.ACTION_VIEW);
                intentpdf.addCategory(Intent.CATEGORY_DEFAULT);
                intentpdf.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intentpdf.setDataAndType(uri, "application/pdf");
                startActivity(intentpdf);
            } catch (Exception e2) {
                e2.printStackTrace();
                showToast("");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(CounterModel counterModel) {
        // Values 3 and 4 are the numbers the download and view taps pass to
        // LoginActivity.startWithOpType: 3 reloads user info (and then the book), 4 opens the PDF,
        // and any other value is ignored.
        if (counterModel.getValue() == 3) {
            ApiEndpoints.getUserInfo(this);
        } else if (counterModel.getValue() == 4) {
            openPdf();
        }
    }

    @Override
    public void onDestroy() {
        // The guard keeps unregister from running for a subscriber that was never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void onSuccess(Map<String, String> params, String path, String response, int status) {
        // Branches match by substring of the request path. The two get_one paths differ
        // ("v2/lb_book" against "lb_goods"), so each reply hits only one branch.
        if (path.contains("api/v2/lb_book/get_one")) {
            PayBookModel model = JSON.parseObject(response, PayBookModel.class);
            book = model.getData();
            handler.post(new PdfDetailUpdater(this));
        } else if (path.contains("api/zfb/alipay_trade_app_pay")) {
            startAlipayPay(response);
        } else if (path.contains("api/wx/create_trade")) {
            WxPayModel model = JSON.parseObject(response, WxPayModel.class);
            outTradeNo = model.getOutTradeNo();
            sendWxPayRequest(model.getAppid()
                    , model.getPartnerId()
                    , model.getPrepayid()
                    , model.getNoncestr()
                    , model.getTimestamp()
                    , model.getPackageStr()
                    , model.getSign());
        } else if (path.contains("api/zfb/alipay_trade_query") || path.contains("api/wx/query_trade")) {
            // Both Alipay and WeChat trade queries land here: the server message is shown and user
            // info is fetched again, which in turn reloads the book so its bought state is
            // current.
            ResponseModel model = JSON.parseObject(response, ResponseModel.class);
            handler.post(() -> ToastUtils.getInstance().showLongText(model.getMessage()));
            ApiEndpoints.getUserInfo(this);
        } else if (path.contains("api/lb_goods/get_one")) {
            BusinessModel model = JSON.parseObject(response, BusinessModel.class);
            handler.post(() -> new PayListPop(this).setBusinessModel(model).showPopupWindow());
        } else if (path.contains("api/sys_user/info")) {
            userInfo = JSON.parseObject(response, UserInfoModel.class);
            // Every user info reply is followed by a fresh book request.
            requestBookDetail();
        }
    }

    @Override
    public void onError(Map<String, String> params, String path, String response, int status) {
        // Runs the base error handling first, then logs the path joined with the raw response.
        super.onError(params, path, response, status);
        String text = path + "" + response;
        Logger.log(Logger.DEFAULT_TAG, text);
    }


    @OnClick({R.id.down_pdf, R.id.iv_back, R.id.download_view, R.id.scan_pdf})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.scan_pdf:
                // A logged-out tap goes to login with op type 4, which loginSuccess turns into
                // openPdf.
                if (UserPrefs.isUserLoggedIn()) {
                    openPdf();
                } else {
                    LoginActivity.startWithOpType(this, 4);
                }
                break;
            case R.id.down_pdf:

                if (UserPrefs.isUserLoggedIn()) {
                    // the tap waits for the book's detail
                    if (book == null) {
                        break;
                    }
                    // 免费、已购买或永久会员时直接下载
                    if (book.getIsFree() == 1
                            || book.isBuy()
                            || (this.userInfo != null && this.userInfo.getIsForever() == 2)) {
                        // 权限申请
                        AndPermission.with(this).runtime()
                                // 申请多个权限
                                .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                // 需要说明理由时直接继续申请
                                .rationale((context, data, executor) -> {
                                    executor.execute();
                                })
                                // 设置权限申请成功之后的回调
                                .onGranted(data -> {
                                    // 权限申请成功
                                    // 下载PDF文件
                                    download_view.setVisibility(View.VISIBLE);
                                    // Both buttons hide while downloading; downPdfProgress shows
                                    // the view button again at 100.
                                    down_pdf.setVisibility(View.GONE);
                                    scan_pdf.setVisibility(View.GONE);
                                    // The book must be saved locally before the service starts,
                                    // because downPdfProgress reads its PDF path from this row by
                                    // bookId.
                                    SearchRecordDatabase database = new SearchRecordDatabase(this);
                                    List<LibBookModel> books = new ArrayList<>();
                                    books.add(book);
                                    database.saveLibBooks(books);
                                    Intent intent = new Intent(this, DownloadService.class);
                                    // The service receives the book id under the "magazinesId"
                                    // key, with op type "2".
                                    intent.putExtra("magazinesId", bookId);
                                    intent.putExtra("opType", "2");


                                    // Android 8.0 及以上以前台服务方式启动
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                        startForegroundService(intent);
                                    } else {
                                        startService(intent);
                                    }
                                })
                                // 设置权限申请失败之后的回调
                                .onDenied(data -> {
                                    // 授权失败
                                    AndroidUtil.showPermissionDialog(this, "文件存储权限被您禁止了，无法下载PDF文件，是否去重新设置？", false);
                                })
                                .start();
                    } else {
                        // A logged-in user without loaded info gets only a user info fetch (which
                        // reloads the book); the pay popup needs another tap.
                        if (userInfo == null) {
                            ApiEndpoints.getUserInfo(this);
                        } else {
                            // The price is passed as text, so a price of 9.9 arrives as "9.9".
                            LibPDFPayPop libPDFPayPop = new LibPDFPayPop(this, book.getGoodsTcode(), "" + book.getPrice());
                            libPDFPayPop.showPopupWindow();
                        }

                    }
                } else {
                    // A logged-out tap goes to login with op type 3, which loginSuccess turns into
                    // a user info fetch.
                    LoginActivity.startWithOpType(this, 3);
                }
                break;
        }
    }

    //微信支付结果回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxPayEvent(WxPayEvent event) {
        // Queries only after a WeChat trade was created in this instance; otherwise the event is
        // ignored.
        if (AndroidUtil.isNotEmptyString(outTradeNo)) {
            Map<String, String> params = new HashMap<>();
            params.put("outTradeNo", outTradeNo);
            ApiEndpoints.queryTrade(params, this);
        }
    }

    /**
     * The bundle becomes the intent extras, so it must hold the book id under the key initView
     * reads.
     */
    public static void startWithBundle(Context context, Bundle params) {
        Intent intent = new Intent(context, LibPdfDetailActivity.class);
        if (params != null) {
            intent.putExtras(params);
        }
        context.startActivity(intent);
    }

    /**
     * Puts the id under the same key initView reads back.
     */
    public static void startWithId(Context context, String id) {
        Intent intent = new Intent(context, LibPdfDetailActivity.class);
        intent.putExtra("", id);
        context.startActivity(intent);
    }
}
