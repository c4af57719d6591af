package text;

import java.util.List;

import kotlin.text.StringsKt;

/** Kotlin's string helpers (trim, split, contains); each hands on to kotlin.text.StringsKt. */
public final class StringUtil {
    private StringUtil() {
    }

    public static String trim(String text) {
        return StringsKt.trim(text).toString();
    }

    public static List<String> split(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static boolean contains(CharSequence text, CharSequence other) {
        return StringsKt.contains(text, other, false);
    }
}
