package app.listeners;

import android.text.InputFilter;
import android.text.Spanned;

import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.activities.MainActivity;

import kotlin.text.StringsKt;

/**
 * Input filter that keeps blocked punctuation out of an edit field.
 */
public final class SpecialCharFilter implements InputFilter {
    // Drops typed text that is one of the blocked characters
    @Override
    public final CharSequence filter(CharSequence charSequence, int start, int end, Spanned dest, int destStart, int destEnd) {
        int flag = MainActivity.DEFAULT_FLAG;
        // Returning "" drops the inserted text and returning null keeps it as typed. The check is
        // StringsKt.contains on the blocked list and the typed text, so a whole pasted chunk
        // counts as one unit.
        if (charSequence != null && StringsKt.contains("~#^|$%&*!.,", charSequence+"", false)) {
            return "";
        }
        return null;
    }
}
