/*
 * Sends the order id from the launching intent and the typed reason to the presenter's cancel call
 * when submit is tapped. success shows the returned message and closes the screen. Apart from
 * that, only the title bar's left button closes it.
 */
package com.lm.suda.order;

import android.widget.EditText;

import com.lm.component_base.base.mvp.BaseMvpAcitivity;
import com.lm.suda.R;
import com.lm.suda.order.mvp.contract.OrderContract;
import com.lm.suda.order.mvp.presenter.OrderPresenter;
import com.lm.suda.titlebar.widget.CommonTitleBar;

/**
 * 取消订单: the user gives a reason and the backend cancels the route's order_id (refused once it
 * is paid); done closes the screen.
 */
public class OrderCanceledActivity extends BaseMvpAcitivity<OrderContract.View, OrderContract.Presenter>
        implements OrderContract.View {

    @Override
    protected int getContentId() {
        return R.layout.activity_order_cancel;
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
        EditText reason = findViewById(R.id.et_reason);
        // The reason is sent untrimmed, so it may be empty. The order id is read from the intent
        // at tap time, and a missing extra arrives as null.
        findViewById(R.id.tv_submit).setOnClickListener(v ->
                mPresenter.cancel(getIntent().getStringExtra("order_id"), reason.getText().toString()));
    }

    @Override
    protected void processLogic() {
    }

    @Override
    public void success(String msg) {
        showSuccess(msg);
        finish();
    }
}
