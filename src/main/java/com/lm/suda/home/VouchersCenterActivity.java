/*
 * Lists the vouchers on offer, using the order module's contract and presenter. processLogic loads
 * the list, and setVouchers replaces the adapter's data. A tap on a row's child view asks the
 * presenter to take that voucher by its id. success shows the message and loads the list again,
 * which is how a taken voucher's row changes.
 */
package com.lm.suda.home;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.lm.component_base.base.mvp.BaseMvpAcitivity;
import com.lm.suda.R;
import com.lm.suda.home.adapter.VouchersCenterAdapter;
import com.lm.suda.home.entity.VouchersCenterEntity;
import com.lm.suda.order.mvp.contract.OrderContract;
import com.lm.suda.order.mvp.presenter.OrderPresenter;
import com.lm.suda.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 领券中心: the vouchers on offer; tv_use takes one into the user's vouchers (usable when
 * confirming an order), and the reloaded list shows it as taken.
 */
public class VouchersCenterActivity extends BaseMvpAcitivity<OrderContract.View, OrderContract.Presenter>
        implements OrderContract.View {

    private VouchersCenterAdapter adapter;

    @Override
    protected int getContentId() {
        return R.layout.activity_vouchers_center;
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
        // Only the left button acts, closing the screen.
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) finish();
        });
        RecyclerView rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new VouchersCenterAdapter(new ArrayList<>());
        // Only child views the adapter registers for clicks react; a tap on the row itself does
        // nothing here. The id is read from the row at the tapped position.
        adapter.setOnItemChildClickListener((a, view, position) -> mPresenter.takeVoucher(adapter.getItem(position).getId()));
        rvList.setAdapter(adapter);
    }

    @Override
    protected void processLogic() {
        mPresenter.vouchers();
    }

    @Override
    public void setVouchers(List<VouchersCenterEntity> list) {
        // The whole list is replaced, so every row is redrawn after a reload.
        adapter.setNewData(list);
    }

    @Override
    public void success(String msg) {
        showSuccess(msg);
        // Without this reload, the row of the voucher just taken would keep its old state.
        mPresenter.vouchers();
    }
}
