/*
 * Draws the overlay on a zxing CameraPreview. Each onDraw fetches the framing rects from the
 * preview and darkens everything outside the frame. If a result bitmap is set, it is shown faded
 * in the frame and drawing stops there. Otherwise a moving laser bitmap, corner brackets and
 * prompt text are drawn, and a redraw of the frame area is scheduled 50 ms later, which keeps the
 * laser animating. Nothing is drawn until setCameraPreview supplies a preview whose rects are
 * non-null.
 */
package com.gz.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.ResultPoint;
import com.gz.bird.R;
import com.journeyapps.barcodescanner.CameraPreview;

import app.ui.ViewfinderCallback;

import java.util.ArrayList;
import java.util.List;

public class ViewfinderView extends View {
    public static final String TAG = ViewfinderView.class.getSimpleName();
    /**
     * 刷新界面的时间
     */
    public static final long ANIMATION_DELAY = 50;
    /**
     * Alpha out of 255 used when drawing the result bitmap.
     */
    public static final int CURRENT_ALPHA = 160;
    /**
     * Once the point list grows past this size, it is cut back to its 10 newest entries.
     */
    public static final int MAX_RESULT_POINTS = 20;
    /**
     * Pixels the laser moves per frame; at one frame per 50 ms that is 6 × 20 = 120 px per second.
     */
    public static final int SCANNER_SPEED = 6;
    public static final int[] EMPTY_ARRAY = new int[0];
    public final int scanSpeed;
    public final int laserHeight;
    public final Paint maskPaint;
    public final int maskColor;
    public final int resultColor;
    public final int unusedColor;
    public final int laserColor;
    public final int pointColor;
    public CameraPreview cameraPreview;
    public Rect framingRect;
    public Rect previewFramingRect;
    public String promptText;
    public int textBaseline;
    public Bitmap laserBitmap;
    public Bitmap resultBitmap;
    public List<ResultPoint> possibleResultPoints;
    public List<ResultPoint> lastPossibleResultPoints;
    public int scanOffset;
    public Paint textPaint;
    /**
     * Set when the laser's next step would pass the frame bottom, so the next frame starts it
     * again at the top.
     */
    public boolean laserReset;
    public RectF laserRect;
    public Paint cornerPaint;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        unusedColor = -1;
        scanSpeed = SCANNER_SPEED;
        laserHeight = 30;
        laserReset = false;
        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Resources resources = getResources();
        // Each color comes from the view's XML attributes and falls back to the matching color
        // resource. The TypedArray is recycled once read.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.zxing_finder);
        maskColor = typedArray.getColor(R.styleable.zxing_finder_zxing_viewfinder_mask, resources.getColor(R.color.zxing_viewfinder_mask));
        resultColor = typedArray.getColor(R.styleable.zxing_finder_zxing_result_view, resources.getColor(R.color.zxing_result_view));
        laserColor = typedArray.getColor(R.styleable.zxing_finder_zxing_viewfinder_laser, resources.getColor(R.color.zxing_viewfinder_laser));
        pointColor = typedArray.getColor(R.styleable.zxing_finder_zxing_possible_result_points, resources.getColor(R.color.zxing_possible_result_points));
        typedArray.recycle();
        scanOffset = 0;
        possibleResultPoints = new ArrayList<>(5);
        lastPossibleResultPoints = null;
        initPaints(context);
    }

    /**
     * Draws L-shaped brackets 10 px thick just outside each corner. Each arm reaches 50 px along
     * the frame edge and overhangs it by 10 px at the corner.
     */
    private void drawCornerFrame(Rect frame, Canvas canvas) {
        //左上角
        canvas.drawRect(frame.left - 10, frame.top, frame.left, frame.top + 50, cornerPaint);
        canvas.drawRect(frame.left - 10, frame.top - 10, frame.left + 50, frame.top, cornerPaint);
        //右上角
        canvas.drawRect(frame.right - 50, frame.top - 10, frame.right + 10, frame.top, cornerPaint);
        canvas.drawRect(frame.right, frame.top, frame.right + 10, frame.top + 50, cornerPaint);
        //左下角
        canvas.drawRect(frame.left - 10, frame.bottom - 50, frame.left, frame.bottom, cornerPaint);
        canvas.drawRect(frame.left - 10, frame.bottom, frame.left + 50, frame.bottom + 10, cornerPaint);
        //右下角
        canvas.drawRect(frame.right - 50, frame.bottom, frame.right, frame.bottom + 10, cornerPaint);
        canvas.drawRect(frame.right, frame.bottom - 50, frame.right + 10, frame.bottom + 10, cornerPaint);
    }

    /**
     * The rect is built from the first frame, inset 5 px on each side, and later frame sizes are
     * picked up only on a reset. Example: top 100, bottom 400 and height 30 give a first draw at
     * 106–136. laserReset turns on once the bottom passes 394, and the next frame restarts at
     * 100–130 and moves to 106–136.
     */
    private void drawLaser(Rect frame, Canvas canvas) {
        if (laserRect == null) {
            laserRect = new RectF(frame.left + 5, frame.top, frame.right - 5, frame.top + laserHeight);

        }
        if (laserReset) {
            laserRect.set(frame.left + 5, frame.top, frame.right - 5, frame.top + laserHeight);
        }
        laserRect.offset(0, scanSpeed);
        canvas.drawBitmap(laserBitmap, null, laserRect, null);
        laserReset = laserRect.bottom + scanSpeed > frame.bottom;
    }

    /**
     * 刷新结果。
     */
    public void clearResultBitmap() {
        Bitmap bitmap = resultBitmap;
        resultBitmap = null;
        if (bitmap != null) {
            bitmap.recycle();
        }
        invalidate();
    }

    /**
     * 更新
     */
    public void updateFramingRects() {
        if (cameraPreview == null) {
            return;
        }
        Rect framingRect = cameraPreview.getFramingRect();
        Rect previewFramingRect = cameraPreview.getPreviewFramingRect();
        if (framingRect == null || previewFramingRect == null) {
            return;
        }
        this.framingRect = framingRect;
        this.previewFramingRect = previewFramingRect;
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        updateFramingRects();
        if (framingRect == null || previewFramingRect == null) {
            return;
        }
        // The four mask bands are top, left, right and bottom. The right and bottom bands start at
        // right+1 and bottom+1, so the pixel column at framingRect.right and the row at
        // framingRect.bottom stay unmasked.
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        maskPaint.setColor(resultBitmap != null ? resultColor : maskColor);
        canvas.drawRect(0, 0, width, framingRect.top, maskPaint);
        canvas.drawRect(0, framingRect.top, framingRect.left, framingRect.bottom + 1, maskPaint);
        canvas.drawRect(framingRect.right + 1, framingRect.top, width, framingRect.bottom + 1, maskPaint);
        canvas.drawRect(0, framingRect.bottom + 1, width, height, maskPaint);
        if (resultBitmap != null) {
            // Changing alpha here does not carry into the next frame, because setColor above
            // replaces the paint's alpha on every draw.
            maskPaint.setAlpha(CURRENT_ALPHA);
            canvas.drawBitmap(resultBitmap, null, framingRect, maskPaint);
            // Returning before postInvalidateDelayed stops the laser animation while a result is
            // shown.
            return;
        }
        drawViewfinder(framingRect, canvas);
        // Redraws only the frame grown by 6 px on each side, in milliseconds given by
        // ANIMATION_DELAY.
        postInvalidateDelayed(ANIMATION_DELAY, framingRect.left - 6, framingRect.top - 6, framingRect.right + 6, framingRect.bottom + 6);
    }

    /**
     * The view must be non-null. It registers a ViewfinderCallback as a state listener on the
     * preview.
     */
    public void setCameraPreview(CameraPreview view) {
        this.cameraPreview = view;
        view.addStateListener(new ViewfinderCallback(this));
    }

    public void setPromptText(String text) {
        this.promptText = text;
    }

    /**
     * A non-null bitmap switches onDraw to result mode, which ends the animation loop.
     */
    public void setResultBitmap(Bitmap bitmap) {
        this.resultBitmap = bitmap;
        invalidate();
    }

    private void drawViewfinder(Rect rect, Canvas canvas) {
        drawLaser(rect, canvas);
        drawCornerFrame(rect, canvas);
        drawTextPrompt(rect, canvas);
    }

    /**
     * Text is centered at x because textPaint aligns to center. The baseline sits 46 sp below the
     * frame bottom, and nothing is drawn for null or empty text.
     */
    private void drawTextPrompt(Rect rect, Canvas canvas) {
        int x = rect.left + (rect.width() / 2);
        int y = rect.bottom + textBaseline;
        if (!TextUtils.isEmpty(promptText)) {
            canvas.drawText(promptText, x, y, textPaint);
        }
    }

    /**
     * Example: adding the 21st point gives size 21 > 20, so the first 11 are removed and the 10
     * newest are kept.
     */
    public void addPossibleResultPoint(ResultPoint resultPoint) {
        List<ResultPoint> points = possibleResultPoints;
        points.add(resultPoint);
        int size = points.size();
        if (size > MAX_RESULT_POINTS) {
            points.subList(0, size - 10).clear();
        }
    }

    private void initPaints(Context context) {
        cornerPaint = new Paint();
        cornerPaint.setStyle(Paint.Style.FILL);
        // Stroke width has no effect on the filled rects drawn with this paint.
        cornerPaint.setStrokeWidth(20);
        cornerPaint.setColor(Color.WHITE);
        laserBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.sys_line);
        textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(spToPx(14));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textBaseline = spToPx(46);
    }

    /**
     * 把sp转换成px
     */
    private int spToPx(float sp) {
        // Adding 0.5 before truncating rounds to the nearest pixel. Example: 14 sp at
        // scaledDensity 2.75 is 38.5, plus 0.5 is 39.0, giving 39 px.
        return (int) (sp * getContext().getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
