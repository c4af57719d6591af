package util;

public final class QueryUtils {
    private QueryUtils() {
    }

    /** url followed directly by query (the caller supplies any "&" between them). */
    public static String appendQuery(String url, String query) {
        // No separator and no encoding are added; a null part becomes the text "null".
        return url + query;
    }
}
