package com.lm.suda.utils.moreimg;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * Equal gaps between the items of a grid and at its outer edges: leftRight across, topBottom
 * down. A staggered grid is handed to StaggeredGridEntrust; a plain grid splits each row's gaps
 * by column the same way.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int leftRight;
    private final int topBottom;
    private SpacesItemDecorationEntrust entrust;

    public SpacesItemDecoration(int leftRight, int topBottom) {
        this.leftRight = leftRight;
        this.topBottom = topBottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof StaggeredGridLayoutManager) {
            if (entrust == null) {
                entrust = new StaggeredGridEntrust(topBottom, leftRight, ((StaggeredGridLayoutManager) manager).getSpanCount());
            }
            entrust.getItemOffsets(outRect, view, parent, state);
            return;
        }
        int spanCount = manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        outRect.left = leftRight - column * leftRight / spanCount;
        outRect.right = (column + 1) * leftRight / spanCount;
        if (position < spanCount) {
            outRect.top = topBottom;
        }
        outRect.bottom = topBottom;
    }
}
