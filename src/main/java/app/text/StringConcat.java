package app.text;

public final class StringConcat {
    private StringConcat() {
    }

    /** The three parts joined with nothing between them. */
    public static String concat(String first, String second, String third) {
        // Null parts become the text "null", as with any Java string concatenation.
        return first + second + third;
    }
}
