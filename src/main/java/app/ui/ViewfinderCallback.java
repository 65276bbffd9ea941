/*
 * Forwards camera preview state changes to a ViewfinderView.
 */
package app.ui;

import com.gz.common.ViewfinderView;
import com.journeyapps.barcodescanner.CameraPreview;

/**
 * Camera preview state listener of ViewfinderView: once the preview has its size, the view takes
 * the new framing rectangles and redraws. The other states need nothing from the view.
 */
public class ViewfinderCallback implements CameraPreview.StateListener {
    public final ViewfinderView view;

    public ViewfinderCallback(ViewfinderView view) {
        this.view = view;
    }

    @Override
    public void previewSized() {
        // The rectangles are updated before invalidate so that the redraw uses the new preview
        // size.
        view.updateFramingRects();
        view.invalidate();
    }

    @Override
    public void previewStarted() {
    }

    @Override
    public void previewStopped() {
    }

    @Override
    public void cameraError(Exception error) {
    }

    @Override
    public void cameraClosed() {
    }
}
