/*
 * Shows the update dialog for the held VersionModel over MainActivity when run, using a new
 * UpdateManager each time.
 */
package app.index.ui;

import com.gz.bird.model.VersionModel;
import com.gz.bird.ui.main.MainActivity;

import app.ui.UpdateManager;

public class VersionUpdateTask2 implements Runnable {
    public final MainActivity activity;
    public final VersionModel version;

    public VersionUpdateTask2(MainActivity activity, VersionModel version) {
        this.activity = activity;
        this.version = version;
    }

    @Override
    public void run() {

            new UpdateManager().showUpdateDialog(this.activity, this.version);

    }
}
