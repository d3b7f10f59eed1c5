/*
 * Opens OrderConfirmActivity with an order made by order() for the logged-in user. It then pays
 * that order through PaymentPopup and checks the server's order and user rows with admin(). open()
 * stores the order and the controller that pay(), status() and the lifecycle calls use later. It
 * waits until the price rows, the extra needs and the voucher label have loaded.
 */
package com.lm.suda.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lm.suda.AppTest;
import com.lm.suda.R;
import com.lm.suda.base.App;
import com.lm.suda.home.entity.OrderResult;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * J8: confirming and paying an order of car 1 over 8.5 km (price 40.00), made as the home form
 * sends it.
 */
public class OrderConfirmTest extends AppTest {
    private OrderResult order;
    private ActivityController<OrderConfirmActivity> controller;

    private OrderConfirmActivity open(String mobile) throws Exception {
        login(mobile);
        order = order(8500);
        controller = Robolectric.buildActivity(OrderConfirmActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderConfirmActivity.class).putExtra("data", order)).setup();
        OrderConfirmActivity activity = controller.get();
        RecyclerView price = activity.findViewById(R.id.rv_price_detail);
        RecyclerView extra = activity.findViewById(R.id.rv_extra_need);
        // Ready means: two price rows, three extra-need rows, and the voucher label showing one
        // usable voucher.
        await(() -> price.getAdapter().getItemCount() == 2 && extra.getAdapter().getItemCount() == 3
                && "1张可用".contentEquals(((TextView) activity.findViewById(R.id.tv_vouchers)).getText()));
        return activity;
    }

    /**
     * Idles first, so the popup a click posted is showing; it returns the content of the latest
     * popup.
     */
    private static View popup() {
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return window.getContentView();
    }

    /**
     * Opens PaymentPopup and confirms with the row (0 keeps the preselected balance).
     */
    private void pay(OrderConfirmActivity activity, int row) {
        // Clears earlier toasts, so a wait on a message cannot be met by one left from before.
        ShadowToast.reset();
        activity.findViewById(R.id.tv_pay).performClick();
        View pop = popup();
        if (row != 0) pop.findViewById(row).performClick();
        pop.findViewById(R.id.tv_ok).performClick();
    }

    private String status() throws Exception {
        return admin("transport_order", "order_sn", order.getOrder_sn()).get("status").getAsString();
    }

    @Test
    public void balancePaysThePriceLessTheChosenVoucher() throws Exception {
        // Balance is topped up by 50 after the screen has loaded.
        OrderConfirmActivity activity = open("13800000001");
        recharge("50");
        RecyclerView extra = activity.findViewById(R.id.rv_extra_need);
        extra.findViewHolderForAdapterPosition(1).itemView.performClick();
        activity.findViewById(R.id.ll_vouchers).performClick();
        RecyclerView vouchers = (RecyclerView) popup();
        // The voucher list is measured and laid out by hand, so view holders exist for
        // findViewHolderForAdapterPosition.
        vouchers.measure(0, 0);
        vouchers.layout(0, 0, 480, 800);
        vouchers.findViewHolderForAdapterPosition(0).itemView.performClick();
        // 40.00 less the chosen voucher shows ￥30.00; paying it from the 50 balance leaves 20.00.
        assertEquals("￥30.00", ((TextView) activity.findViewById(R.id.tv_pay_money)).getText().toString());

        pay(activity, 0);
        await(activity::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals("2", status());
        // Status "2" marks the order paid; extra "2" is stored from the extra-need row chosen at
        // position 1.
        assertEquals("2", admin("transport_order", "order_sn", order.getOrder_sn()).get("extra").getAsString());
        assertEquals("20.00", admin("user", "mobile", "13800000001").get("money").getAsString());
        // The used voucher must no longer be usable for this order.
        assertTrue(usable(order.getOrder_sn()).isEmpty());
    }

    @Test
    public void lowBalanceIsRefusedAndOnlyAPaidChannelClosesTheScreen() throws Exception {
        // This user's balance is too low, so paying from balance is refused with a toast.
        OrderConfirmActivity activity = open("13800000002");
        pay(activity, 0);
        await(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));

        pay(activity, R.id.rl_ali);
        await(() -> "订单未支付".equals(ShadowToast.getTextOfLatestToast()));

        // WeChat pay only stores the order number in the app model; the check for payment happens
        // when the screen resumes.
        pay(activity, R.id.rl_wx);
        await(() -> order.getOrder_sn().equals(App.getModel().getOrderSn()));
        controller.pause().resume();
        await(() -> "订单未支付".equals(ShadowToast.getTextOfLatestToast()));
        // Payment was refused on both channels, so the order stays at status 1 and the screen
        // stays open.
        assertEquals("1", status());
        assertFalse(activity.isFinishing());

        // Only after payingBilling() does a channel payment go through; the screen then closes,
        // and the order moves to status 2.
        payingBilling();
        pay(activity, R.id.rl_ali);
        await(activity::isFinishing);
        assertEquals("2", status());
    }
}
