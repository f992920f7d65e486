package md.apps.nddrjournal;

import android.app.Application;

import dagger.ObjectGraph;

import md.apps.nddrjournal.data.domain.link.DisasterApi;
import md.apps.nddrjournal.data.modules.DataModule;
import md.apps.nddrjournal.data.modules.UiModule;
import md.apps.nddrjournal.ui.util.analytics.crash.RollbarStrategy;

import retrofit.RestAdapter;
import retrofit.converter.SimpleXMLConverter;

/**
 * Starts crash reporting and builds the object graph that every screen injects itself from.
 */
public class DisasterApplication extends Application {

  /**
   * Null until onCreate runs, so getGraph returns null if called before then.
   */
  private static ObjectGraph sGraph;

  private DisasterApi mApiInstance;

  @Override
  public void onCreate() {
    super.onCreate();
    // Crash reporting is set up before the graph is built.
    RollbarStrategy.getInstance().initialize(this, getString(R.string.rollbar_access_token));
    sGraph = ObjectGraph.create(new UiModule(), new DataModule(this));
  }

  public static ObjectGraph getGraph() {
    return sGraph;
  }

  /**
   * Built once, on the feed server that the feed_endpoint setting names.
   */
  public DisasterApi getApiInstance() {
    // Built on the first call and reused after, so the endpoint setting is read only once per
    // Application object.
    if (mApiInstance == null) {
      mApiInstance = new RestAdapter.Builder()
          .setEndpoint(getString(R.string.feed_endpoint))
          .setConverter(new SimpleXMLConverter())
          .build()
          .create(DisasterApi.class);
    }
    return mApiInstance;
  }
}
