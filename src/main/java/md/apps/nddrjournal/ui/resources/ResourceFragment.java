package md.apps.nddrjournal.ui.resources;

import android.view.View;

import md.apps.nddrjournal.DisasterApplication;
import md.apps.nddrjournal.data.domain.link.DisasterApi;
import md.apps.nddrjournal.ui.util.rss.RssFeedListFragment;

public class ResourceFragment extends RssFeedListFragment {
  public static ResourceFragment newInstance() {
    return new ResourceFragment();
  }

  /**
   * The feed argument is not used here; this screen always loads the resource feed links.
   */
  @Override
  protected void getRssLinks(String feed) {

    // The progress bar is shown before the request starts, and RssFeedCallback handles the reply.
    mProgressBar.setVisibility(View.VISIBLE);
    DisasterApplication disasterApplication = (DisasterApplication) getActivity().getApplication();
    DisasterApi api = disasterApplication.getApiInstance();
    api.getResourceRssLinks(new RssFeedCallback());
  }
}
