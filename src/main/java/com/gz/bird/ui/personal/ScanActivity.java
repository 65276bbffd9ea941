/*
 * A camera scanning screen that hands each decoded barcode string to InputCodeActivity. initData
 * looks up the scan view, asks for camera permission if it is missing, and limits decoding to
 * EAN-13, Code 128 and Code 39. It then starts continuous decoding with a ScanResultCallback bound
 * to this activity. The camera preview follows the activity lifecycle through onResume and
 * onPause. The static helpers give code outside the class access to the scan view, to the private
 * startDecoding and to result handling.
 */
package com.gz.bird.ui.personal;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.OnClick;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.client.android.BeepManager;
import com.google.zxing.client.android.Intents;
import com.gz.bird.R;
import com.gz.common.BirdDecoratedBarcodeView;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;

import app.ui.BaseActivity;
import app.personal.bookcase.ScanResultCallback;

import java.util.Arrays;

public class ScanActivity extends BaseActivity {

    //条码解码器
    public DefaultDecoderFactory decoderFactory;

    //扫码成功后的提示音
    public BeepManager beepManager;
    //ScanView
    public BirdDecoratedBarcodeView barcodeView;

    /**
     * 跳转ScanActivity
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, ScanActivity.class);
        context.startActivity(starter);
    }

    public static BirdDecoratedBarcodeView getBarcodeView(ScanActivity activity) {
        return activity.barcodeView;
    }

    public static void startDecoding(ScanActivity activity) {
        activity.startDecoding();
    }

    /**
     * Plays the beep before opening InputCodeActivity with the decoded text. beepManager is only
     * created in initData, so this must not run before it.
     */
    public static void onScanResult(ScanActivity activity, String content) {
        activity.beepManager.playBeepSound();
        InputCodeActivity.startWithResult(activity, content);
    }

    private void startDecoding() {
        // The hint over the scan frame is reset every time decoding starts. It tells the user to
        // place the gift card in this area and line it up with the frame edges.
        barcodeView.setStatusText("将礼品卡置于此区域内，并对齐扫描框边缘");
        // Continuous decoding keeps passing results to the callback instead of stopping after the
        // first one.
        barcodeView.decodeContinuous(new ScanResultCallback( this));
    }

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan;
    }
    private void handleScanResult( String content) {
        beepManager.playBeepSound();
        InputCodeActivity.startWithResult(this,content);
    }

    @Override
    public void initData() {
        // This must come first, because every later step, startDecoding included, uses
        // barcodeView.
        barcodeView = findViewById(R.id.scan_view);

        // The request does not block. Decoding is set up straight after it whatever the user
        // chooses, and a refusal only produces a toast in onRequestPermissionsResult.
        requestCameraPermission();
        beepManager = new BeepManager(this);

        //商品码
        decoderFactory = new DefaultDecoderFactory(Arrays.asList(new BarcodeFormat[]{BarcodeFormat.EAN_13,
                BarcodeFormat.CODE_128, BarcodeFormat.CODE_39}), null , null, Intents.Scan.NORMAL_SCAN);

        // The factory above accepts only the three listed formats, with no extra hints or
        // character set, in normal scan mode. It is installed before startDecoding so the first
        // decode already uses it.
        barcodeView.getBarcodeView().setDecoderFactory(decoderFactory);

        startDecoding();

    }

    private void requestCameraPermission() {
        // Runtime permission checks only apply above API 22, that is from API 23 on. Older
        // versions grant the camera at install time.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (ContextCompat.checkSelfPermission( this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // Request code 1 is the value matched in onRequestPermissionsResult.
                ActivityCompat.requestPermissions( this,
                        new String[]{Manifest.permission.CAMERA}, 1);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The scan view is resumed and paused together with the activity, so the camera runs only
        // while the screen is in the foreground.
        barcodeView.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        barcodeView.pause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull  int[] grantResults) {
        if (requestCode == 1) {
            // An empty result array counts as a denial, as does a refused first entry. Either way
            // the toast asks the user to turn on camera permission by hand.
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "请手动打开相机权限", Toast.LENGTH_SHORT).show();
            }
        }
    }
    @OnClick({R.id.close_btn, R.id.btn_input_code})
    public void btnClick(View view) {
        switch (view.getId()) {
            case R.id.close_btn:
                this.finish();
                break;
            case R.id.btn_input_code:
                InputCodeActivity.start(this);
                break;
            default:
                break;
        }
    }
}
