package dialogs;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/** AppCompat's AlertDialog.Builder, under the name its callers use. */
public class DialogBuilder extends AlertDialog.Builder {
    public DialogBuilder(Context context) {
        super(context);
    }
}
