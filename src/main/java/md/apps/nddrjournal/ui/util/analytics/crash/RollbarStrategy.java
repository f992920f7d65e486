/*
 * Sends exceptions and messages to Rollbar through one shared, lazily created instance. Every call
 * first asks Rollbar whether it is initialized. initialize calls Rollbar.init only the first time,
 * and reports made before that are logged at debug level and dropped.
 */
package md.apps.nddrjournal.ui.util.analytics.crash;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.rollbar.android.Rollbar;

public class RollbarStrategy implements ReportingStrategy {
  private static RollbarStrategy sRollbarStrategy;

  private RollbarStrategy() {}

  /**
   * Created on the first call; later calls return the same object.
   */
  public static ReportingStrategy getInstance() {
    if (sRollbarStrategy == null) {
      sRollbarStrategy = new RollbarStrategy();
    }
    return sRollbarStrategy;
  }

  @Override
  public void initialize(@NonNull final Context context, @NonNull final String token) {
    if (!isInitialized()) {
      Rollbar.init(context, token, getBuildVariant());
    } else {
      Log.d(getClass().getSimpleName(), "Reporting is already initialized");
    }
  }

  @Override
  public void reportException(final Exception e) {
    if (!isInitialized()) {
      Log.d(getClass().getSimpleName(), "Reporting is not initialized");
    } else {
      Rollbar.reportException(e);
    }
  }

  @Override
  public void reportMessage(final String m) {
    if (!isInitialized()) {
      Log.d(getClass().getSimpleName(), "Reporting is not initialized");
    } else {
      Rollbar.reportMessage(m);
    }
  }

  private static boolean isInitialized() {
    return Rollbar.isInit();
  }

  /**
   * Joins flavor and type into "productionProduction", which is passed to Rollbar.init as its
   * third argument.
   */
  private String getBuildVariant() {
    return String.format("%s%s", getBuildFlavor(), getBuildType());
  }

  private String getBuildFlavor() {
    return "production";
  }

  private String getBuildType() {
    return "Production";
  }
}
