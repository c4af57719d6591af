package strings;

public final class StringUtils {
    private StringUtils() {
    }

    /** The three parts joined with nothing between them. */
    public static String join(String first, String second, String third) {
        return first + second + third;
    }
}
