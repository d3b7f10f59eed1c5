/*
 * Lists the messages for one published post, which is identified by hire_id and titled by title,
 * both injected from the launch intent. Refresh, connectivity changes and a successful
 * lookPhonePay all reload page 1 through myFaBuMessList, while load-more requests the next page.
 * myFaBuMessList merges each result into the adapter and listMess. Tapping a row either starts a
 * payment for status "1" rows or dials the row's mobile number. initWidget registers the
 * connectivity receiver that onDestroy unregisters.
 */
package com.lm.suda.new1;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lm.component_base.base.mvp.BaseMvpListActivity2;
import com.lm.suda.R;
import com.lm.suda.home.adapter.FaBuMessListAdapter;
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
 *  我的发布消息
 **/
@Route(path = "/order/MyFaBuMessActivity")
public class MyFaBuMessActivity extends BaseMvpListActivity2<MyFaBuContract.View, MyFaBuContract.presenter> implements MyFaBuContract.View {


    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    /**
     * Filled from the "hire_id" extra and sent with every list request; it stays null if the extra
     * was not supplied.
     */
    @Autowired
    public String hire_id;
    /**
     * Shown as the title bar text in initWidget.
     */
    @Autowired
    public String title;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.srl_layout)
    SmartRefreshLayout srlLayout;
    FaBuMessListAdapter adapter;
    /**
     * Indexed by click position in onItemClick, so it must hold the rows in the adapter's order.
     */
    List<FaBuMessListBean> listMess = new ArrayList<>();

    @Override
    protected void initWidget() {
        super.recyclerView = recyclerView;
        rlRefreshLayout = srlLayout;
        super.adapter = adapter;
        isNeedRefresh = true;
        page = 1;
        pageSize = 10;
        super.initWidget();
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        titleBar.getCenterTextView().setText(title);
        initAdapter();


        //创建一个IntentFilter对象
        intentFilter = new IntentFilter();
        //给IntentFilter添加监测的动作
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Any connectivity broadcast reloads page 1 for this post.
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

    public class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            isRefresh = true;
            page = 1;
            mPresenter.myFaBuMessList(hire_id,page + "", pageSize + "");
        }
    }


    public void initAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Unlike the other list screens, this adapter is built on listMess itself.
        adapter = new FaBuMessListAdapter(listMess, new FaBuMessListAdapter.OBtnClickListener() {
            @Override
            public void onItemClick(int position) {
                // Only rows with status "1" go through payment: the popup charges the row's money,
                // and lookPhonePay is called with the row's order_sn and the chosen pay type. Any
                // other status dials the number directly.
                if ("1".equals(listMess.get(position).getStatus())) {
                    PaymentPopup paymentPopup = new PaymentPopup();
                    paymentPopup.setCanBalance(true).setBalance("0.0").init(getContext(), recyclerView, listMess.get(position).getMoney(), payType -> {
                        mPresenter.lookPhonePay(listMess.get(position).getOrder_sn(), payType + "");
                    });
                } else {
                    callPhone(listMess.get(position).getMobile());
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    public void callPhone(String phone_number) {
        // ACTION_DIAL opens the dialer with the number filled in, and the user still has to place
        // the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone_number);
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Refresh mode makes myFaBuMessList replace the rows instead of appending them.
        isRefresh = true;
        page = 1;
        mPresenter.myFaBuMessList(hire_id,page + "", pageSize + "");
    }

    @Override
    public void loadListData(boolean ishow, Object data, int nextPage, int pageSize) {
        // The same hire_id is sent for every page; only the page number changes.
        mPresenter.myFaBuMessList(hire_id,nextPage + "", pageSize + "");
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
        return R.layout.activity_my_fabu_mess;
    }

    @Override
    public void myFaBuList(List<MyFaBuListBean> list) {

    }

    @Override
    public void myFaBuMessList(List<FaBuMessListBean> list) {
        if (isRefresh) {
            listMess.clear();
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }
        listMess.addAll(list);
        // Fewer than pageSize (10) rows ends paging: 3 rows stops, 10 allows another load.
        if (list.size() < pageSize) {
            adapter.loadMoreEnd(false);
        } else {
            initLoadMore();
            adapter.loadMoreComplete();
        }
        srlLayout.finishRefresh(true);
    }

    @Override
    public void zhiPinPaySuccess(String message) {

    }

    @Override
    public void lookPhonePay(String message) {
        // After a successful contact payment, paging restarts at page 1 and the rows are fetched
        // again with their current status, replacing the old ones.
        isRefresh = true;
        page = 1;
        mPresenter.myFaBuMessList(hire_id,page + "", pageSize + "");
    }

}
