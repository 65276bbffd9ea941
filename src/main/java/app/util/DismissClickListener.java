package app.util;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // Closes the dialog whichever button index is passed.
        dialogInterface.dismiss();
    }
}
