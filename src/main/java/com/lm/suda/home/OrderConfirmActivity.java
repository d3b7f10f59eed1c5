/*
 * Confirms and pays the order carried by the "data" extra. initWidget reads the order and shows
 * its money at once. processLogic asks the presenter for this order's data, which setPriceDetail,
 * setExtraNeeds, setVouchers and setBalance take in. payMoney always recomputes the amount from
 * price and the chosen voucher, so each change to either rewrites tv_pay_money. Pay opens
 * PaymentPopup, whose callback sends the pay type, voucher id and checked extra ids. A WeChat
 * payment sets wxPayResult, so the next onResume asks the presenter to verify, and payResult
 * closes the screen once paid.
 */
package com.lm.suda.home;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.TextView;

import com.lm.component_base.base.mvp.BaseMvpAcitivity;
import com.lm.component_base.widget.CustomPopWindow;
import com.lm.suda.R;
import com.lm.suda.base.App;
import com.lm.suda.home.adapter.ExtraNeedAdapter;
import com.lm.suda.home.adapter.PriceDetailAdapter;
import com.lm.suda.home.adapter.VouchersPopAdapter;
import com.lm.suda.home.entity.OrderExtraNeedEntity;
import com.lm.suda.home.entity.OrderResult;
import com.lm.suda.home.entity.PriceDetailEntity;
import com.lm.suda.home.entity.VouchersCenterEntity;
import com.lm.suda.home.mvp.contract.OrderConfirmContract;
import com.lm.suda.home.mvp.presenter.OrderConfirmPresenter;
import com.lm.suda.titlebar.widget.CommonTitleBar;
import com.lm.suda.wiget.PaymentPopup;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * Confirms the order passed as the "data" extra (OrderResult): price details, checkable extra
 * needs, one of the user's usable vouchers, then payment through PaymentPopup.
 */
