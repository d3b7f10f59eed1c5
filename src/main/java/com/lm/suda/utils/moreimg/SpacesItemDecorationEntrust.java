package com.lm.suda.utils.moreimg;

import android.support.v7.widget.RecyclerView;

/**
 * Base of the gap rules that SpacesItemDecoration hands its work to, one per kind of layout
 * manager: topBottom and leftRight are the gaps in pixels, spanCount the number of columns.
 */
public abstract class SpacesItemDecorationEntrust extends RecyclerView.ItemDecoration {

    protected int topBottom;
    protected int leftRight;
    protected int spanCount;

    public SpacesItemDecorationEntrust(int topBottom, int leftRight, int spanCount) {
        this.topBottom = topBottom;
        this.leftRight = leftRight;
        this.spanCount = spanCount;
    }
}
