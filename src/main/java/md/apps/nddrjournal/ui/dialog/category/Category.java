/*
 * Lists the categories a detail can belong to. Each constant pairs a display string resource with
 * a fixed feed id. The static valueOf turns display text back into a constant by comparing it with
 * each constant's resolved string.
 */
package md.apps.nddrjournal.ui.dialog.category;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;

import md.apps.nddrjournal.R;

public enum Category {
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

    /**
     * Cached once because values() returns a new array on each call. It has the same order as
     * values(), and the picker relies on that when it maps indices.
     */
    private static final Category[] sValues = Category.values();

    @StringRes
    private final int mStringResId;
    private final String feed;

    Category(@StringRes int stringResId, final String feedId) {
        mStringResId = stringResId;
        feed = feedId;
    }

    @StringRes
    public int getStringResId() {
        return mStringResId;
    }

    @NonNull
    public String getFeed() {
        return feed;
    }


    public static Category[] getValues() {
        return sValues;
    }


    @Nullable
    public static Category valueOf(@Nullable Context context, @Nullable String string) {
        if (context != null) {
            for (Category value : getValues()) {
                String stringValue = context.getString(value.getStringResId());

                if (stringValue.equalsIgnoreCase(string)) {
                    return value;
                }
            }
        }

        return null;
    }
}
