package app.util;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Closes the dialog whichever button index i is passed.
        dialogInterface.dismiss();
    }
}
