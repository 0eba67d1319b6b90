package utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Reformats the server's date-time strings ("yyyy-MM-dd HH:mm:ss", or a shorter form of it).
 */
public final class DateUtils {
    private static final String[] SERVER_PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    private DateUtils() {
    }

    /**
     * Returns the time in the given pattern, or "" when it can't be read.
     */
    public static String getStringByFormat(String time, String format) {
        if (time == null) {
            return "";
        }
        for (String pattern : SERVER_PATTERNS) {
            try {
                Date date = new SimpleDateFormat(pattern, Locale.getDefault()).parse(time.trim());
                if (date != null) {
                    return new SimpleDateFormat(format, Locale.getDefault()).format(date);
                }
            } catch (ParseException ignored) {
                // the next, shorter pattern may read it
            }
        }
        return "";
    }
}
