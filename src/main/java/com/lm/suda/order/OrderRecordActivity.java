/*
 * Lists the user's orders on top of BaseMvpListActivity2. loadListData asks the presenter for a
 * page. setOrders then replaces or appends rows, settles the load-more state and stops the refresh
 * spinner. Each row shows the order number, status, the first and last places of the route, time
 * and money, and a tap opens the detail screen with the order's id.
 */
package com.lm.suda.order;

import android.support.v7.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.component_base.base.mvp.BaseMvpListActivity2;
import com.lm.suda.R;
import com.lm.suda.home.entity.AddressItemEntity;
import com.lm.suda.order.entity.OrderEntity;
import com.lm.suda.order.mvp.contract.OrderContract;
import com.lm.suda.order.mvp.presenter.OrderPresenter;
import com.lm.suda.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单记录: the user's transport orders, newest first, paged; a tap opens the order's detail.
 */
public class OrderRecordActivity extends BaseMvpListActivity2<OrderContract.View, OrderContract.Presenter>
        implements OrderContract.View {

    @Override
    protected int getContentId() {
        return R.layout.activity_order_record;
    }

    @Override
    public OrderContract.Presenter createPresenter() {
        return new OrderPresenter();
    }

    @Override
    public OrderContract.View createView() {
        return this;
    }

    @Override
    protected void initWidget() {
        CommonTitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) finish();
        });
        // recyclerView, rlRefreshLayout and adapter are base-class fields, all assigned here
        // before super.initWidget() is called at the end.
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        rlRefreshLayout = findViewById(R.id.srl_layout);
        adapter = new BaseQuickAdapter<OrderEntity, BaseViewHolder>(R.layout.item_order_record, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, OrderEntity item) {
                List<AddressItemEntity> points = item.getPoint();
                // The route uses only the first and last points: three points A, B and C give "A →
                // C", and one point gives "A → A".
                helper.setText(R.id.tv_title, getString(R.string.order_sn, item.getOrder_sn()))
                        .setText(R.id.tv_status, item.getStatus_msg())
                        .setText(R.id.tv_route, points.get(0).getLocal() + " → " + points.get(points.size() - 1).getLocal())
                        .setText(R.id.tv_time, item.getCreate_time())
                        .setText(R.id.tv_money, "￥" + item.getMoney());
            }
        };
        // The tapped item is fetched from the adapter by position and cast back to OrderEntity to
        // read its id.
        adapter.setOnItemClickListener((a, view, position) -> ARouter.getInstance().build("/order/orderDetailActivity")
                .withString("order_id", ((OrderEntity) a.getItem(position)).getId()).navigation());
        recyclerView.setAdapter(adapter);
        initLoadMore();
        super.initWidget();
    }

    @Override
    protected void processLogic() {
    }

    /**
     * Back from an order's screens: its status may have changed.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        onRefresh(rlRefreshLayout);
    }

    @Override
    public void loadListData(boolean refresh, Object refreshLayout, int page, int pageSize) {
        // Only page and pageSize are passed on; the presenter answers through setOrders.
        mPresenter.orderList(page, pageSize);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setOrders(List<OrderEntity> list) {
        // isRefresh and pageSize are base-class state: a refresh replaces all rows, and a later
        // page is appended.
        if (isRefresh) {
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }
        // A short page ends paging. With pageSize 10, a page of 7 rows calls loadMoreEnd, while 10
        // rows allow another load.
        if (list.size() < pageSize) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
        rlRefreshLayout.finishRefresh(true);
    }
}
