/*
 * Shows the user's own published posts as a paged list. The rows are loaded through
 * MyFaBuPresenter and drawn by FaBuListAdapter inside a pull-to-refresh layout. Pull-to-refresh
 * and connectivity changes reload page 1, and load-more asks for the next page; myFaBuList merges
 * each result into both the adapter and listMy. Tapping a row opens MyFaBuMessActivity for that
 * post, while the pay button opens a PaymentPopup and marks the row status "2" once zhiPinPay
 * succeeds. The receiver that initWidget registers is unregistered in onDestroy.
 */
package com.lm.suda.new1;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lm.component_base.base.mvp.BaseMvpListActivity2;
import com.lm.suda.R;
import com.lm.suda.home.adapter.FaBuListAdapter;
import com.lm.suda.new1.bean.FaBuMessListBean;
import com.lm.suda.new1.bean.MyFaBuListBean;
import com.lm.suda.new1.contract.MyFaBuContract;
import com.lm.suda.new1.presenter.MyFaBuPresenter;
import com.lm.suda.titlebar.widget.CommonTitleBar;
import com.lm.suda.wiget.PaymentPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的发布
 **/
public class MyFaBuActivity extends BaseMvpListActivity2<MyFaBuContract.View, MyFaBuContract.presenter> implements MyFaBuContract.View {

    @BindView(R.id.title_bar)
    CommonTitleBar title_bar;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.srl_layout)
    SmartRefreshLayout srlLayout;
    FaBuListAdapter adapter;
    /**
     * Holds the same rows as the adapter in the same order, so a click position can look up the
     * post's id and title; myFaBuList keeps both lists in step.
     */
    List<MyFaBuListBean> listMy = new ArrayList<>();

    /**
     * Row whose pay button was pressed last. zhiPinPaySuccess updates this row, so a second pay
     * tap before the first reply arrives moves the target.
     */
    int selectPosition = 0;

    @Override
    protected void initWidget() {
        // The base list screen's view, paging and refresh fields are filled in before
        // super.initWidget() runs; paging starts at page 1 with 10 rows per request.
        super.recyclerView = recyclerView;
        rlRefreshLayout = srlLayout;
        super.adapter = adapter;
        isNeedRefresh = true;
        page = 1;
        pageSize = 10;
        super.initWidget();
        title_bar.setListener((v, action, extra) -> {
            // Only the title bar's back button closes the screen; every other action is ignored.
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });

        initAdapter();

        //创建一个IntentFilter对象
        intentFilter = new IntentFilter();
        //给IntentFilter添加监测的动作
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Any connectivity broadcast, whether the network comes or goes, makes MyBroadcastReceiver
        // reload page 1.
        myBroadcastReceiver = new MyBroadcastReceiver();
        //将receiver注册到系统
        registerReceiver(myBroadcastReceiver, intentFilter);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        //注意需要解除注册，否则 BroadcastReceiver依然处于待命状态，一直在待命监听
        unregisterReceiver(myBroadcastReceiver);
    }

    private IntentFilter intentFilter;
    private MyBroadcastReceiver myBroadcastReceiver;

    /**
     * Resets to page 1 in refresh mode, so the reply replaces the list instead of being appended
     * to it.
     */
    public class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            isRefresh = true;
            page = 1;
            mPresenter.myFaBuList(page + "", pageSize + "");
        }
    }

    public void initAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter gets its own empty list; listMy is filled separately in myFaBuList.
        adapter = new FaBuListAdapter(new ArrayList<MyFaBuListBean>(), new FaBuListAdapter.OnClickListener() {
            @Override
            public void payClick(String order_sn, String order_amount, int position) {
                selectPosition = position;
                PaymentPopup paymentPopup = new PaymentPopup();
                // The pay type from the popup is sent to zhiPinPay as a string, together with the
                // row's order_sn.
                paymentPopup.setCanBalance(true).setBalance("0.0").init(getContext(), recyclerView, order_amount, payType -> {
                    mPresenter.zhiPinPay(order_sn, payType + "");
                });
            }
        });
        recyclerView.setAdapter(adapter);

        // The route path and the "hire_id" and "title" keys match MyFaBuMessActivity's @Route and
        // its injected fields, and the row's id becomes hire_id.
        adapter.setOnItemClickListener((adapter, view, position) ->
                ARouter.getInstance().build("/order/MyFaBuMessActivity").withString("hire_id", listMy.get(position).getId()).withString("title", listMy.get(position).getTitle()).navigation());
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // isRefresh tells myFaBuList to clear and replace the rows rather than append them.
        isRefresh = true;
        page = 1;
        mPresenter.myFaBuList(page + "", pageSize + "");
    }

    @Override
    public void loadListData(boolean ishow, Object data, int nextPage, int pageSize) {
        // nextPage comes from the base class, and both numbers are sent as strings, e.g. page 2
        // with size 10 as "2" and "10".
        mPresenter.myFaBuList(nextPage + "", pageSize + "");
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public MyFaBuContract.presenter createPresenter() {
        return new MyFaBuPresenter();
    }

    @Override
    public MyFaBuContract.View createView() {
        return this;
    }

    @Override
    public int getContentId() {
        return R.layout.activity_my_fabu;
    }

    /**
     * On refresh, both lists are cleared and replaced; otherwise the new rows are appended to
     * both. Fewer than pageSize (10) rows means the last page: 7 rows ends paging. Exactly 10
     * allows one more load, which may return 0 rows and then end.
     */
    @Override
    public void myFaBuList(List<MyFaBuListBean> list) {
        if (isRefresh) {
            listMy.clear();
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }
        listMy.addAll(list);
        if (list.size() < pageSize) {
            adapter.loadMoreEnd(false);
        } else {
            initLoadMore();
            adapter.loadMoreComplete();
        }
        srlLayout.finishRefresh(true);
    }

    @Override
    public void myFaBuMessList(List<FaBuMessListBean> list) {

    }

    @Override
    public void zhiPinPaySuccess(String message) {
        // Sets the paid row to status "2" in place and redraws only that row instead of reloading
        // the list.
        adapter.getData().get(selectPosition).setStatus("2");
        adapter.notifyItemChanged(selectPosition);
    }

    @Override
    public void lookPhonePay(String message) {

    }

}
