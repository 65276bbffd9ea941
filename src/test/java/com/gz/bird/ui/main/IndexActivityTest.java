/*
 * Tests the magazine issue page against the test server. It covers catalogs split between a grid
 * and a list, and the PDF download and view buttons, which depend on the issue, the local download
 * record and the reader's entitlement. It also covers downloads run through DownloadService,
 * purchases by WeChat and Alipay completed with simulated provider answers, sharing the catalog as
 * one long image, and back navigation. Static helpers stand in for other parts of the app: login
 * saves a token the server accepts, saveDownloaded writes the local record, logInOn runs the login
 * screen the page opened, and deliverWeChatPayResponse replays the WeChat app's callback. The
 * server data is shared across tests, so tests that change it restore it or set what they need
 * first.
 */
package com.gz.bird.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gz.bird.R;
import com.gz.bird.model.MagazineModel;
import com.gz.bird.ui.DownloadService;
import com.gz.bird.ui.login.LoginActivity;
import com.gz.bird.wxapi.WXPayEntryActivity;
import com.gz.common.BrowserPDFViewActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.umeng.socialize.UMShareAPI;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.ServerTest;
import app.base.BaseApplication;
import app.ui.SearchRecordDatabase;
import app.ui.UserPrefs;
import app.util.SpUtils;

public class IndexActivityTest extends ServerTest {

    static final String READER = "13800138000";   // bought issues 1 and 3, not a member

    ActivityController<IndexActivity> controller;

    IndexActivity open(String id) throws Exception {
        controller = Robolectric.buildActivity(IndexActivity.class, new Intent().putExtra("id", id)).setup();
        IndexActivity activity = controller.get();
        // Waits only for the issue name; tests that need the reader's entitlement or profile wait
        // for those separately.
        waitFor(() -> activity.magazinesName.getText().length() > 0);
        return activity;
    }

    /** Logs the seeded user in as the login screen leaves it: the token saved. */
    static void login(String phone) {
        // The token only has to be a key of server.tokens, which maps it back to the phone.
        String token = "t-" + phone;
        server.tokens.put(token, phone);
        UserPrefs.saveUserToken(token);
    }

