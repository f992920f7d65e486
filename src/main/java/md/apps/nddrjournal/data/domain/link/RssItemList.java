/*
 * Collects the item elements under channel into items; strict=false skips other elements, and a
 * feed without items leaves the list null.
 */
package md.apps.nddrjournal.data.domain.link;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

import java.util.List;

/**
 * An RSS 2.0 document: the items of its channel.
 */
@Root(name = "rss", strict = false)
public class RssItemList {
    @Path("channel")
    @ElementList(entry = "item", inline = true, required = false)
    private List<RssItemModel> items;

    public List<RssItemModel> getItems() {
        return items;
    }
}
