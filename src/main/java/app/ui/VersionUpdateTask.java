/*
 * A Runnable that, when run, passes the activity and the VersionModel given at construction to a
 * new UpdateManager's showUpdateDialog. It holds no state beyond those two references.
 */
package app.ui;

import com.gz.bird.model.VersionModel;
import com.gz.common.MainWithClickActivity;

/**
 * Shows the update dialog for the given version, using a new UpdateManager on each run.
 */
public class VersionUpdateTask implements Runnable {
    public final MainWithClickActivity activity;
    public final VersionModel version;

    public VersionUpdateTask(MainWithClickActivity activity, VersionModel version) {
        this.activity = activity;
        this.version = version;
    }

    @Override
    public void run() {
        new UpdateManager().showUpdateDialog(this.activity, this.version);
    }
}
