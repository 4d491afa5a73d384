/*
 * Dialog button listener whose action code is fixed at construction: 0 leaves the dialog alone,
 * and any other value cancels it.
 */
package app.wallpaper.gallery;

import android.content.DialogInterface;

public final class CancelDialogListener implements
        DialogInterface.OnClickListener {
    public final int action;

    public CancelDialogListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.action) {
            case 0:
                break;

            default:
                // cancel(), unlike dismiss(), also fires the dialog's OnCancelListener.
                dialog.cancel();
                break;
        }
    }

}
