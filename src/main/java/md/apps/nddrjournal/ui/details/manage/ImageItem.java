/*
 * Wraps one image slot's ImageView together with the content URI chosen for it, and reports taps
 * on the view as selections of this item. Equality and hash use the view's id, so a lookup such as
 * indexOf finds an item by the view it wraps.
 */
package md.apps.nddrjournal.ui.details.manage;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import md.apps.nddrjournal.ui.util.adapter.Memoization;
import md.apps.nddrjournal.ui.util.selection.ItemSelectionDelegate;
import md.apps.nddrjournal.ui.util.selection.OnSelectionListener;

public class ImageItem extends Memoization<ImageView> {

	@NonNull
	private final ItemSelectionDelegate<ImageItem> mSelectionDelegate = new ItemSelectionDelegate<>();

	@Nullable
	private Uri mContentUri;

	public ImageItem(@NonNull final ImageView data) {
		super(data);
	}

	@Nullable
	public Uri getContentUri() {
		return mContentUri;
	}

	public void setContentUri(@Nullable final Uri contentUri) {
		mContentUri = contentUri;
	}

	/**
	 * Passing null removes the view's click listener. Otherwise each tap emits this item through
	 * the delegate to the given listener.
	 */
	public void setSelectionListener(@Nullable final OnSelectionListener<ImageItem> selectionListener) {
		mSelectionDelegate.setSelectionListener(selectionListener);
		if (selectionListener == null) {
			getData().setOnClickListener(null);
			return;
		}
		getData().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mSelectionDelegate.emitSelection(ImageItem.this);
			}
		});
	}

	@Override
	public boolean equals(final Object o) {
		boolean result = true;
		if (this != o) {
			if (o == null || getClass() != o.getClass()) {
				result = false;
			} else {
				final ImageItem imageItem = (ImageItem) o;
				// Two items are equal when their views share an id, whatever URIs they hold.
				result = getData().getId() == imageItem.getData().getId();
			}
		}

		return result;
	}

	@Override
	public int hashCode() {
		return getData().getId();
	}
}
