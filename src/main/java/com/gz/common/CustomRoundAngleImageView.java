/*
 * ImageView that clips what it draws to a rectangle whose four corners can each have their own
 * radius. The radii are read from XML attributes, and any corner left at zero falls back to the
 * shared radius attribute. onLayout records the view's size, and onDraw uses that size to build
 * the clip path before the image is drawn, so the clip follows the latest layout.
 */
package com.gz.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.gz.bird.R;

public class CustomRoundAngleImageView extends AppCompatImageView {
    public int defaultRadius;
    public int topLeftRadius;
    public int topRightRadius;
    public int bottomLeftRadius;
    public int bottomRightRadius;
    public float viewWidth;
    public float viewHeight;
    /**
     * Serves as both the attribute default and the "not set" marker, so an explicit corner radius
     * of 0 cannot override a nonzero shared radius.
     */
    public int unsetValue = 0;

    public CustomRoundAngleImageView(Context context) {
        this(context, null);
        initAttributes(context, null);
    }

    public CustomRoundAngleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initAttributes(context, attrs);
    }

    public CustomRoundAngleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        int version = Build.VERSION.SDK_INT;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Custom_Round_Image_View);
        // getDimensionPixelOffset converts the dimension to whole pixels by truncating.
        defaultRadius = typedArray.getDimensionPixelOffset(R.styleable.Custom_Round_Image_View_radius, unsetValue);
        topLeftRadius = typedArray.getDimensionPixelOffset(R.styleable.Custom_Round_Image_View_left_top_radius, unsetValue);
        topRightRadius = typedArray.getDimensionPixelOffset(R.styleable.Custom_Round_Image_View_right_top_radius, unsetValue);
        bottomRightRadius = typedArray.getDimensionPixelOffset(R.styleable.Custom_Round_Image_View_right_bottom_radius, unsetValue);
        bottomLeftRadius = typedArray.getDimensionPixelOffset(R.styleable.Custom_Round_Image_View_left_bottom_radius, unsetValue);
        // Example: radius=8px with only left_top_radius=16px set gives corners of 16, 8, 8 and 8.
        if (unsetValue == topLeftRadius) {
            topLeftRadius = defaultRadius;
        }

        if (unsetValue == topRightRadius) {
            topRightRadius = defaultRadius;
        }

        if (unsetValue == bottomRightRadius) {
            bottomRightRadius = defaultRadius;
        }

        if (unsetValue == bottomLeftRadius) {
            bottomLeftRadius = defaultRadius;
        }
        // The TypedArray is recycled only after every value has been read.
        typedArray.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The larger left corner and the larger right corner must fit side by side, and likewise
        // top and bottom. Example: corners of 16, 8, 8, 8 on a 20x100 view give widthMin = 24,
        // which is more than 20, so nothing is clipped and the corners stay square.
        int left = Math.max(topLeftRadius, bottomLeftRadius);
        int right = Math.max(topRightRadius, bottomRightRadius);
        int widthMin = left + right;

        int top = Math.max(topLeftRadius, topRightRadius);
        int bottom = Math.max(bottomLeftRadius, bottomRightRadius);
        int heightMin = top + bottom;
        // Width may equal widthMin, but height must be strictly greater than heightMin.
        if (viewWidth >= widthMin && viewHeight > heightMin) {
            // The path starts just past the top-left corner and runs clockwise. Each corner is a
            // quadratic curve that uses the corner point as its control point.
            Path path = new Path();
            path.moveTo(topLeftRadius, 0);
            path.lineTo(viewWidth - topRightRadius, 0);
            path.quadTo(viewWidth, 0, viewWidth, topRightRadius);
            path.lineTo(viewWidth, viewHeight - bottomRightRadius);
            path.quadTo(viewWidth, viewHeight, viewWidth - bottomRightRadius, viewHeight);
            path.lineTo(bottomLeftRadius, viewHeight);
            path.quadTo(0, viewHeight, 0, viewHeight - bottomLeftRadius);
            path.lineTo(0, topLeftRadius);
            path.quadTo(0, 0, topLeftRadius, 0);
            // Clipping before super.onDraw confines the image to the path.
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Both sizes stay 0 until the first layout; the test 0 > heightMin then fails, so onDraw
        // does not clip.
        viewWidth = getWidth();
        viewHeight = getHeight();
    }
}
