/*
 * Covers order records, detail, cancellation and evaluation, and taking vouchers from the vouchers
 * center, against the backend. Orders are created with order, the balance is topped up with
 * recharge, and stored order fields are read back through admin by order_sn. Screens are opened by
 * clicking through the main screen or by the router with an order_id. The detail activity is
 * paused and resumed so it shows the state that a finished child screen has changed.
 */
package com.lm.suda.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lm.suda.AppTest;
import com.lm.suda.R;
import com.lm.suda.home.MainActivity;
import com.lm.suda.home.VouchersCenterActivity;
import com.lm.suda.home.entity.VouchersCenterEntity;
import com.lm.suda.home.mvp.MainModel;
import com.lm.suda.order.entity.OrderEntity;
import com.lm.suda.pay.PaymentEntity;
import com.zhouyou.http.callback.SimpleCallBack;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Order records, detail, cancel and evaluation (J9) and the vouchers center (J10), opened as the
 * drawer and the routes open them. Orders are of car 1 as the home form sends them: 8.5 km costs
 * 40.00, 20 km 67.50.
 */
public class OrderTest extends AppTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Resolves an order_sn to the stored order's id, which is what the routes take as order_id.
     */
    private static String id(String orderSn) throws Exception {
        return field(orderSn, "id");
    }

    /**
     * Looks up the stored transport order by order_sn and returns one of its fields as a string.
     */
    private static String field(String orderSn, String key) throws Exception {
        return admin("transport_order", "order_sn", orderSn).get(key).getAsString();
    }

    /**
     * Opens the route with order_id as the detail screen does.
     */
    private <T extends Activity> ActivityController<T> route(String path, String orderId, Class<T> type) {
        // Navigation records the started intent on the application; the activity is then built
        // from it and set up. The controller is returned so callers can pause and resume it.
        ARouter.getInstance().build(path).withString("order_id", orderId).navigation();
        return Robolectric.buildActivity(type, shadowOf(app).getNextStartedActivity()).setup();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void submitted(Activity a, String toast) {
        // Resetting first prevents an earlier identical toast from satisfying the wait.
        ShadowToast.reset();
        a.findViewById(R.id.tv_submit).performClick();
        await(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void j9RecordsListTheUsersOrdersNewestFirstAndCancelAnUnpaidOne() throws Exception {
        login("13800000002");
        // This order belongs to another user and must not appear in the list.
        order(8500).getOrder_sn();
        login("13800000001");
        recharge("100");
        String first = order(8500).getOrder_sn();
        String second = order(20000).getOrder_sn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_order_list).performClick();
        OrderRecordActivity records = Robolectric.buildActivity(OrderRecordActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView rv = records.findViewById(R.id.recyclerView);
        // Only the current user's two orders are listed.
        await(() -> rv.getAdapter().getItemCount() == 2);
        BaseQuickAdapter<?, ?> list = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        // Newest first: the 20 km order sits above the 8.5 km one.
        assertEquals(second, ((OrderEntity) list.getItem(0)).getOrder_sn());
        assertEquals(first, ((OrderEntity) list.getItem(1)).getOrder_sn());

        idle();
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        ActivityController<OrderDetailActivity> detail = Robolectric.buildActivity(OrderDetailActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        OrderDetailActivity d = detail.get();
        await(() -> "订单状态：待支付".equals(text(d, R.id.tv_status)));
        assertEquals("解放碑  重庆市渝中区\n观音桥  重庆市江北区", text(d, R.id.tv_points));
        assertEquals("订单金额：￥67.50", text(d, R.id.tv_money));
        // The evaluate button stays hidden while the order is unpaid.
        assertEquals(View.GONE, d.findViewById(R.id.tv_evaluate).getVisibility());

        d.findViewById(R.id.tv_cancel).performClick();
        OrderCanceledActivity cancel = Robolectric.buildActivity(OrderCanceledActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        ((EditText) cancel.findViewById(R.id.et_reason)).setText("不需要了");
        submitted(cancel, "订单已取消");
        assertTrue(cancel.isFinishing());
        // Pausing and resuming the detail screen makes it show the cancelled status.
        detail.pause().resume();
        await(() -> "订单状态：已取消".equals(text(d, R.id.tv_status)));
        assertEquals(View.GONE, d.findViewById(R.id.tv_cancel).getVisibility());
        assertEquals("不需要了", field(second, "cancel_reason"));
        // Only the chosen order was cancelled; the other stays at status 1.
        assertEquals("1", field(first, "status"));
    }

    @Test
    public void j9PaidOrderIsEvaluatedOnceAndNeverCancelled() throws Exception {
        login("13800000001");
        String unpaid = order(8500).getOrder_sn();
        String paid = order(8500).getOrder_sn();
        recharge("50");
        AtomicReference<PaymentEntity> payment = new AtomicReference<>();
        // Pays the second order directly through the model, and the test waits for the payment
        // reply before going on.
        MainModel.getInstance().orderPay(paid, "3", "", "", new SimpleCallBack<PaymentEntity>() {
            @Override
            public void onSuccess(PaymentEntity data) {
                payment.set(data);
            }
        });
        await(() -> payment.get() != null);

        // The unpaid order refuses evaluation.
        submitted(route("/order/evaluationActivity", id(unpaid), OrderEvaluationActivity.class).get(), "订单未支付，不能评价");
        OrderCanceledActivity cancel = route("/order/orderCancelActivity", id(paid), OrderCanceledActivity.class).get();
        ((EditText) cancel.findViewById(R.id.et_reason)).setText("不需要了");
        // A paid order refuses cancellation, and its status stays 2.
        submitted(cancel, "订单已支付，不能取消");
        assertEquals("2", field(paid, "status"));

        ActivityController<OrderDetailActivity> detail = route("/order/orderDetailActivity", id(paid), OrderDetailActivity.class);
        OrderDetailActivity d = detail.get();
        await(() -> "订单状态：已支付".equals(text(d, R.id.tv_status)));
        assertEquals(View.GONE, d.findViewById(R.id.tv_cancel).getVisibility());
        d.findViewById(R.id.tv_evaluate).performClick();
        OrderEvaluationActivity evaluate = Robolectric.buildActivity(OrderEvaluationActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        ((RatingBar) evaluate.findViewById(R.id.rb_score)).setRating(4);
        ((EditText) evaluate.findViewById(R.id.et_comment)).setText("司机很准时");
        submitted(evaluate, "评价成功");
        assertTrue(evaluate.isFinishing());
        assertEquals("4|司机很准时", field(paid, "score") + "|" + field(paid, "comment"));
        detail.pause().resume();
        // After the resume, the evaluate button is gone for the evaluated order.
        await(() -> d.findViewById(R.id.tv_evaluate).getVisibility() == View.GONE);

        // A second evaluation is refused, and the stored score keeps its first value of 4.
        OrderEvaluationActivity again = route("/order/evaluationActivity", id(paid), OrderEvaluationActivity.class).get();
        ((RatingBar) again.findViewById(R.id.rb_score)).setRating(1);
        submitted(again, "订单已评价");
        assertEquals("4", field(paid, "score"));
    }

    /**
     * Opens the center from the main screen, waits for its three vouchers and idles so their rows
     * are bound.
     */
    private VouchersCenterActivity vouchersCenter() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_vouchers).performClick();
        VouchersCenterActivity a = Robolectric.buildActivity(VouchersCenterActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_list);
        await(() -> rv.getAdapter().getItemCount() == 3);
        idle();
        return a;
    }

    private static View row(VouchersCenterActivity a, int position) {
        return ((RecyclerView) a.findViewById(R.id.rv_list)).findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void j10TakenVoucherShowsTakenIsOfferedForAnOrderAndIsTakenOnce() throws Exception {
        login("13800000001");
        VouchersCenterActivity a = vouchersCenter();
        // This second center is loaded before the take and still shows the first voucher as
        // takeable, so its tap reaches the server's duplicate check.
        VouchersCenterActivity stale = vouchersCenter();
        row(a, 0).findViewById(R.id.tv_use).performClick();
        // Status 3 on the adapter's bean marks the voucher as taken.
        await(() -> ((VouchersCenterEntity) ((BaseQuickAdapter<?, ?>) ((RecyclerView) a.findViewById(R.id.rv_list))
                .getAdapter()).getItem(0)).getStatus() == 3);
        idle();
        assertEquals(View.VISIBLE, row(a, 0).findViewById(R.id.ll_used).getVisibility());
        assertEquals("已领取", ((TextView) row(a, 0).findViewById(R.id.tv_used_state)).getText().toString());
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());

        row(stale, 0).findViewById(R.id.tv_use).performClick();
        await(() -> "已领取过该优惠券".equals(ShadowToast.getTextOfLatestToast()));

        // A new 8.5 km order is offered two usable vouchers; the second takes 5.00 off with a
        // 20.00 minimum.
        List<VouchersCenterEntity> offered = usable(order(8500).getOrder_sn());
        assertEquals(2, offered.size());
        assertEquals("5.00|满20.00元可用", offered.get(1).getCoupon_money() + "|" + offered.get(1).getMin_money());
    }
}
