package i1;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** ContextCompat; hands on to androidx.core.content.ContextCompat. */
public final class a_2 {
    private a_2() {
    }

    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
