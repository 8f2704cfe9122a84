package numeric;

public final class NumericUtils {
    private NumericUtils() {
    }

    /** The decimal integer the text holds, or null when it holds none. */
    public static Integer parseNumber(String text) {
        try {
            return Integer.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
