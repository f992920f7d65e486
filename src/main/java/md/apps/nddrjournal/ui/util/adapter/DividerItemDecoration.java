/*
 * Reserves a divider-sized gap after each row in getItemOffsets and paints the theme's divider
 * into that gap in onDraw, below rows of a vertical list and to the right of rows in any other
 * orientation.
 */
package md.apps.nddrjournal.ui.util.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws the theme's list divider between the rows of a list laid out in the given orientation.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
  private static final int[] ATTRS = {android.R.attr.listDivider};

  private final Drawable mDivider;
  private final int mOrientation;

  public DividerItemDecoration(Context context, int orientation) {
    // Reads listDivider from the context's theme; the TypedArray is recycled once the drawable is
    // taken.
    TypedArray attributes = context.obtainStyledAttributes(ATTRS);
    mDivider = attributes.getDrawable(0);
    attributes.recycle();
    mOrientation = orientation;
  }

  @Override
  public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
    // The last row gets no divider below it.
    for (int i = 0; i < parent.getChildCount() - 1; i++) {
      View child = parent.getChildAt(i);
      RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
      if (mOrientation == LinearLayoutManager.VERTICAL) {
        // Example: a row bottom of 200 with bottomMargin 8 and a 2 pixel divider gives bounds from
        // 208 to 210, spanning the width inside the list's padding.
        int top = child.getBottom() + params.bottomMargin;
        mDivider.setBounds(parent.getPaddingLeft(), top,
            parent.getWidth() - parent.getPaddingRight(), top + mDivider.getIntrinsicHeight());
      } else {
        int left = child.getRight() + params.rightMargin;
        mDivider.setBounds(left, parent.getPaddingTop(),
            left + mDivider.getIntrinsicWidth(), parent.getHeight() - parent.getPaddingBottom());
      }
      mDivider.draw(canvas);
    }
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    if (mOrientation == LinearLayoutManager.VERTICAL) {
      // Every row, the last included, gets the gap: the divider's height below it, or its width to
      // the right.
      outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
    } else {
      outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
    }
  }
}
