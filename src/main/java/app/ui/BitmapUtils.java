/*
 * Turns views into ARGB_8888 bitmaps and writes them out. layoutViewSize gives an off-screen view
 * a fixed size so that captureView has something to draw. The scroll view captures add up their
 * children's heights so they draw past the visible area. mergeBitmaps stacks three pieces into one
 * poster, and saveBitmap writes the result as a JPEG and broadcasts it to the media scanner. The
 * methods share no state, so the caller sets the order: lay out before capturing, and capture
 * before merging or saving.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ScrollView;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Snapshots of views for the share posters, and saving them to the pictures folder.
 */
public class BitmapUtils {

    /**
     * Measures and lays out a view that is not on screen at the given size.
     */
    public static void layoutViewSize(View view, int width, int height) {
        // EXACTLY forces the view to the given size whatever its layout params ask, so a view
        // never attached to a window still gets real measurements.
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        view.measure(measuredWidth, measuredHeight);
        // Without this layout pass the view keeps a width and height of 0, and captureView would
        // fall back to a 1×1 bitmap.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    /**
     * Draws the view at its current size.
     */
    public static Bitmap captureView(View view) {
        // Both sides are clamped to at least 1 because createBitmap throws on a zero size, so a
        // view that was never laid out gives a 1×1 transparent bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Draws the whole content of a scroll view, not only the visible part, on white.
     */
    public static Bitmap captureScrollView(ScrollView scrollView) {
        return drawScrollView(scrollView, Color.WHITE);
    }

    /**
     * Draws the whole content of a scroll view on the given colour resource.
     */
    public static Bitmap captureScrollViewWithBackground(ScrollView scrollView, int colorRes) {
        return drawScrollView(scrollView, ContextCompat.getColor(scrollView.getContext(), colorRes));
    }

    /**
     * The height is the sum of the children's heights, not the scroll view's own, so content
     * scrolled out of view is drawn too. For example, a scroll view 1080 wide and 1920 tall on
     * screen, holding one child 4000 tall, gives a 1080×4000 bitmap.
     */
    private static Bitmap drawScrollView(ScrollView scrollView, int color) {
        int height = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            height += scrollView.getChildAt(i).getHeight();
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(scrollView.getWidth(), 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The fill goes first so that transparent parts of the content land on the chosen colour
        // rather than on transparent pixels.
        canvas.drawColor(color);
        scrollView.draw(canvas);
        return bitmap;
    }

    /**
     * Stacks the three bitmaps top to bottom, as wide as the widest.
     */
    public static Bitmap mergeBitmaps(Bitmap top, Bitmap middle, Bitmap bottom) {
        // Example: pieces of 1080×200, 1000×3000 and 1080×300 give a 1080×3500 bitmap. Narrower
        // pieces are drawn from the left edge, and the white fill shows to their right.
        int width = Math.max(top.getWidth(), Math.max(middle.getWidth(), bottom.getWidth()));
        int height = top.getHeight() + middle.getHeight() + bottom.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(top, 0, 0, null);
        canvas.drawBitmap(middle, 0, top.getHeight(), null);
        canvas.drawBitmap(bottom, 0, top.getHeight() + middle.getHeight(), null);
        return bitmap;
    }

    /**
     * Saves the bitmap as name.jpg in the pictures folder and tells the gallery; the file path,
     * or null when it could not be written.
     */
    public static String saveBitmap(Context context, Bitmap bitmap, String name) {
        // The folder is the shared public pictures directory. An existing file with the same name
        // is overwritten, because FileOutputStream truncates by default.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, name + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        // The scan broadcast is sent only after a successful write; on failure the method has
        // already returned null.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return file.getAbsolutePath();
    }
}
