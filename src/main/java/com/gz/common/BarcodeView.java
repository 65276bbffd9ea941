/*
 * A camera preview that decodes frames on a DecoderThread and posts results to resultHandler,
 * whose BarcodeHandler receives this view. decodeSingle and decodeContinuous record the mode and
 * callback, then start a thread only if the preview is already active; otherwise previewStarted
 * starts it later. pause stops the thread but keeps the mode, so a restarted preview resumes
 * decoding. stopDecoding also clears the mode and callback so that nothing restarts.
 * setDecoderFactory insists on the main thread.
 */
package com.gz.common;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import com.google.zxing.DecodeHintType;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.CameraPreview;
import com.journeyapps.barcodescanner.Decoder;
import com.journeyapps.barcodescanner.DecoderFactory;
import com.journeyapps.barcodescanner.DecoderResultPointCallback;
import com.journeyapps.barcodescanner.DecoderThread;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;
import com.journeyapps.barcodescanner.Util;

import app.ui.BarcodeHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * Camera preview that decodes barcodes, as zxing-android-embedded's BarcodeView, with its decoder
 * results routed through BarcodeHandler. decodeSingle stops after the first result,
 * decodeContinuous keeps decoding until stopDecoding.
 */
public class BarcodeView extends CameraPreview {

    /**
     * NONE makes startDecoderThread start nothing. SINGLE and CONTINUOUS are treated alike in this
     * class.
     */
    public enum DecodeMode {
        NONE,
        SINGLE,
        CONTINUOUS
    }

    public DecodeMode decodeMode = DecodeMode.NONE;
    public BarcodeCallback callback = null;
    public DecoderThread decoderThread;
    public DecoderFactory decoderFactory;
    public Handler resultHandler;

    public BarcodeView(Context context) {
        super(context);
        initialize();
    }

    public BarcodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public BarcodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    /**
     * Static accessors, so a handler can read the current callback and mode at the moment a result
     * arrives.
     */
    public static BarcodeCallback getCallback(BarcodeView view) {
        return view.callback;
    }

    public static DecodeMode getDecodeMode(BarcodeView view) {
        return view.decodeMode;
    }

    private void initialize() {
        decoderFactory = new DefaultDecoderFactory();
        // Handler(Callback) binds to the constructing thread's looper, so results posted from the
        // decoder thread are handled on that thread.
        resultHandler = new Handler(new BarcodeHandler(this));
    }

    /**
     * Public so the decorated view can apply the layout attributes it was inflated with.
     */
    @Override
    public void initializeAttributes(AttributeSet attrs) {
        super.initializeAttributes(attrs);
    }

    public void setDecoderFactory(DecoderFactory decoderFactory) {
        Util.validateMainThread();
        this.decoderFactory = decoderFactory;
        // A running thread gets a decoder from the new factory at once; otherwise the factory is
        // used at the next start.
        if (this.decoderThread != null) {
            this.decoderThread.setDecoder(createDecoder());
        }
    }

    public DecoderFactory getDecoderFactory() {
        return decoderFactory;
    }

    private Decoder createDecoder() {
        // Builds a default factory if setDecoderFactory was given null.
        if (decoderFactory == null) {
            decoderFactory = createDefaultDecoderFactory();
        }
        // The point callback is created first and goes into the hints, and is linked to the
        // decoder once the decoder exists. NEED_RESULT_POINT_CALLBACK lets points found during
        // decoding be reported.
        DecoderResultPointCallback pointCallback = new DecoderResultPointCallback();
        Map<DecodeHintType, Object> hints = new HashMap<>();
        hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, pointCallback);
        Decoder decoder = this.decoderFactory.createDecoder(hints);
        pointCallback.setDecoder(decoder);
        return decoder;
    }

    public void decodeSingle(BarcodeCallback callback) {
        this.decodeMode = DecodeMode.SINGLE;
        this.callback = callback;
        startDecoderThread();
    }

    public void decodeContinuous(BarcodeCallback callback) {
        this.decodeMode = DecodeMode.CONTINUOUS;
        this.callback = callback;
        startDecoderThread();
    }

    public void stopDecoding() {
        this.decodeMode = DecodeMode.NONE;
        this.callback = null;
        stopDecoderThread();
    }

    protected DecoderFactory createDefaultDecoderFactory() {
        return new DefaultDecoderFactory();
    }

    private void startDecoderThread() {
        // Restart the decoder thread, if any.
        stopDecoderThread();
        // Without an active preview there is no camera to read from; previewStarted calls this
        // method again once the preview is running.
        if (decodeMode != DecodeMode.NONE && isPreviewActive()) {
            decoderThread = new DecoderThread(getCameraInstance(), createDecoder(), resultHandler);
            // Cropping to the preview framing rectangle limits decoding to the framed area.
            decoderThread.setCropRect(getPreviewFramingRect());
            decoderThread.start();
        }
    }

    @Override
    protected void previewStarted() {
        super.previewStarted();
        startDecoderThread();
    }

    private void stopDecoderThread() {
        if (decoderThread != null) {
            decoderThread.stop();
            decoderThread = null;
        }
    }

    @Override
    public void pause() {
        // The decoder thread is stopped before super.pause releases the camera, so it no longer
        // reads from a closed camera.
        stopDecoderThread();
        super.pause();
    }
}
