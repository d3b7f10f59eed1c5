/*
 * Shows an overall amount and a paged, pull-to-refresh list of YaoQingJLListBean rows. initWidget
 * hands the views and paging settings to BaseMvpListActivity2, runs its setup and then builds the
 * adapter. processLogic asks the presenter for the total, which arrives in yaoQingAllMoney.
 * Refreshes reload page 1 and load-more requests use the page passed in; both answer through
 * yaoQingJLList, which replaces or appends rows and turns load-more on or off.
 */
package com.lm.suda.new1;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.lm.component_base.base.mvp.BaseMvpListActivity2;
import com.lm.suda.R;
import com.lm.suda.home.adapter.YaoQingJLListAdapter;
import com.lm.suda.new1.bean.YaoQingJLListBean;
import com.lm.suda.new1.bean.YaoQingMoneyBean;
import com.lm.suda.new1.contract.YaoQingJLContract;
import com.lm.suda.new1.presenter.YaoQingJLPresenter;
import com.lm.suda.titlebar.widget.CommonTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class YaoQingJLActivity extends BaseMvpListActivity2<YaoQingJLContract.View, YaoQingJLContract.presenter> implements YaoQingJLContract.View {

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.tv_all_price)
    TextView tv_all_price;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.srl_layout)
    SmartRefreshLayout srlLayout;

    YaoQingJLListAdapter adapter;
    /**
     * Rows shown so far. The adapter is built over this list, and yaoQingJLList keeps it updated.
     */
    List<YaoQingJLListBean> list = new ArrayList<>();


    @Override
    protected void initWidget() {

        // The base list activity's fields are pointed at this screen's views before
        // super.initWidget() runs.
        super.recyclerView = recyclerView;
        super.rlRefreshLayout = srlLayout;
        super.adapter = adapter;

        isNeedRefresh = true;
        // Paging starts at page 1 with 10 rows. pageSize is also the threshold yaoQingJLList
        // compares each page against.
        page = 1;
        pageSize = 10;

        super.initWidget();


        // The title bar's back button closes the screen.
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });

        initAdapter();

    }

    /**
     * Sets a vertical linear layout and replaces the adapter field with one backed by list.
     */
    public void initAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new YaoQingJLListAdapter(list);
        recyclerView.setAdapter(adapter);
    }


    @Override
    protected void processLogic() {
        mPresenter.yaoQingAllMoney();
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

        // isRefresh makes yaoQingJLList replace rows instead of appending. Page 1 and size 10 are
        // sent as the strings "1" and "10".
        isRefresh = true;
        page = 1;
        mPresenter.yaoQingJLList(page + "", pageSize + "");

    }

    @Override
    public void loadListData(boolean haveRefresh, Object refreshLayout, int page, int pageSize) {
        // Sends the page and size passed by the caller, not the page field.
        mPresenter.yaoQingJLList(page + "", pageSize + "");

    }

    @Override
    public void yaoQingAllMoney(YaoQingMoneyBean yaoQingMoneyBean) {
        // Appending "" turns the money value into a string, so setText receives text whatever type
        // getMoney returns.
        tv_all_price.setText(yaoQingMoneyBean.getMoney()+"");
    }

    @Override
    public void yaoQingJLList(List<YaoQingJLListBean> listBean) {

        // On refresh the old rows are cleared and the adapter takes the new page as its data.
        // Otherwise the page is appended, and the refresh indicator is closed as successful at the
        // end.
        if (isRefresh) {
            list.clear();
            adapter.setNewData(listBean);
        } else {
            adapter.addData(listBean);
        }

        list.addAll(listBean);

        // Fewer than pageSize rows, including none, ends load-more. A full page turns load-more on
        // again.
        if (listBean.size() < pageSize) {
            adapter.loadMoreEnd(false);
        } else {
            initLoadMore();
            adapter.loadMoreComplete();
        }

        srlLayout.finishRefresh(true);
    }

    @Override
    public YaoQingJLContract.presenter createPresenter() {
        return new YaoQingJLPresenter();
    }

    @Override
    public YaoQingJLContract.View createView() {
        return this;
    }

    @Override
    public int getContentId() {
        return R.layout.activity_yaoqing_jiangli;
    }





}
