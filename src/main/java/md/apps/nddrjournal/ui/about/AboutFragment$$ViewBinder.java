/*
 * Wires the about screen's layout into an AboutFragment. bind looks up the root container and
 * stores it in the fragment's field, then attaches a click listener to each of five link views,
 * and each listener forwards the tap to the matching open method on the fragment. Every lookup
 * fails with the quoted field or method name if the layout lacks that id. unbind clears only the
 * stored root reference, so the listeners stay on the views.
 */
package md.apps.nddrjournal.ui.about;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import md.apps.nddrjournal.R;

public class AboutFragment$$ViewBinder<T extends AboutFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null, and the description string names the
    // member in that error.
    view = finder.findRequiredView(source, R.id.about_root, "field 'mRoot'");
    target.mRoot = finder.castView(view, R.id.about_root, "field 'mRoot'");
    view = finder.findRequiredView(source, R.id.about_us_website, "method 'openAboutUs'");
    // DebouncingOnClickListener drops clicks that arrive before the previous click has finished
    // being handled, so a fast double tap opens the link once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.openAboutUs();
      }
    });
    view = finder.findRequiredView(source, R.id.about_us_what, "method 'openWhatWeDo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.openWhatWeDo();
      }
    });
    view = finder.findRequiredView(source, R.id.about_social_facebook, "method 'openFacebook'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.openFacebook();
      }
    });
    view = finder.findRequiredView(source, R.id.about_social_twitter, "method 'openTwitter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.openTwitter();
      }
    });
    view = finder.findRequiredView(source, R.id.about_social_youtube, "method 'openYoutube'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.openYoutube();
      }
    });
  }

  /**
   * mRoot is the only bound field, so it is all that needs clearing; the listeners still hold
   * target until their views are discarded.
   */
  @Override public void unbind(T target) {
    target.mRoot = null;
  }
}
