/*
 * Shows a paged, pull-to-refresh list of notices. The inherited list base calls loadListData,
 * which forwards to NoticePresenter, and the presenter answers through setData. initWidget builds
 * the adapter and fills the inherited recyclerView, rlRefreshLayout and adapter fields before
 * calling super.initWidget(), then turns on load-more. Tapping a row marks it read locally and
 * opens NoticeDetailActivity with the row's id.
 */
package com.lm.suda.notice;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.lm.component_base.base.mvp.BaseMvpListActivity2;
import com.lm.component_base.widget.SuperDividerItemDecoration;
import com.lm.suda.R;
import com.lm.suda.notice.adapter.NoticeAdapter;
import com.lm.suda.notice.entity.NoticeEntity;
import com.lm.suda.notice.mvp.contract.NoticeContract;
import com.lm.suda.notice.mvp.presenter.NoticePresenter;
import com.lm.suda.titlebar.widget.CommonTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知列表
 */
public class NoticeActivity extends BaseMvpListActivity2<NoticeContract.NoticeView, NoticeContract.NoticePresenter>
        implements NoticeContract.NoticeView {

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    private NoticeAdapter mAdapter;

    @Override
    protected void processLogic() {
    }

    /**
     * The refresh layout arrives as an Object from the base class and is cast back to
     * SmartRefreshLayout for the presenter.
     */
    @Override
    public void loadListData(boolean isRefresh, Object o, int pageIndex, int pageSize) {
        mPresenter.getData(isRefresh, (SmartRefreshLayout) o, pageIndex, pageSize);
    }

    @Override
    protected void initWidget() {
        PushAgent.getInstance(this).onAppStart();
        initAdapter();
        recyclerView = rvList;
        rlRefreshLayout = srl;
        adapter = mAdapter;

        titleBar.setListener((view, action, extra) -> finish());
        super.initWidget();
        initLoadMore();

    }

    @Override
    public int getContentId() {
        return R.layout.home_notice_activity;
    }

    @Override
    public NoticeContract.NoticePresenter createPresenter() {
        return new NoticePresenter();
    }

    @Override
    public NoticeContract.NoticeView createView() {
        return this;
    }

    /**
     * A refresh replaces all rows, while a later page is appended. A page of at least pageSize
     * items keeps load-more active. With pageSize 10, a page of 10 items calls loadMoreComplete,
     * while a page of 4 items calls loadMoreEnd(true) and stops further paging.
     */
    @Override
    public void setData(List<NoticeEntity> data) {
        if (isRefresh) {
            mAdapter.setNewData(data);
        } else {
            mAdapter.addData(data);
            if (data.size() >= pageSize) {
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd(true);
            }
        }
    }


    private void initAdapter() {
        mAdapter = new NoticeAdapter(new ArrayList<>());
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.addItemDecoration(new SuperDividerItemDecoration(new SuperDividerItemDecoration.Builder(getContext())));
        rvList.setAdapter(mAdapter);
        mAdapter.setEnableLoadMore(true);


        // Sets the read status to 1 on the cached item before leaving, then notifies that position
        // so the row rebinds as read without reloading the list.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            NoticeEntity item = (NoticeEntity) adapter.getData().get(position);
            item.setReader_status(1);
            Intent intent = new Intent(NoticeActivity.this, NoticeDetailActivity.class);
            intent.putExtra("notice_id", item.getId());
            startActivity(intent);
            adapter.notifyItemChanged(position);
        });
    }

}