    static void grantStorage() {
        // Granted in advance so the permission request passes without a dialog and the download
        // view appears.
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The view with this id in the topmost shown popup window, or null. */
    static View popupView(Activity activity, int id) {
        // Half a second of looper time lets popup show and dismiss tasks run before the windows
        // are inspected.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        List<View> roots = new ArrayList<>(((ShadowWindowManagerImpl) Shadow.extract(activity.getSystemService(Context.WINDOW_SERVICE))).getViews());
        // The window added last is searched first, so the topmost popup wins when several windows
        // hold the same id.
        Collections.reverse(roots);
        for (View root : roots) {
            View view = find(root, id);
            // The activity's own window is skipped so that only popups are searched, and a view
            // that is not shown does not count.
            if (root != activity.getWindow().getDecorView() && view != null && view.isShown()) {
                return view;
            }
        }
        return null;
    }

    /** findViewById that also looks inside nested root namespaces, as popup windows have. */
    static View find(View view, int id) {
        // Depth-first, the view itself before its children; the first match in that order is
        // returned.
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        // Every TextView adds its text and a newline, in depth-first order, so tests can check the
        // result with contains.
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    static void click(View view) {
        // A view that was not found fails as an assertion here rather than as a
        // NullPointerException.
        assertNotNull(view);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Runs the login screen the app opened: phone, SMS code from the server, login. */
    static void logInOn(Intent loginIntent, String phone) throws Exception {
        assertEquals(LoginActivity.class.getName(), loginIntent.getComponent().getClassName());
        // Started from the app's own intent, so its opType extra is the one the issue page sent.
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class, loginIntent).setup();
        LoginActivity login = screen.get();
        login.editPhone.setText(phone);
        click(login.sendBtn);
        waitFor(() -> server.smsCodes.containsKey(phone));
        login.editCode.setText(server.smsCodes.get(phone));
        click(login.loginBtn);
        waitFor(login::isFinishing);
        // Destroyed here because this controller is not the one tearDown closes.
        screen.pause().stop().destroy();
    }

    /** Runs the service the screen started, as the system would. */
    static DownloadService runDownload(IndexActivity activity) throws Exception {
        Intent service = shadowOf(activity).getNextStartedService();
        assertEquals(DownloadService.class.getName(), service.getComponent().getClassName());
        // startCommand runs onStartCommand with flags 0 and start id 1 after create, as the system
        // would.
        return Robolectric.buildService(DownloadService.class, service).create().startCommand(0, 1).get();
    }

    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
        UserPrefs.clearUserToken();
        // With adClick left set, back would open MainActivity in the next test.
        SpUtils.remove("adClick");
        UMShareAPI.shareSucceeds = false;
    }

    @Test
    public void opensIssueWithGridAndListCatalogs() throws Exception {
        IndexActivity activity = open("1");
        assertEquals("小鸟 2026.01", activity.magazinesName.getText().toString());
        assertEquals("2026.01", activity.magazinesTime.getText().toString());
        // ttype "1" catalogs go to the grid (padded to an even count), the others to the list
        assertEquals(1, activity.allView.getAdapter().getItemCount());
        assertEquals(2, activity.halfView.getAdapter().getItemCount());
        String shown = texts(activity.allView) + texts(activity.halfView);
        assertTrue(shown, shown.contains("第1期 文章3") && shown.contains("第1期 文章1"));
        // Issue 1 has no local record, so download is offered and view is hidden.
        assertEquals(View.VISIBLE, activity.down_pdf.getVisibility());
        assertEquals(View.GONE, activity.scan_pdf.getVisibility());
    }

    @Test
    public void postCellReusedForTheBlankCellShowsNothing() throws Exception {
        // Cloned so issue 1 keeps its own catalogs; the copy becomes issue 7 with one ttype "2"
        // catalog of four posts.
        JSONObject issue = (JSONObject) server.find("periodicals", "id", 1, "").clone();
        issue.put("id", 7);
        issue.put("catalogs", JSON.parseArray("[{\"id\":71,\"title\":\"专栏\",\"tcolor\":\"#3F7FD9\",\"ttype\":\"2\",\"postIds\":[103,102,104,106]}]"));
        server.list("periodicals").add(issue);
        IndexActivity activity = open("7");
        // Waits until the grid inside the first allView row holds all four cells.
        waitFor(() -> activity.allView.getChildCount() > 0
                && ((RecyclerView) activity.allView.getChildAt(0).findViewById(R.id.grid_view)).getChildCount() == 4);
        // the grid holds 102 (a preview), 104, a blank cell and 106; the preview's cell is bound again to the blank
        RecyclerView grid = activity.allView.getChildAt(0).findViewById(R.id.grid_view);
        RecyclerView.ViewHolder cell = grid.findViewHolderForAdapterPosition(0);
        // Rebinds the preview's cell with the blank cell's data, as scrolling would.
        grid.getAdapter().onBindViewHolder(cell, 2);
        assertEquals("", ((TextView) cell.itemView.findViewById(R.id.article_title)).getText().toString());
        assertEquals(1f, cell.itemView.getAlpha(), 0.01f);
        click(cell.itemView);
        // Clicking the blank cell does nothing; no preview toast is left over from the earlier
        // binding.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void pdfButtonFollowsIssueStateAndLocalRecord() throws Exception {
        IndexActivity noPdf = open("2");   // isDownload 1
        assertEquals(View.GONE, noPdf.pdf_view.getVisibility());
        // Destroyed before reopening because open replaces controller and tearDown closes only the
        // last one.
        controller.pause().stop().destroy();

        // Only the record is written; the button switches to view without the file existing.
        saveDownloaded(3, "/sdcard/little_bird/Aves202603.pdf");
        IndexActivity downloaded = open("3");
        assertEquals(View.VISIBLE, downloaded.scan_pdf.getVisibility());
        assertEquals(View.GONE, downloaded.down_pdf.getVisibility());
    }

    @Test
    public void entitledDownloadShowsProgressAndTurnsToView() throws Exception {
        login(READER);
        grantStorage();
        IndexActivity activity = open("1");
        // isBuy depends on the logged-in reader, so the test waits for it before clicking.
        waitFor(() -> activity.magazine.isBuy());
        click(activity.down_pdf);
        waitFor(() -> activity.download_view.getVisibility() == View.VISIBLE);   // storage permission granted
        assertEquals(View.GONE, activity.down_pdf.getVisibility());

        // The screen only asked for the service; runDownload is what runs it.
        runDownload(activity);
        waitFor(() -> activity.scan_pdf.getVisibility() == View.VISIBLE);
        assertEquals("100%", activity.down_progress.getText().toString());
        assertEquals(100, activity.down_progressbar.getProgress());
        assertEquals(View.GONE, activity.download_view.getVisibility());
        // The record's path is polled because it is written once the download completes.
        waitFor(() -> new SearchRecordDatabase(activity).getMagazine("1").getTpdf().endsWith("/Aves202601.pdf"));
        File pdf = new File(new SearchRecordDatabase(activity).getMagazine("1").getTpdf());
        assertEquals(435, pdf.length());
    }

    @Test
    public void unreachablePdfDoesNotShowAsDownloaded() throws Exception {
        login(READER);
        grantStorage();
        JSONObject issue = server.find("periodicals", "id", 3, "");
        // put returns the previous link, so the last line can restore it for the tests that
        // follow.
        Object link = issue.put("tpdf", "http://127.0.0.1:1/Aves202603.pdf");   // nothing listens there
        IndexActivity activity = open("3");
        waitFor(() -> activity.magazine.isBuy());
        click(activity.down_pdf);
        waitFor(() -> activity.download_view.getVisibility() == View.VISIBLE);
        DownloadService service = runDownload(activity);
        // The service leaving the foreground marks the failed download.
        waitFor(() -> shadowOf(service).isForegroundStopped());   // the download failed
        // After the failure the view button stays hidden and the progress view stays up.
        assertEquals(View.GONE, activity.scan_pdf.getVisibility());
        assertEquals(View.VISIBLE, activity.download_view.getVisibility());
        issue.put("tpdf", link);
    }

    @Test
    public void downloadWhenLoggedOutLogsInThenReloads() throws Exception {
        grantStorage();
        IndexActivity activity = open("1");
        click(activity.down_pdf);
        Intent next = shadowOf(activity).getNextStartedActivity();
        // 3 is the opType for a download that needed a login; viewing a PDF uses 4.
        assertEquals(3, next.getIntExtra("opType", 0));
        logInOn(next, READER);
        waitFor(() -> activity.magazine.isBuy());   // the screen reloaded for the logged-in reader
        click(activity.down_pdf);
        waitFor(() -> activity.download_view.getVisibility() == View.VISIBLE);
        assertNotNull(shadowOf(activity).getNextStartedService());
    }

    @Test
    public void buyIssueByWeChatThenPaidResultReloads() throws Exception {
        login(READER);
        server.users().get(READER).put("isForever", 1);   // not a member, whatever a test before bought
        IndexActivity activity = open("4");
        waitFor(() -> activity.userInfo != null);
        // For a reader who has not bought issue 4, the download button opens PersonalPayPop
        // instead of downloading.
        click(activity.down_pdf);
        click(popupView(activity, R.id.pdf_pay_btn));     // PersonalPayPop: buy the PDF download
        waitFor(() -> popupView(activity, R.id.pay_price) != null);
        assertEquals(" ¥ 588.0", ((TextView) popupView(activity, R.id.pay_price)).getText().toString());
        click(popupView(activity, R.id.wx_pay_layout));   // PayListPop: WeChat
        // The trade count before paying, so the new trade can be found by index.
        int trades = server.list("trades").size();
        click(popupView(activity, R.id.pay_btn));
        waitFor(() -> server.list("trades").size() == trades + 1);
        JSONObject trade = server.list("trades").getJSONObject(trades);
        assertFalse(trade.getBooleanValue("paid"));
        assertEquals("avesproduct30001", trade.getString("tcode"));
        assertEquals("4", trade.getString("bookId"));
        // outTradeNo is filled from the server's answer; the WeChat response below is checked
        // against that trade.
        waitFor(() -> !activity.outTradeNo.isEmpty());

        // The WeChat app answers; the trade is still unpaid on the server.
        deliverWeChatPayResponse();
        // The screen asks the server about the trade, which is still unpaid, and toasts the
        // server's message.
        waitFor(() -> "订单未支付".equals(ShadowToast.getTextOfLatestToast()));

        trade.put("paid", true);   // the provider's notice
        deliverWeChatPayResponse();
        waitFor(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        // The PDF goods are membership: the reloaded user is a member, entitled to every issue.
        waitFor(() -> activity.userInfo.getIsForever() == 2);
        assertEquals(2, server.users().get(READER).getIntValue("isForever"));
    }

    @Test
    public void buyIssueByAlipayThenPaidResultReloads() throws Exception {
        login(READER);
        server.users().get(READER).put("isForever", 1);   // not a member, whatever a test before bought
        IndexActivity activity = open("5");
        waitFor(() -> activity.userInfo != null);
        click(activity.down_pdf);
        click(popupView(activity, R.id.pdf_pay_btn));
        waitFor(() -> popupView(activity, R.id.pay_price) != null);
        // Alipay is the method already selected, so pay goes straight to it.
        assertTrue(((android.widget.CheckBox) popupView(activity, R.id.checkBoxAli)).isChecked());
        int trades = server.list("trades").size();
        // Counted so that the SDK's toast shows up as exactly one more.
        int toasts = ShadowToast.shownToastCount();
        click(popupView(activity, R.id.pay_btn));
        waitFor(() -> server.list("trades").size() == trades + 1);
        // The Alipay SDK answers on its own thread without a payment here: its memo is toasted.
        waitFor(() -> ShadowToast.shownToastCount() == toasts + 1);
        JSONObject trade = server.list("trades").getJSONObject(trades);
        // Marked paid before the answer is delivered, so the server's check finds the trade paid.
        trade.put("paid", true);   // the provider's notice

        // The Alipay SDK's answer, handed to the screen's pay handler as PayRunnable does.
        JSONObject response = new JSONObject();
        response.put("out_trade_no", trade.getString("outTradeNo"));
        response.put("trade_no", "2026");
        // The order number and amount are copied from the server's trade so the answer matches the
        // trade being checked.
        response.put("total_amount", trade.getString("amount"));
        JSONObject result = new JSONObject();
        result.put("alipay_trade_app_pay_response", response);
        Map<String, String> payResult = new HashMap<>();
        payResult.put("resultStatus", "9000");
        payResult.put("result", result.toJSONString());
        Message msg = new Message();
        msg.what = 1;
        msg.obj = payResult;
        activity.payResultHandler.sendMessage(msg);
        waitFor(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> activity.userInfo.getIsForever() == 2);
    }

    @Test
    public void viewPdfOpensViewerOnDownloadedFile() throws Exception {
        login(READER);
        // Written to the app's external files directory; saveDownloaded then points issue 3's
        // record at it.
        String path = writePdf("Aves202603.pdf");
        saveDownloaded(3, path);
        IndexActivity activity = open("3");
        click(activity.scan_pdf);
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowserPDFViewActivity.class.getName(), viewer.getComponent().getClassName());
        // The viewer is given the local path.
        assertEquals(path, viewer.getStringExtra("loadUrl"));

        BrowserPDFViewActivity pdf = Robolectric.buildActivity(BrowserPDFViewActivity.class, viewer).setup().get();
        // The viewer loads its bundled viewer.html page with the path as the file parameter.
        assertEquals("file:///android_asset/viewer.html?file=" + path, pdf.mWebView.getUrl());
    }

    @Test
    public void viewPdfOnGoogleChannelUsesOutsideViewer() throws Exception {
        login(READER);
        // Needed before the file is written so that FileProvider maps the file under its external
        // root.
        alignExternalStorage();
        // This channel makes viewing go to an outside app through ACTION_VIEW.
        BaseApplication.instance.params.put("CHANNEL", "google");   // as a google build's manifest says
        String path = writePdf("Aves202603.pdf");
        saveDownloaded(3, path);
        IndexActivity activity = open("3");
        click(activity.scan_pdf);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        // The file is exposed through the app's FileProvider, under its external_files root.
        assertEquals("content://com.gz.bird.fileprovider/external_files/Aves202603.pdf", view.getData().toString());
    }

    @Test
    public void unknownIssueShowsServerMessage() throws Exception {
        // Built directly because open would wait for a name that never arrives; stored so tearDown
        // destroys it.
        controller = Robolectric.buildActivity(IndexActivity.class, new Intent().putExtra("id", "99")).setup();
        waitFor(() -> "杂志不存在".equals(ShadowToast.getTextOfLatestToast()));
        // With no issue loaded the PDF area stays hidden.
        assertEquals(View.GONE, controller.get().pdf_view.getVisibility());
    }

    @Test
    public void viewPdfWhenLoggedOutLogsInFirst() throws Exception {
        String path = writePdf("Aves202603.pdf");
        saveDownloaded(3, path);
        IndexActivity activity = open("3");
        click(activity.scan_pdf);
        Intent next = shadowOf(activity).getNextStartedActivity();
        // 4 marks a login asked for by viewing; after it the page opens the viewer with no further
        // click.
        assertEquals(4, next.getIntExtra("opType", 0));
        logInOn(next, READER);
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowserPDFViewActivity.class.getName(), viewer.getComponent().getClassName());
    }

