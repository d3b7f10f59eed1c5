/*
 * Sends the intent's order id, the star rating and the typed comment to the presenter's evaluate
 * call on submit. success shows the returned message and closes the screen. Apart from that, only
 * the title bar's left button closes it.
 */
package com.lm.suda.order;

import android.widget.EditText;
import android.widget.RatingBar;

import com.lm.component_base.base.mvp.BaseMvpAcitivity;
import com.lm.suda.R;
import com.lm.suda.order.mvp.contract.OrderContract;
import com.lm.suda.order.mvp.presenter.OrderPresenter;
import com.lm.suda.titlebar.widget.CommonTitleBar;

/**
 * 评价订单: a score (stars) and a comment for the route's order_id; the backend takes them once,
 * for a paid order. Done closes the screen.
 */
public class OrderEvaluationActivity extends BaseMvpAcitivity<OrderContract.View, OrderContract.Presenter>
        implements OrderContract.View {

    @Override
    protected int getContentId() {
        return R.layout.activity_order_evaluation;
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
        RatingBar score = findViewById(R.id.rb_score);
        EditText comment = findViewById(R.id.et_comment);
        // getRating returns a float and the cast truncates it, so 3.5 stars is sent as score 3.
        // The comment goes untrimmed.
        findViewById(R.id.tv_submit).setOnClickListener(v -> mPresenter.evaluate(getIntent().getStringExtra("order_id"),
                (int) score.getRating(), comment.getText().toString()));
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
