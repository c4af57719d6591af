package tasks;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * The app's runnable group, by kind. Kind 2, posted by the rename dialog's field when it gains focus
 * (app.listeners.FocusPostListener), brings up the keyboard for that field.
 */
public final class FocusRunnable implements Runnable {
    public final Activity activity;
    public final int kind;
    public final Object target;

    public FocusRunnable(Activity activity, int kind, Object target) {
        this.activity = activity;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Only kind 2 does anything; every other kind is a no-op.
        switch (kind) {
            case 2:
                // For kind 2 the target must be an EditText, or the cast throws
                // ClassCastException.
                EditText editText = (EditText) target;
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // SHOW_IMPLICIT is a request the system may decline; the field is focused by
                    // the time this posted run happens.
                    imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                }
                break;
            default:
                break;
        }
    }
}
