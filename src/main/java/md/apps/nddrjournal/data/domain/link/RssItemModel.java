/*
 * Reads an item's title and link, skipping its other children; a getter returns null when the feed
 * leaves its element out.
 */
package md.apps.nddrjournal.data.domain.link;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * One RSS item: its title and link.
 */
@Root(name = "item", strict = false)
public class RssItemModel {
    @Element(name = "title", required = false)
    private String title;

    @Element(name = "link", required = false)
    private String link;

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }
}
