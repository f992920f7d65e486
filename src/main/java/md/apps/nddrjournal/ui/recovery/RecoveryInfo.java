/*
 * Recovery topics, each pairing a display string resource with a lowercase, hyphenated feed id
 * that is sent to the feed screen. getValues returns the topics in declaration order from a single
 * cached array.
 */
package md.apps.nddrjournal.ui.recovery;

import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import md.apps.nddrjournal.R;

public enum RecoveryInfo {

    Flood_Recovery_Categories(R.string.ri_flood_recover_categories, "flood-recovery-categories"),
    APPLIANCES_ELECTRONICS(R.string.ri_appliances_electronics, "appliances-electronics"),
    CARPETS_FLOORS(R.string.ri_carpet_floors, "carpets-floors"),
    CLOTHING_FABRICS(R.string.ri_clothing_fabrics, "clothing-fabrics"),
    FOOD(R.string.ri_food, "food"),
    FURNITURE(R.string.ri_furniture, "furniture"),
    GARDENS_LANDSCAPES(R.string.ri_gardens_landscapes, "gardens-landscapes"),
    HOME(R.string.ri_home, "home"),
    HOUSEHOLD_ITEMS(R.string.ri_household_items, "household-items"),
    MOLD(R.string.ri_mold, "mold"),
    PAPERS_BOOKS_PHOTOS(R.string.ri_paper_books_photos, "papers-books-photos"),
    WATER(R.string.ri_water, "water");

    private final String feed;
    @StringRes private final int mStringResId;

    /**
     * The parameter order is resource first, then feed id.
     */
    RecoveryInfo(int stringResId, String feedId) {
        mStringResId = stringResId;
        this.feed = feedId;
    }

    @StringRes public int getStringResId() {
        return mStringResId;
    }

    @NonNull
    public String getFeed() {
        return feed;
    }
    /**
     * In an enum, static fields initialize after the constants, so values() is already complete
     * here; callers share this one array.
     */
    private static final RecoveryInfo[] sValues = values();

    public static RecoveryInfo[] getValues() {
        return sValues;
    }


}
