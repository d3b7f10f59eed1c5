/*
 * Shows a paged, pull-to-refresh list of XiaJiListBean rows. initWidget gives the bound
 * RecyclerView, SmartRefreshLayout and paging settings to BaseMvpListActivity2, runs its setup,
 * and then builds the adapter over the local list. A pull-to-refresh goes back to page 1 and asks
 * the presenter for it, and load-more requests arrive through loadListData with the page they
 * need. The presenter answers through myXiaJiList, which replaces or appends rows and decides
 * whether more pages can load.
 */
package com.lm.suda.new1;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.lm.component_base.base.mvp.BaseMvpListActivity2;
import com.lm.suda.R;
import com.lm.suda.home.adapter.MyXiaJiListAdapter;
import com.lm.suda.new1.bean.XiaJiListBean;
import com.lm.suda.new1.contract.MyXiaJiContract;
import com.lm.suda.new1.presenter.MyXiaJiPresenter;
import com.lm.suda.titlebar.widget.CommonTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MyXiaJiActivity extends BaseMvpListActivity2<MyXiaJiContract.View, MyXiaJiContract.presenter> implements MyXiaJiContract.View {


    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.srl_layout)
    SmartRefreshLayout srlLayout;

    MyXiaJiListAdapter adapter;

    /**
     * Rows shown so far. The adapter is built over this list, and myXiaJiList keeps it in step
     * with each page.
     */
    List<XiaJiListBean> list=new ArrayList<>();


    @Override
    protected void initWidget() {
        // The base list activity's own fields are pointed at this screen's views before
        // super.initWidget() runs.
        super.recyclerView=recyclerView;
        super.rlRefreshLayout=srlLayout;
        super.adapter=adapter;

        // Paging starts at page 1 with 10 rows per request. pageSize is also the threshold
        // myXiaJiList uses to end load-more.
        isNeedRefresh=true;
        page=1;
        pageSize=10;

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
    public void initAdapter(){
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter=new MyXiaJiListAdapter(list);
        recyclerView.setAdapter(adapter);
    }


    @Override
    protected void processLogic() {


    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

        // isRefresh tells myXiaJiList to replace rows rather than append them. Page and size go
        // out as strings, so page 1 and size 10 become "1" and "10".
        isRefresh = true;
        page = 1;
        mPresenter.myXiaJiList(page + "", pageSize + "");

    }

    @Override
    public void loadListData(boolean haveRefresh, Object refreshLayout, int page, int pageSize) {
        // Sends the page and size passed by the caller, not the page field.
        mPresenter.myXiaJiList(page + "", pageSize + "");

    }


    @Override
    public MyXiaJiContract.presenter createPresenter() {
        return new MyXiaJiPresenter();
    }

    @Override
    public MyXiaJiContract.View createView() {
        return this;
    }

    @Override
    public int getContentId() {
        return R.layout.activity_my_xiaji;
    }


    @Override
    public void myXiaJiList(List<XiaJiListBean> listBean) {

        // On refresh the old rows are cleared and the adapter takes the new page as its data.
        // Otherwise the page is appended, and in both cases the refresh indicator is closed as
        // successful at the end.
        if (isRefresh) {
            list.clear();
            adapter.setNewData(listBean);
        } else {
            adapter.addData(listBean);
        }

        list.addAll(listBean);

        // A page with fewer than pageSize rows, including an empty one, ends load-more. A full
        // page turns load-more on again.
        if (listBean.size() < pageSize) {
            adapter.loadMoreEnd(false);
        } else {
            initLoadMore();
            adapter.loadMoreComplete();
        }

        srlLayout.finishRefresh(true);
    }
}