    /**
     * Robolectric puts the public Pictures folder outside its external storage root and keeps
     * FileProvider's roots from earlier tests; a device has Pictures under that root.
     */
    static void alignExternalStorage() throws Exception {
        // Points the public directory at the external storage root, as on a device.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // sCache is FileProvider's private static map of roots; clearing it makes the next lookup
        // read the moved directory.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void shareIssueAsOneLongImage() throws Exception {
        grantStorage();
        alignExternalStorage();
        IndexActivity activity = open("1");
        click(activity.findViewById(R.id.iv_share));
        click(popupView(activity, R.id.share_wx));
        // Without the WeChat package installed, that share target only toasts.
        assertEquals("尚未安装微信", ShadowToast.getTextOfLatestToast());

        PackageInfo weibo = new PackageInfo();
        weibo.packageName = "com.sina.weibo";
        shadowOf(activity.getPackageManager()).installPackage(weibo);
        UMShareAPI.shareSucceeds = true;
        click(popupView(activity, R.id.share_sina));
        // With Weibo installed and shares succeeding, a progress dialog shows; idling hides it and
        // dismisses the popup.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog);
        ShadowLooper.idleMainLooper();
        assertFalse(progress.isShowing());
        assertNull(popupView(activity, R.id.share_sina));

        click(activity.findViewById(R.id.iv_share));
        click(popupView(activity, R.id.share_copy));
        // Copy saves the long image to the album instead of the clipboard, so its toast arrives
        // only after the image is written.
        waitFor(() -> "目录已保存至相册".equals(ShadowToast.getTextOfLatestToast()));

        click(activity.findViewById(R.id.iv_share));
        click(popupView(activity, R.id.share_more));
        // A one-element array lets the lambda keep the intent it polled, since a local used in a
        // lambda must be effectively final.
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        Intent chooser = started[0];
        // The chooser carries the real ACTION_SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());

        click(activity.findViewById(R.id.iv_share));
        click(popupView(activity, R.id.share_close));
        assertNull(popupView(activity, R.id.share_close));
    }

