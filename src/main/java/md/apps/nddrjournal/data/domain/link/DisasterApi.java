package md.apps.nddrjournal.data.domain.link;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Path;

/**
 * The recovery and resource RSS feeds, answered on the main thread.
 */
public interface DisasterApi {
    /**
     * {feed} names the file; for example, "x" requests /rss/x.xml.
     */
    @GET("/rss/{feed}.xml")
    void getChecklistRssLinks(@Path("feed") String feed, Callback<RssItemList> callback);

    @GET("/rss/resources.xml")
    void getResourceRssLinks(Callback<RssItemList> callback);
}
