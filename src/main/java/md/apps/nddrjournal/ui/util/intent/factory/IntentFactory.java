/*
 * Builds Intents that hand off to other apps (store, share, dialer, browser, maps, video,
 * Facebook, calendar) and offers package and clipboard helpers. Methods that need system services
 * read the weakly held Context, which clear releases. Builders that only compose an Intent don't
 * touch it and return the Intent without starting it.
 */
package md.apps.nddrjournal.ui.util.intent.factory;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.CalendarContract;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.webkit.URLUtil;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class IntentFactory {
  /**
   * Package name looked up to choose the Facebook app scheme over the web URL.
   */
  private static String FACEBOOK_PACKAGE_ID = "com.facebook.katana";

  private final WeakReference<Context> context;

  public IntentFactory(@NonNull final Context context) {
    this.context = new WeakReference<>(context);
  }

  /**
   * resolveActivity returns null when no installed activity matches, so this tells whether
   * starting the intent would find a handler.
   */
  public boolean canResolveHandler(@NonNull final Intent intent) {
    return intent.resolveActivity(this.context.get().getPackageManager()) != null;
  }

  /**
   * Linear scan of every installed application; it uses the passed Context, not the held one.
   */
  public boolean doesPackageExist(Context context, String packageName) {
    boolean found = false;
    PackageManager pm = context.getPackageManager();
    List<ApplicationInfo> applicationInfoList = pm.getInstalledApplications(0);
    for (final ApplicationInfo info : applicationInfoList) {
      if (info.packageName.equals(packageName)) {
        found = true;
        break;
      }
    }
    return found;
  }

  public void clear() {
    this.context.clear();
  }

  @Nullable
  public Intent openApplication(@NonNull final String packageName) {
    PackageManager pm = this.context.get().getPackageManager();
    return pm.getLaunchIntentForPackage(packageName);
  }

  public Intent openStore(@NonNull final String packageName) {
    return new Intent(
        Intent.ACTION_VIEW,
        Uri.parse(String.format("market://details?id=%s", packageName)));
  }

  public Intent openShare(@NonNull final String subject) {
    return new Intent(Intent.ACTION_SEND)
        .setType("text/plain")
        .putExtra(Intent.EXTRA_TEXT, subject);
  }

  public Intent openPhone(@NonNull final String phone) {
    // ACTION_DIAL only opens the dialer with the number filled in; the user still places the call.
    return new Intent(Intent.ACTION_DIAL)
        .setData(Uri.parse(String.format("tel:%s", phone)));
  }

  public Intent openWebsite(@NonNull final String website) {
    // guessUrl completes input that lacks a scheme, so the viewer gets a full URL.
    return new Intent(Intent.ACTION_VIEW)
        .setData(Uri.parse(URLUtil.guessUrl(website)));
  }

  public Intent openMap(final Double lat, final Double lng, final String label) {
    // Coordinates need a '.' decimal separator regardless of the device locale
    return new Intent(Intent.ACTION_VIEW)
        .setData(Uri.parse(String.format(Locale.US, "geo:0,0?q=%f,%f(%s)", lat, lng, label)));
  }

  public Intent openYoutube(final String videoUrl) {
    return new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl));
  }

  public Intent openFacebookProfile(final String profileId) {
    String profileUrl;
    if (doesPackageExist(context.get(), FACEBOOK_PACKAGE_ID)) {
      profileUrl = String.format("fb://profile/%s", profileId);
    } else {
      profileUrl = String.format("https://www.facebook.com/%s", profileId);
    }
    return new Intent(Intent.ACTION_VIEW, Uri.parse(profileUrl));
  }

  public void copyToClipboard(final CharSequence label, final CharSequence text) {
    // Puts a plain-text clip with the given label on the system clipboard, replacing the current
    // primary clip.
    ClipboardManager clipboardManager = (ClipboardManager) this.context.get().getSystemService(Context.CLIPBOARD_SERVICE);
    ClipData clipped = ClipData.newPlainText(label, text);
    clipboardManager.setPrimaryClip(clipped);
  }

  public Intent createCalendarEntry(final String title,
                                    final String location,
                                    final String description,
                                    final Calendar begin,
                                    final Calendar end) {
    Intent calendarIntent =
        new Intent(Intent.ACTION_INSERT)
            .setData(CalendarContract.Events.CONTENT_URI)
            .putExtra(CalendarContract.Events.TITLE, title)
            .putExtra(CalendarContract.Events.EVENT_LOCATION, location)
            .putExtra(CalendarContract.Events.DESCRIPTION, description);

    // Begin and end are optional; each is added as epoch milliseconds only when it is non-null.
    if (begin != null) {
      calendarIntent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, begin.getTimeInMillis());
    }
    if (end != null) {
      calendarIntent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, end.getTimeInMillis());
    }
    return calendarIntent;
  }
}