public class OrderConfirmActivity extends BaseMvpAcitivity<OrderConfirmContract.View, OrderConfirmContract.Presenter>
        implements OrderConfirmContract.View {

    private OrderResult order;
    /**
     * Undiscounted amount as a decimal string; it must parse as a BigDecimal, since payMoney
     * builds one from it.
     */
    private String price;
    /**
     * Goes only to the payment popup; it stays "0.00" until setBalance sets it.
     */
    private String balance = "0.00";
    /**
     * Never null, because setVouchers turns null into an empty list, which chooseVoucher's isEmpty
     * check relies on.
     */
    private List<VouchersCenterEntity> vouchers = new ArrayList<>();
    /**
     * The chosen voucher; null for none.
     */
    private VouchersCenterEntity voucher;
    /**
     * 1 while a WeChat payment is out; the next resume checks the order with the backend.
     */
    private int wxPayResult = -1;

    private PriceDetailAdapter priceAdapter;
    private ExtraNeedAdapter extraAdapter;
    private TextView tvVouchers;
    /**
     * Rewritten with payMoney() after every change to price or voucher.
     */
    private TextView tvPayMoney;

    @Override
    protected int getContentId() {
        return R.layout.activity_order_confirm;
    }

    @Override
    public OrderConfirmContract.Presenter createPresenter() {
        return new OrderConfirmPresenter();
    }

    @Override
    public OrderConfirmContract.View createView() {
        return this;
    }

    @Override
    protected void initWidget() {
        // Must run first, since price and every later request use order; a missing "data" extra
        // makes the next line fail.
        order = (OrderResult) getIntent().getSerializableExtra("data");
        price = order.getMoney();
        CommonTitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) finish();
        });

        RecyclerView rvPrice = findViewById(R.id.rv_price_detail);
        rvPrice.setLayoutManager(new LinearLayoutManager(this));
        priceAdapter = new PriceDetailAdapter(new ArrayList<>());
        rvPrice.setAdapter(priceAdapter);

        RecyclerView rvExtra = findViewById(R.id.rv_extra_need);
        rvExtra.setLayoutManager(new LinearLayoutManager(this));
        extraAdapter = new ExtraNeedAdapter(new ArrayList<>());
        rvExtra.setAdapter(extraAdapter);
        // A tap only flips the checked state. The choice reaches the backend when paying, through
        // extraIds.
        extraAdapter.setOnItemClickListener((adapter, view, position) -> {
            OrderExtraNeedEntity item = extraAdapter.getData().get(position);
            item.setIdCheck(!item.isIdCheck());
            adapter.notifyItemChanged(position);
        });

        tvVouchers = findViewById(R.id.tv_vouchers);
        tvPayMoney = findViewById(R.id.tv_pay_money);
        findViewById(R.id.ll_vouchers).setOnClickListener(v -> chooseVoucher());
        // The popup gets payMoney() as it is at the time of the tap. Its callback sends the order
        // number, the pay type as a string, the voucher id ("" when none) and the checked extra
        // ids.
        findViewById(R.id.tv_pay).setOnClickListener(v -> new PaymentPopup().setCanBalance(true).setBalance(balance)
                .init(this, v, payMoney(), payType -> mPresenter.pay(order.getOrder_sn(), payType + "",
                        voucher == null ? "" : voucher.getId(), extraIds())));
        // Shows the order's own money until setPriceDetail or a voucher changes it.
        tvPayMoney.setText("￥" + payMoney());
    }

    @Override
    protected void processLogic() {
        // The results come back through the view methods below, in whatever order they arrive.
        mPresenter.getData(order.getOrder_sn());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before verifying, so a later resume does not check the same payment
        // again. The order number is read from App.model, not from order, and pay type "1" is
        // sent.
        if (wxPayResult == 1) {
            wxPayResult = -1;
            mPresenter.verifyPay(App.model.getOrderSn(), "1");
        }
    }

    /**
     * The price less the chosen voucher, at least 0.01.
     */
    private String payMoney() {
        // Example: a price of "30" with a voucher of "5.5" gives 24.50. A voucher of "40" gives
        // -10, which is raised to 0.01. Without a voucher the price is only rounded to two places,
        // HALF_UP.
        BigDecimal money = new BigDecimal(price);
        if (voucher != null) {
            money = money.subtract(new BigDecimal(voucher.getCoupon_money())).max(new BigDecimal("0.01"));
        }
        return money.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private String extraIds() {
        // Example: checked ids 3 and 7 give "3,7", and none checked gives "". The comma goes in
        // only once an id is already there.
        StringBuilder ids = new StringBuilder();
        for (OrderExtraNeedEntity item : extraAdapter.getData()) {
            if (item.isIdCheck()) ids.append(ids.length() == 0 ? "" : ",").append(item.getId());
        }
        return ids.toString();
    }

    /**
     * A bottom popup listing the usable vouchers; a tap chooses one.
     */
    private void chooseVoucher() {
        // With nothing usable, the user sees a toast and no popup opens.
        if (vouchers.isEmpty()) {
            showToast("暂无可用优惠券");
            return;
        }
        RecyclerView rvList = (RecyclerView) LayoutInflater.from(this).inflate(R.layout.view_recyclerview, null);
        rvList.setBackgroundResource(R.color.white);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        VouchersPopAdapter adapter = new VouchersPopAdapter(vouchers);
        rvList.setAdapter(adapter);
        // A full-width list at the bottom of the screen, with the rest of the window dimmed to
        // 0.3.
        CustomPopWindow popWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(rvList)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.3f)
                .setAnimationStyle(R.style.pop_bottom_anim)
                .size(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                .create()
                .showAtLocation(tvVouchers, Gravity.BOTTOM, 0, 0);
        // Example: a voucher with coupon_money "5" shows "-￥5元". The pay amount is recomputed
        // before the popup closes.
        adapter.setOnItemClickListener((a, view, position) -> {
            voucher = vouchers.get(position);
            tvVouchers.setText(String.format("-￥%s元", voucher.getCoupon_money()));
            tvPayMoney.setText("￥" + payMoney());
            popWindow.dissmiss();
        });
    }

    @Override
    public void setPriceDetail(PriceDetailEntity data) {
        // Replaces the order's starting price, so a voucher already chosen is subtracted from the
        // new price.
        price = data.getMoney();
        priceAdapter.setNewData(data.getDetail());
        tvPayMoney.setText("￥" + payMoney());
    }

    @Override
    public void setExtraNeeds(List<OrderExtraNeedEntity> data) {
        extraAdapter.setNewData(data);
    }

    @Override
    public void setVouchers(List<VouchersCenterEntity> data) {
        // The label reads "暂无可用" or a count such as "3张可用". An earlier chosen voucher is kept.
        vouchers = data == null ? new ArrayList<>() : data;
        tvVouchers.setText(vouchers.isEmpty() ? "暂无可用" : vouchers.size() + "张可用");
    }

    @Override
    public void setBalance(String balance) {
        // The pay amount is not compared with it here.
        this.balance = balance;
    }

    @Override
    public void setWXPayResult(int result) {
        // Only stored; onResume treats 1 as the signal to verify the payment.
        wxPayResult = result;
    }

    /**
     * Paid closes the screen; unpaid stays so the user can pay again.
     */
    @Override
    public void payResult(boolean paid) {
        if (paid) {
            showSuccess("支付成功");
            finish();
        } else {
            showToast("订单未支付");
        }
    }
}
