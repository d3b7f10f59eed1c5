/*
 * Shows a paged list of wallet recharge records for the id passed in its arguments. initWidget
 * builds the adapter and hands recyclerView, adapter, page 1 and pageSize 10 to the
 * BaseMvpListFragment2 base. processLogic asks the presenter for the first page and loadListData
 * asks for later pages. getDataSuccess appends each reply and decides whether load more stays on.
 * Create it through getInstance so the "id" argument exists before processLogic reads it.
 */
package com.lm.suda.wallet.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.lm.component_base.base.mvp.BaseMvpListFragment2;
import com.lm.suda.R;
import com.lm.suda.wallet.adapter.WalletRechargeRecordAdapter;
import com.lm.suda.wallet.entity.WalletRechargeRecordEntity;
import com.lm.suda.wallet.mvp.contract.WalletRechargeRecordContract;
import com.lm.suda.wallet.mvp.presenter.WalletRechargeRecordPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class WalletRechargeRecordFragment extends BaseMvpListFragment2<WalletRechargeRecordContract.View, WalletRechargeRecordContract.presenter>implements WalletRechargeRecordContract.View {

    @BindView(R.id.rlv_record)
    RecyclerView rlvRecord;
    private WalletRechargeRecordAdapter adapter;
    /**
     * This is the list the adapter was built on, but getDataSuccess later points this field at
     * each received page, so after a load it holds only the latest page.
     */
    private List<WalletRechargeRecordEntity> beanList;
    /**
     * Read once in processLogic and reused by loadListData for every later page.
     */
    private String id;
    @Override
    public WalletRechargeRecordContract.presenter createPresenter() {
        return new WalletRechargeRecordPresenter();
    }

    @Override
    public WalletRechargeRecordContract.View createView() {
        return this;
    }

    @Override
    public int getContentId() {
        return R.layout.wallet_recharge_record_item_activity;
    }

    @Override
    protected void initEventAndData() {

    }

    @Override
    protected void initWidget() {
        initAdapter();
        // initAdapter must run before these assignments, or the base class would receive a null
        // adapter.
        recyclerView = rlvRecord;
        super.adapter = adapter;
        page = 1;
        pageSize = 10;
    }

    @Override
    protected void processLogic() {
        Bundle bundle = getArguments();
        // Depends on arguments set by getInstance, which stores the id under this same key.
        id = bundle.getString("id");
        mPresenter.getData(id,page,pageSize);
    }

    @Override
    public void getDataSuccess(List<WalletRechargeRecordEntity> beanList) {
        this.beanList = beanList;
        adapter.addData(beanList);
        // A page shorter than pageSize rows is taken as the last one and ends paging; a full page
        // re-arms load more.
        if (this.beanList.size() < pageSize) {
            // For example, with pageSize 10 a reply of 7 rows ends paging, while a reply of 10
            // keeps it on.
            adapter.loadMoreEnd(false);
        } else {
            initLoadMore();
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void loadListData(boolean refresh, Object refreshLayout, int page, int pageSize) {
        // refresh and refreshLayout are ignored; every page request uses the id from the arguments.
        mPresenter.getData(id,page,pageSize);
    }

    private void initAdapter(){
        beanList = new ArrayList<>();
        adapter = new WalletRechargeRecordAdapter(beanList);
        rlvRecord.setLayoutManager(new LinearLayoutManager(mContext));
        rlvRecord.setAdapter(adapter);
    }

    /**
     * putSerializable stores the String under "id", and processLogic reads it back with getString.
     */
    public static WalletRechargeRecordFragment getInstance(String id){
        WalletRechargeRecordFragment fragment = new WalletRechargeRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("id",id);
        fragment.setArguments(bundle);
        return fragment;
    }

}
