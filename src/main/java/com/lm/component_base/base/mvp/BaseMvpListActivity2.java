package com.lm.component_base.base.mvp;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lm.component_base.base.mvp.inner.BaseContract;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Paged list screen. Subclasses hand over recyclerView, rlRefreshLayout and adapter, then call
 * super.initWidget(), which starts the first load through a refresh (onRefresh, page 1).
 * initLoadMore() makes the adapter ask loadListData for page + 1 when its last row shows.
 * When adapter was handed over before it existed, the one the RecyclerView holds is used.
 */
public abstract class BaseMvpListActivity2<V extends BaseContract.BaseView, P extends BaseContract.BasePresenter<V>>
        extends BaseMvpAcitivity<V, P> implements OnRefreshListener {

    protected RecyclerView recyclerView;
    protected SmartRefreshLayout rlRefreshLayout;
    protected BaseQuickAdapter adapter;
    protected int page = 1;
    protected int pageSize = 10;
    /** True while the page being loaded replaces the list (a refresh), false for load-more. */
    protected boolean isRefresh;
    protected boolean isNeedRefresh = true;

    @Override
    protected void initWidget() {
        if (rlRefreshLayout != null && isNeedRefresh) {
            rlRefreshLayout.setOnRefreshListener(this);
            rlRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isRefresh = true;
        page = 1;
        loadListData(true, refreshLayout, page, pageSize);
    }

    protected void initLoadMore() {
        BaseQuickAdapter listAdapter = adapter;
        if (listAdapter == null && recyclerView != null && recyclerView.getAdapter() instanceof BaseQuickAdapter) {
            listAdapter = (BaseQuickAdapter) recyclerView.getAdapter();
        }
        if (listAdapter == null) return;
        listAdapter.setOnLoadMoreListener(() -> {
            isRefresh = false;
            page++;
            loadListData(false, rlRefreshLayout, page, pageSize);
        }, recyclerView);
    }

    /**
     * Requests one page. refresh is true for a refresh; refreshLayout is the refresh layout (may
     * be null).
     */
    public abstract void loadListData(boolean refresh, Object refreshLayout, int page, int pageSize);
}
