package dialogs;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/** AppCompat's AlertDialog.Builder as the decompiled code names it. */
public class DialogBuilder extends AlertDialog.Builder {
    public DialogBuilder(Context context) {
        super(context);
    }
}