    @Test
    public void longImageLeavesOutRowsWithNoHeight() {
        Context context = RuntimeEnvironment.getApplication();
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int height) {
                View row = new View(context);
                row.setMinimumHeight(height);
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemViewType(int position) {
                return position * 40;   // the first row has no height
            }

            @Override
            public int getItemCount() {
                return 2;
            }
        });
        // Measured and laid out by hand at 300 by 300, because the list is not attached to a
        // window.
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 300, 300);
        Bitmap image = IndexActivity.captureRecyclerView(list);
        // 0 + 40 = 40: only the second row adds height to the image.
        assertEquals(40, image.getHeight());
    }

    @Test
    public void backFinishesAndOpensHomeAfterSplashAd() throws Exception {
        IndexActivity activity = open("1");
        click(activity.findViewById(R.id.iv_back));
        assertTrue(activity.isFinishing());
        // Without the ad flag, back only finishes.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Destroyed before open replaces controller.
        controller.destroy();

        // With adClick set, back also opens MainActivity.
        SpUtils.put("adClick", true);
        IndexActivity fromAd = open("1");
        click(fromAd.findViewById(R.id.iv_back));
        assertTrue(fromAd.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(fromAd).getNextStartedActivity().getComponent().getClassName());
    }

    static void saveDownloaded(int id, String path) {
        MagazineModel issue = new MagazineModel();
        issue.setId(id);
        // For id 3 this gives code "2026.03", and the title follows the same pattern.
        issue.setTcode("2026.0" + id);
        issue.setTitle("小鸟 2026.0" + id);
        List<MagazineModel> list = new ArrayList<>();
        list.add(issue);
        SearchRecordDatabase db = new SearchRecordDatabase(RuntimeEnvironment.getApplication());
        db.saveMagazines(list);
        // The path is written by a second call, keyed by the id as a string.
        db.updateMagazinePath("" + id, path);
    }

    static String writePdf(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A header line and an end marker, written as bytes into a file named .pdf.
            out.write("%PDF-1.4\n%%EOF\n".getBytes());
        }
        return file.getAbsolutePath();
    }

    /** What the WeChat app sends back after a payment: WXPayEntryActivity started with its response. */
    static void deliverWeChatPayResponse() {
        // errCode 0 reports success from the app; the page still asks the server whether the trade
        // is paid, as the unpaid toast shows.
        PayResp resp = new PayResp();
        resp.errCode = 0;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        Intent intent = new Intent().putExtras(extras);
        String content = "weixin://sendresp";
        int sdkVersion = 0x27000D00;
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        intent.putExtra("_mmessage_content", content);
        intent.putExtra("_mmessage_sdkVersion", sdkVersion);
        intent.putExtra("_mmessage_appPackage", "com.tencent.mm");
        // The SDK's own routine computes the checksum from content, version and package, so the
        // entry activity accepts the message.
        intent.putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, "com.tencent.mm"));
        intent.putExtra("_wxapi_command_type", 5);
        // setup() runs onCreate, where the entry activity handles the intent.
        Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup();
    }
}
