/*
 * Static helper that formats dates for display; the throwing constructor blocks instances, even
 * through reflection.
 */
package md.apps.nddrjournal.ui.util.formatter;

import android.support.annotation.Nullable;

import java.util.Date;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class DisasterFormatter {
  private static DateTimeFormatter dateFormatter = DateTimeFormat.forPattern("MM/dd/yyyy");

  private DisasterFormatter() {
    throw new AssertionError("I said no instances..");
  }

  /**
   * Null yields an empty string. Otherwise the instant is printed as MM/dd/yyyy in Joda's default
   * zone.
   */
  public static String formatTime(@Nullable Date date) {
    return date == null ? "" : dateFormatter.print(date.getTime());
  }
}
