/*
 * Shows a paged list of PutForwardRecordListEntity records in a RecyclerView with divider lines.
 * initWidget builds the adapter first and then hands the RecyclerView and adapter to
 * BaseMvpListActivity2 before super.initWidget(). processLogic asks the presenter for the first
 * page, and later pages are requested through loadListData. Every result arrives in
 * getListSuccess, which appends the rows and decides whether load-more stays on.
 */
package com.lm.suda.new1;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.lm.component_base.base.mvp.BaseMvpListActivity2;
import com.lm.component_base.widget.SuperDividerItemDecoration;
import com.lm.suda.R;
import com.lm.suda.new1.adapter.PutForwardRecordListAdapter;
import com.lm.suda.new1.bean.PutForwardRecordListEntity;
import com.lm.suda.new1.contract.PutForwardRecordListContract;
import com.lm.suda.new1.presenter.PutForwardRecordPresenter;
import com.lm.suda.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

public class PutForwadRecordListActivity extends BaseMvpListActivity2<PutForwardRecordListContract.View, PutForwardRecordListContract.Presenter>
        implements PutForwardRecordListContract.View {

    @BindView(R.id.rlv_bank_card)
    RecyclerView rlvBankCard;

    @BindView(R.id.title_bar)
    CommonTitleBar titlebar;


    /**
     * Adapter over beanList. It is created by initAdapter and then passed to the base class as its
     * adapter.
     */
    private PutForwardRecordListAdapter mAdapter;
    private List<PutForwardRecordListEntity> beanList;

    @Override
    public PutForwardRecordListContract.Presenter createPresenter() {
        return new PutForwardRecordPresenter();
    }

    @Override
    protected void initWidget() {

        // initAdapter runs first, so mAdapter already exists when it is assigned to the base
        // class's adapter field.
        initAdapter();
        recyclerView = rlvBankCard;
        adapter = mAdapter;
        // The title bar's back button closes the screen.
        titlebar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });

        super.initWidget();

    }

    @Override
    public void loadListData(boolean haveRefresh, Object refreshLayout, int page, int pageSize) {

        // Forwards the page and size given by the caller to the presenter unchanged.
        mPresenter.getList(page, pageSize);

    }

    @Override
    protected void processLogic() {
        // Page 0 with 10 rows; the result goes through getListSuccess like any other page.
        mPresenter.getList(0, 10);
    }

    /**
     * Starts with an empty list and adapter. Items are stacked vertically, with a divider in
     * colorF7F7F7 after every item, including the last one.
     */
    private void initAdapter() {
        beanList = new ArrayList<>();
        mAdapter = new PutForwardRecordListAdapter(beanList);
        rlvBankCard.setLayoutManager(new LinearLayoutManager(mActivity));
        rlvBankCard.addItemDecoration(new SuperDividerItemDecoration(new SuperDividerItemDecoration.Builder(mActivity)
                .setDividerColor(R.color.colorF7F7F7)
                .setOrientation(LinearLayoutManager.VERTICAL)
                .setIsShowLastDivide(true)
        ));
        rlvBankCard.setAdapter(mAdapter);
    }

    @Override
    public void getListSuccess(List<PutForwardRecordListEntity> data) {
        // Rows are always appended and never replace earlier ones, and beanList is repointed to
        // the page just received. pageSize here is the base class's value, because this screen
        // never sets it.
        this.beanList = data;
        mAdapter.addData(beanList);
        // Fewer than pageSize rows ends load-more. A full page turns it on again.
        if (data.size() < pageSize) {
            mAdapter.loadMoreEnd(false);
        } else {
            initLoadMore();
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public PutForwardRecordListContract.View createView() {
        return this;
    }

    @Override
    public int getContentId() {
        return R.layout.activity_putforward_list;
    }

}
