/*
 * Defers work on focus change. Whenever the input gains or loses focus, a FocusRunnable built from
 * the activity, the number 2 and the input is posted to the input's queue, so it runs after the
 * focus event completes.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;

import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.activities.MainActivity;

import kotlin.jvm.internal.Intrinsics;
import tasks.FocusRunnable;

public final class FocusPostListener implements View.OnFocusChangeListener {
    public final EditText input;
    public final MainActivity activity;

    public FocusPostListener(EditText editText, MainActivity mainActivity) {
        this.input = editText;
        this.activity = mainActivity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int defaultFlag = MainActivity.DEFAULT_FLAG;
        EditText et = this.input;
        Intrinsics.checkNotNullParameter(et, "$input");
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        et.post(new FocusRunnable(mainActivity, 2, et));
    }
}
