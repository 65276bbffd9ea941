/*
 * Positive-button handler for the permission dialog: depending on openUnknownSource, it opens the
 * unknown-source install settings, which need an Activity context, or the app's details settings.
 */
package app.util;

import android.content.Context;
import android.content.DialogInterface;

public final class UnknownSourceClickListener implements DialogInterface.OnClickListener {
    public final boolean openUnknownSource;
    public final Context context;

    public UnknownSourceClickListener(boolean openUnknownSource, Context context) {
        this.openUnknownSource = openUnknownSource;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        if (openUnknownSource) {
            AndroidUtil.openUnknownSourceSettings(context);
        } else {
            AndroidUtil.openAppSettings(context);
        }
    }
}
