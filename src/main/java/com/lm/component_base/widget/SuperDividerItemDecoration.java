/*
 * Draws thin single-colour dividers between the rows of a RecyclerView laid out by a
 * LinearLayoutManager. getItemOffsets reserves a gap after each row, and onDraw paints a rectangle
 * into that gap. Both use hasDivider, so the reserved space and the drawn line always agree. The
 * colour, the direction and whether the last row gets a line are fixed by the Builder when the
 * decoration is created.
 */
package com.lm.component_base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A 1dp divider after each row of a linear list (below rows for VERTICAL, right of them for
 * HORIZONTAL); after the last row only when setIsShowLastDivide(true).
 */
public class SuperDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int size;
    private final int orientation;
    private final boolean showLast;

    public SuperDividerItemDecoration(Builder builder) {
        paint.setColor(ContextCompat.getColor(builder.context, builder.colorRes));
        // One dp in pixels, rounded and never below 1; e.g. density 3 gives 3 px, while density
        // 0.4 would round to 0 and is raised to 1.
        size = Math.max(1, Math.round(builder.context.getResources().getDisplayMetrics().density));
        orientation = builder.orientation;
        showLast = builder.showLast;
    }

    private boolean hasDivider(View child, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(child);
        // Views that are not yet bound or are being removed report NO_POSITION and get no divider;
        // e.g. with 5 items and showLast false, positions 0 to 3 get one and position 4 does not.
        return position != RecyclerView.NO_POSITION && (showLast || position < parent.getAdapter().getItemCount() - 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!hasDivider(view, parent)) {
            // Rows without a divider get no extra space, so the last row sits flush at the end of
            // the list.
            outRect.set(0, 0, 0, 0);
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent)) continue;
            if (orientation == LinearLayoutManager.VERTICAL) {
                // Adding the translation keeps the line attached to its row while an item
                // animation moves it.
                int top = child.getBottom() + Math.round(child.getTranslationY());
                c.drawRect(child.getLeft(), top, child.getRight(), top + size, paint);
            } else {
                int left = child.getRight() + Math.round(child.getTranslationX());
                c.drawRect(left, child.getTop(), left + size, child.getBottom(), paint);
            }
        }
    }

    public static class Builder {
        private final Context context;
        private int colorRes = android.R.color.darker_gray;
        private int orientation = LinearLayoutManager.VERTICAL;
        private boolean showLast;

        public Builder(Context context) {
            this.context = context;
        }

        /** A color resource id. */
        public Builder setDividerColor(int colorRes) {
            this.colorRes = colorRes;
            return this;
        }

        /** LinearLayoutManager.VERTICAL (1) or HORIZONTAL (0). */
        public Builder setOrientation(int orientation) {
            // Any value other than VERTICAL is treated as horizontal by getItemOffsets and onDraw.
            this.orientation = orientation;
            return this;
        }

        public Builder setIsShowLastDivide(boolean showLast) {
            this.showLast = showLast;
            return this;
        }
    }
}
