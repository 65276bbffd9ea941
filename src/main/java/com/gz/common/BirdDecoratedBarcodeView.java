/*
 * Wraps a barcode camera preview and a viewfinder overlay in one FrameLayout. Every constructor
 * inflates a layout (the zxing_scanner_layout attribute, or zxing_barcode_scanner by default),
 * finds both child views by id and links the viewfinder to the preview; a layout missing either id
 * makes construction throw. Decoding, pausing and torch calls are forwarded to the barcode view.
 * Decode callbacks are wrapped, so possible result points also reach the viewfinder.
 * configureFromIntent turns scan extras into camera settings and a decoder factory, and the volume
 * keys switch the torch, notifying an optional TorchListener.
 */
package com.gz.common;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ResultPoint;
import com.google.zxing.client.android.DecodeFormatManager;
import com.google.zxing.client.android.DecodeHintManager;
import com.gz.bird.R;
import com.google.zxing.client.android.Intents;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;
import com.journeyapps.barcodescanner.camera.CameraSettings;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class BirdDecoratedBarcodeView extends FrameLayout {
    /**
     * Set once in inflateView and never null after construction; the forwarding methods below
     * depend on that.
     */
    public BarcodeView barcodeView;
    public ViewfinderView viewFinder;
    /**
     * Optional; while it is null, torch changes happen without notification.
     */
    public TorchListener torchListener;

    /**
     * Passes results through unchanged. Each result point goes to the viewfinder's addPossibleResultPoint() before the
     * wrapped callback receives the list.
     */
    private class ResultCallbackWrapper implements BarcodeCallback {

        /**
         * The caller's callback; every call this wrapper receives is passed on to it.
         */
        public BarcodeCallback callback;

        public ResultCallbackWrapper(BarcodeCallback callback) {
            this.callback = callback;
        }

        @Override
        public void barcodeResult(BarcodeResult barcodeResult) {
            callback.barcodeResult(barcodeResult);
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {
            for (ResultPoint point : resultPoints) {
                viewFinderOf(BirdDecoratedBarcodeView.this).addPossibleResultPoint(point);
            }
            callback.possibleResultPoints(resultPoints);
        }

    }

    /**
     * Static accessor the inner wrapper uses to reach the enclosing view's viewfinder field.
     */
    public static ViewfinderView viewFinderOf(BirdDecoratedBarcodeView decoratedBarcodeView) {
        return decoratedBarcodeView.viewFinder;
    }

    public interface TorchListener {
        void onTorchOn();

        void onTorchOff();
    }

    public BirdDecoratedBarcodeView(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflateView(attrs);
    }

    public BirdDecoratedBarcodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflateView(attrs);
    }

    /**
     * Without an AttributeSet, inflateView falls back to the default scanner layout.
     */
    public BirdDecoratedBarcodeView(Context context) {
        super(context);

        initView();
    }

    private void initView() {
        inflateView(null);
    }

    private void inflateView(AttributeSet attributeSet) {
        // Layout from the view attributes, defaults to zxing_barcode_scanner
        int scannerViewResourceId;
        // A null attribute set supplies no values, so getResourceId returns the default layout
        // given as its second argument.
        TypedArray attributes = getContext().obtainStyledAttributes(attributeSet, R.styleable.zxing_view);
        scannerViewResourceId = attributes.getResourceId(R.styleable.zxing_view_zxing_scanner_layout, R.layout.zxing_barcode_scanner);
        attributes.recycle();

        // Inflate our component
        inflate(getContext(), scannerViewResourceId, this);

        // Looked up only after inflation, because the id exists only in the inflated layout.
        barcodeView = getBarcodeView();
        if (barcodeView == null) {
            throw new IllegalArgumentException(
                    "There is no a com.journeyapps.barcodescanner.BarcodeView on provided layout with the id " +
                            "\"zxing_barcode_surface\".");
        }

        // Applies the same XML attributes to the preview, or none when the view is built from
        // code.
        barcodeView.initializeAttributes(attributeSet);

        viewFinder = findViewById(R.id.zxing_viewfinder_view);
        if (viewFinder == null) {
            throw new IllegalArgumentException(
                    "There is no a com.journeyapps.barcodescanner.ViewfinderView on provided layout " +
                            "with the id \"zxing_viewfinder_view\".");
        }

        // Links the viewfinder to the preview found above; the null checks ensure both exist at
        // this point.
        viewFinder.setCameraPreview(barcodeView);
    }

    public BarcodeView getBarcodeView() {
        return findViewById(R.id.zxing_barcode_surface);
    }

    public ViewfinderView getViewFinder() {
        return viewFinder;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so it is not passed on to the default key handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_DOWN: {
                turnTorchOff();
                return true;
            }
            case KeyEvent.KEYCODE_VOLUME_UP: {
                turnTorchOn();
                return true;
            }
            case KeyEvent.KEYCODE_FOCUS:
            case KeyEvent.KEYCODE_CAMERA: {
                // Consume camera and focus keys
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public void setStatusText(String text) {
        viewFinder.setPromptText(text);
    }

    public void setTorchListener(TorchListener listener) {
        this.torchListener = listener;
    }

    public void turnTorchOn() {
        barcodeView.setTorch(true);
        if (torchListener != null) {
            torchListener.onTorchOn();
        }
    }

    public void turnTorchOff() {
        barcodeView.setTorch(false);
        if (torchListener != null) {
            torchListener.onTorchOff();
        }
    }

    public void pause() {
        barcodeView.pause();
    }

    public void resume() {
        barcodeView.resume();
    }

    public void stop() {
        // Unlike pause, pauseAndWait blocks until the camera has been closed.
        barcodeView.pauseAndWait();
    }

    public void decodeSingle(BarcodeCallback callback) {
        // Each decode call makes a new wrapper, so the viewfinder gets points from whichever mode
        // was started last.
        barcodeView.decodeSingle( new ResultCallbackWrapper(callback));
    }

    public void decodeContinuous(BarcodeCallback callback) {
        barcodeView.decodeContinuous(new ResultCallbackWrapper(callback));
    }

    public void configureFromIntent(Intent intent) {
        Set<BarcodeFormat> formats = DecodeFormatManager.parseDecodeFormats(intent);
        Map<DecodeHintType, Object> hints = DecodeHintManager.parseDecodeHints(intent);

        CameraSettings settings = new CameraSettings();
        // A camera id is applied only when the extra is present and non-negative; for example -1
        // or a missing extra keeps the default camera.
        if (intent.hasExtra("SCAN_CAMERA_ID")) {
            int cameraId = intent.getIntExtra("SCAN_CAMERA_ID", -1);
            if (cameraId >= 0) {
                settings.setRequestedCameraId(cameraId);
            }
        }

        // Without a PROMPT_MESSAGE extra, the current prompt text stays as it is.
        String customPromptMessage = intent.getStringExtra("PROMPT_MESSAGE");
        if (customPromptMessage != null) {
            setStatusText(customPromptMessage);
        }

        boolean invertScan = intent.getBooleanExtra("INVERTED_SCAN", false);

        String characterSet = intent.getStringExtra("CHARACTER_SET");

        new MultiFormatReader().setHints(hints);

        barcodeView.setCameraSettings(settings);
        // The scan mode is INVERTED_SCAN only when the INVERTED_SCAN extra is true; otherwise it
        // is NORMAL_SCAN.
        barcodeView.setDecoderFactory(new DefaultDecoderFactory(formats, hints, characterSet, invertScan ? Intents.Scan.INVERTED_SCAN : Intents.Scan.NORMAL_SCAN));
    }
}
