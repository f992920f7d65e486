/*
 * Contract for crash reporting: initialize once with a context and a token, then send exceptions
 * and messages.
 */
package md.apps.nddrjournal.ui.util.analytics.crash;

import android.content.Context;
import android.support.annotation.NonNull;

public interface ReportingStrategy {
  void initialize(@NonNull final Context context, @NonNull final String token);
  void reportException(final Exception e);
  void reportMessage(final String m);
}
