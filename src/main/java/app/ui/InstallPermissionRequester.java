/*
 * A Runnable that, when run, shows the unknown-sources permission dialog through AndroidUtil,
 * using the Context given at construction.
 */
package app.ui;

import android.content.Context;

import app.util.AndroidUtil;

/**
 * Asks the user to allow installs from unknown sources; YES opens that setting.
 */
public class InstallPermissionRequester implements Runnable {
    public final Context context;

    public InstallPermissionRequester(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        AndroidUtil.showPermissionDialog(context, "安装应用需要打开未知来源权限，请去设置中开启权限", true);
    }
}
