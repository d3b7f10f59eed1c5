/*
 * Shows one order, fetched by the intent's id each time the screen resumes. Its cancel and
 * evaluate buttons open those screens through ARouter with the same id. setOrder receives the
 * order from the presenter, builds the route and car texts, and decides from status and score
 * which buttons are visible.
 */
package com.lm.suda.order;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lm.component_base.base.mvp.BaseMvpAcitivity;
import com.lm.suda.R;
import com.lm.suda.home.entity.AddressItemEntity;
import com.lm.suda.order.entity.OrderEntity;
import com.lm.suda.order.mvp.contract.OrderContract;
import com.lm.suda.order.mvp.presenter.OrderPresenter;
import com.lm.suda.titlebar.widget.CommonTitleBar;

/**
 * 订单详情 of the route's order_id: route, car and goods, price and status. An unpaid order can be
 * cancelled, a paid one evaluated once. Reloaded on every resume, so it shows what those screens
 * changed.
 */
public class OrderDetailActivity extends BaseMvpAcitivity<OrderContract.View, OrderContract.Presenter>
        implements OrderContract.View {

    private String orderId;

    @Override
    protected int getContentId() {
        return R.layout.activity_order_detail;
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
        // orderId is read once and reused by onResume and by both buttons; it stays null if the
        // extra is missing.
        orderId = getIntent().getStringExtra("order_id");
        CommonTitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) finish();
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> open("/order/orderCancelActivity"));
        findViewById(R.id.tv_evaluate).setOnClickListener(v -> open("/order/evaluationActivity"));
    }

    @Override
    protected void processLogic() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in processLogic means both the first display and every return
        // from another screen fetch the order again.
        mPresenter.orderDetail(orderId);
    }

    private void open(String path) {
        ARouter.getInstance().build(path).withString("order_id", orderId).navigation();
    }

    @Override
    public void setOrder(OrderEntity order) {
        StringBuilder route = new StringBuilder();
        // Each point becomes "local  address", joined by newlines with none before the first, so
        // two points give two lines.
        for (AddressItemEntity p : order.getPoint()) {
            route.append(route.length() == 0 ? "" : "\n").append(p.getLocal()).append("  ").append(p.getAddress());
        }
        String car = getString(R.string.order_car, order.getCar_title());
        // The goods size line is added only when a weight is present; otherwise the car line
        // stands alone.
        if (!TextUtils.isEmpty(order.getWeight())) {
            car += "\n" + getString(R.string.order_goods, order.getWeight(), order.getLength(), order.getWidth(), order.getHeight());
        }
        ((TextView) findViewById(R.id.tv_status)).setText(getString(R.string.order_status, order.getStatus_msg()));
        ((TextView) findViewById(R.id.tv_points)).setText(route);
        ((TextView) findViewById(R.id.tv_car)).setText(car);
        ((TextView) findViewById(R.id.tv_money)).setText(getString(R.string.order_money, order.getMoney()));
        // Cancel shows only for status "1". Evaluate shows only for "2" with an empty score, so a
        // paid order already scored "5" hides it.
        findViewById(R.id.tv_cancel).setVisibility("1".equals(order.getStatus()) ? View.VISIBLE : View.GONE);
        findViewById(R.id.tv_evaluate).setVisibility("2".equals(order.getStatus()) && TextUtils.isEmpty(order.getScore())
                ? View.VISIBLE : View.GONE);
    }
}
