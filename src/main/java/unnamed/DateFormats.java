/*
 * Holds shared date-format instances as interface constants: a day/month/year-with-time pattern,
 * plus nested weekday and date-only patterns.
 */
package unnamed;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

public interface DateFormats {
    DateFormat dateTimeFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm");

    interface LongDateFormats {
        DateFormat dayTimeFormat = new SimpleDateFormat("EEE, dd-MM-yyyy HH:mm:ss");
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
    }
}
