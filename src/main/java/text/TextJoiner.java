package text;

/** The builder with both parts appended, as one string. */
public final class TextJoiner {
    private TextJoiner() {
    }

    public static String join(StringBuilder sb, String first, String second) {
        // Appends to the caller's builder, so the builder keeps both parts afterwards.
        return sb.append(first).append(second).toString();
    }
}
