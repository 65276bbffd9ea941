/*
 * Shows the update dialog for one VersionModel on MainBakActivity, with a new UpdateManager each
 * run; since it builds a dialog, it must run on the UI thread.
 */
package app.index.ui;

import com.gz.bird.model.VersionModel;
import com.gz.bird.ui.main.MainBakActivity;

import app.ui.UpdateManager;

public class VersionUpdateTask implements Runnable {
    public final MainBakActivity activity;
    public final VersionModel version;

    public VersionUpdateTask(MainBakActivity activity, VersionModel version) {
        this.activity = activity;
        this.version = version;
    }

    @Override
    public void run() {
        UpdateManager manager = new UpdateManager();
        manager.showUpdateDialog(activity, version);
    }
}
