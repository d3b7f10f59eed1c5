/*
 * Sets item spacing for a RecyclerView laid out by a StaggeredGridLayoutManager, in either
 * orientation. getItemOffsets reads the span count, the item's span index and whether it spans the
 * full width, then calls getSpanGroupIndex to find whether the item is in the first row (or
 * column) and needs a leading gap. The gap sizes are the inherited topBottom and leftRight values,
 * and onDraw draws nothing.
 */
package com.lm.suda.utils.moreimg;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

public class StaggeredGridEntrust extends SpacesItemDecorationEntrust {

    public StaggeredGridEntrust(int topBottom, int leftRight, int spanCount) {
        super(topBottom, leftRight, spanCount);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Both casts assume the parent uses a StaggeredGridLayoutManager with its own
        // LayoutParams; any other manager throws ClassCastException here.
        StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) parent.getLayoutManager();
        StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        int childPosition = parent.getChildAdapterPosition(view);
        int spanCount = layoutManager.getSpanCount();
        int spanSize = 1;
        // 当前条目所占位数,如果是StaggeredGridLayoutManager.LayoutParams.FULL_SPAN则为spanCount,否则为1
        if (params.isFullSpan()) {
            spanSize = layoutManager.getSpanCount();
        }
        if (layoutManager.getOrientation() == StaggeredGridLayoutManager.VERTICAL) {
            // Only group 0 gets a top gap, but every item gets a bottom gap, so each row boundary
            // carries exactly one topBottom.
            if (getSpanGroupIndex(childPosition, spanCount, spanSize) == 0) {
                outRect.top = topBottom;
            }
            outRect.bottom = topBottom;
            // 当前条目是否占满
            if (params.isFullSpan()) {
                outRect.left = leftRight;
                outRect.right = leftRight;
            } else {
                // 如果spanCount=3,spanIndex=1,则left=2/3*leftRight,right=4/3*leftRight-left
                outRect.left = (int) ((spanCount - params.getSpanIndex()) * 1.0f / spanCount * leftRight);
                // For spanIndex 0 of 3, left is leftRight and right is 4/3*leftRight - leftRight,
                // about leftRight/3; int casts truncate each side.
                outRect.right = (int) ((float) leftRight * (spanCount + 1) / spanCount - outRect.left);
            }
        } else {
            if (getSpanGroupIndex(childPosition, spanCount, spanSize) == 0) {
                outRect.left = leftRight;
            }
            outRect.right = leftRight;

            if (params.isFullSpan()) {
                outRect.top = topBottom;
                outRect.bottom = topBottom;
            } else {
                // Same split as the vertical case, applied to top and bottom because spans stack
                // vertically in a horizontal layout.
                outRect.top = (int) ((spanCount - params.getSpanIndex()) * 1.0f / spanCount * topBottom);
                outRect.bottom = (int) ((float) topBottom * (spanCount + 1) / spanCount - outRect.top);
            }
        }
    }

    /**
     * 获取当前条目所在的组，比如整体item是这样：
     * -----------------------------------
     * 第一列 第二列 第三列
     * 第一组 0 1 2
     * 第二组 3 4 5
     * 第三组 6 7 8
     * 这个方法就是获取指定position位于当前的"第X组"
     *
     * @param position  指定条目的position
     * @param spanCount 布局的列数
     * @param spanSize  指定position，当前position条目的布局宽度(1 或者 spanCount)
     * @return 返回组的索引
     */
    public int getSpanGroupIndex(int position, int spanCount, int spanSize) {
        // Every earlier position is counted with this item's spanSize. Example: spanCount 3,
        // spanSize 1, position 4 gives span 1, 2, then 3 (group 1, span 0), then 1, so the result
        // is group 1.
        int span = 0;
        int group = 0;
        for (int i = 0; i < position; i++) {
            span += spanSize;
            if (span == spanCount) {
                group++;
                span = 0;
            } else if (span > spanCount) {
                group++;
                span = spanSize;
            }
        }
        // Moves to the next group when this item would not fit in what is left of the current one,
        // e.g. spanCount 3, spanSize 2, position 1: span 2 plus 2 exceeds 3, so group 1.
        if (span + spanSize > spanCount) {
            group++;
        }
        return group;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {

    }
}
