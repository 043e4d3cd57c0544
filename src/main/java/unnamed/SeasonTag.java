/*
 * Builds a short year-and-season tag from the current date.
 */
package unnamed;

import java.util.Calendar;
import java.util.GregorianCalendar;

public final class SeasonTag {
    private SeasonTag() {
    }

    // Two-digit year followed by a two-letter season code derived from the month.
    private static String currentSeasonTag() {
        final Calendar now = GregorianCalendar.getInstance();
        final int year = now.get(Calendar.YEAR) % 100;

        // Calendar.MONTH is zero-based, so adding one gives 1 to 12.
        final int month = now.get(Calendar.MONTH) + 1;
        final String season;
        if (month > 0 && month <= 3) {
            season = "wi";
        } else if (month > 3 && month <= 6) {
            season = "sp";
        } else if (month > 6 && month <= 8) {
            season = "su";
        } else {
            season = "au";
        }

        // Year 24 with month 7 gives 24su; year 5 gives 5wi, without zero padding.
        return year + season;
    }
}
