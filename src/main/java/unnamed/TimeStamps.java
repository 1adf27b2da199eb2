package unnamed;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Turns epoch milliseconds into readable date-time text.
 */
public class TimeStamps {

    public interface formats {
        /**
         * Shared and not thread-safe, like the DateFormats instances.
         */
        DateFormat DEFAULT_FORMAT = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
    }

    private TimeStamps() {
    }

    public static String formatTimestamp(long timestamp) {
        return formats.DEFAULT_FORMAT.format(new Date(timestamp));
    }

    public static String formatTimestamp(String pattern, long timestamp) {
        return new SimpleDateFormat(pattern).format(new Date(timestamp));
    }
}
