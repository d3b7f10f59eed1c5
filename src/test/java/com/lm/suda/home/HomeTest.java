/*
 * Drives MainActivity's tabs against the backend replacement. The data it checks comes from the
 * app's own screens and from admin() reads of the server tables. start() opens a tab by tag and
 * returns the fragment's view. home() also waits for the home data and the city's car types.
 * pick() answers a row tap with a place in the way AliMap would. It does so through back(), which
 * stops MainActivity, delivers the result, resumes it and waits for the home data it reloads.
 * controller and activity hold the latest start() and are shared by these helpers.
 */
package com.lm.suda.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.lm.suda.AppTest;
import com.lm.suda.R;
import com.lm.suda.alimap.AliMap;
import com.lm.suda.base.App;
import com.lm.suda.home.entity.AddressItemEntity;
import com.lm.suda.home.entity.MainEntity;
import com.lm.suda.home.entity.OrderResult;
import com.lm.suda.titlebar.widget.CommonTitleBar;
import com.stx.xhb.xbanner.XBanner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The home tab (J4, J5, J7), the share tab (J11), the update check and push binding (J12), as
 * MainActivity opens them against the backend replacement, on a 360×640dp phone.
 */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeTest extends AppTest {
    /**
     * Fixed picks for sender and receiver; the order check expects their legs to measure about
     * 8706 m, give or take 90 m.
     */
    private static final AddressItemEntity FROM = new AddressItemEntity("解放碑", "重庆市渝中区解放碑", 29.5577, 106.5770);
    private static final AddressItemEntity TO = new AddressItemEntity("观音桥", "重庆市江北区观音桥", 29.6100, 106.5100);

    /**
     * Both are set by start() and used by pick() and back() to drive the lifecycle and read
     * started intents.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    private View start(String tab) {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        ((FragmentTabHost) activity.findViewById(android.R.id.tabhost)).setCurrentTabByTag(tab);
        idle();
        return activity.getSupportFragmentManager().findFragmentByTag(tab).getView();
    }

    /**
     * The home tab once its data and the city's car types are in.
     */
    private View home() {
        View home = start("home");
        TextView category = home.findViewById(R.id.tv_category_spanner);
        XBanner cars = home.findViewById(R.id.banner_car);
        // Both conditions must hold: the category shows its default, and the car banner holds four
        // types.
        await(() -> "家具家电".contentEquals(category.getText()) && cars.getRealCount() == 4);
        return home;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps the address row, scrolled whole into view, and hands back the place as the map screen
     * does, the home tab resuming after it.
     */
    private void pick(View home, int row, AddressItemEntity place) {
        View item = ((RecyclerView) home.findViewById(R.id.rv_address)).findViewHolderForAdapterPosition(row).itemView;
        Rect shown = new Rect();
        // Asks the parents to scroll the whole row into view; the assert after it fails if any
        // part stays clipped.
        item.requestRectangleOnScreen(new Rect(0, 0, item.getWidth(), item.getHeight()), true); // scrolled to
        assertTrue(item.getGlobalVisibleRect(shown) && shown.height() == item.getHeight());
        item.performClick();
        Intent request = shadowOf(activity).getNextStartedActivity();
        assertEquals(AliMap.class.getName(), request.getComponent().getClassName());
        // The result is delivered inside back(), while MainActivity is stopped, as happens when
        // AliMap covers it.
        back(home, () -> shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("data", place)));
    }

    /**
     * Leaves MainActivity and comes back to it, then waits for the home data asked on resume.
     */
    private void back(View home, Runnable result) {
        // The list is remembered by reference, and the wait compares by identity: only a new list
        // object, set after resume, counts as the reload.
        Object safeList = safe(home).getData();
        // Order matters: pause and stop first, then the result, then restart and resume, so that
        // the result arrives before onResume asks for the home data again.
        controller.pause().stop();
        result.run();
        controller.restart().resume();
        await(() -> safe(home).getData() != safeList);
    }

    private static BaseQuickAdapter<?, ?> safe(View home) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) home.findViewById(R.id.rv_safe)).getAdapter();
    }

    /**
     * Idles after the click, so the work the click posts has run before the caller reads views.
     */
    private void click(View home, int id) {
        home.findViewById(id).performClick();
        idle();
    }

    @Test
    public void homeDataFillsBannerCategoriesAndSafeOptions() {
        View home = home();
        XBanner banner = home.findViewById(R.id.banner);
        assertEquals(3, banner.getRealCount());
        // The first page view of the banner's ViewPager; its drawable appears only once the image
        // load finishes.
        ImageView page = (ImageView) ((ViewPager) banner.getChildAt(0)).getChildAt(0);
        await(() -> page.getDrawable() != null);
        assertEquals(3, ((RecyclerView) home.findViewById(R.id.rv_safe)).getAdapter().getItemCount());
    }

    @Test
    public void cityCarTypesFillBannerAndTabsAndOpenTheirCharges() {
        View home = home();
        assertEquals(4, ((XTabLayout) home.findViewById(R.id.xTablayout)).getTabCount());
        XBanner cars = home.findViewById(R.id.banner_car);
        ((ViewPager) cars.getChildAt(0)).getChildAt(0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("1", intent.getStringExtra("id"));

        HomeCarDetailActivity detail = Robolectric.buildActivity(HomeCarDetailActivity.class, intent).setup().get();
        RecyclerView charges = detail.findViewById(R.id.rv_charges);
        await(() -> charges.getAdapter().getItemCount() == 2);
        assertEquals("小面包车", ((CommonTitleBar) detail.findViewById(R.id.title_bar)).getCenterTextView().getText().toString());
    }

    @Test
    public void goodsNoCarTakesSwitchToNoAssign() {
        View home = home();
        ((EditText) home.findViewById(R.id.et_weight)).setText("5000");
        click(home, R.id.cb_assign_no);
        click(home, R.id.cb_assign_yes);
        await(() -> "暂无可选车型".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(((RadioButton) home.findViewById(R.id.cb_assign_no)).isChecked());
        assertEquals(View.GONE, home.findViewById(R.id.banner_car).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.rl_total_weight).getVisibility());

        ((EditText) home.findViewById(R.id.et_weight)).setText("300"); // cars again, after an empty list
        click(home, R.id.cb_assign_yes);
        XBanner cars = home.findViewById(R.id.banner_car);
        await(() -> cars.getRealCount() == 4);
        assertEquals(4, ((XTabLayout) home.findViewById(R.id.xTablayout)).getTabCount());
        assertEquals(View.VISIBLE, cars.getVisibility());
    }

    /**
     * Needs the real DistanceUtil (the map helper's): the straight-line length of the legs.
     */
    @Test
    public void useNowOrdersTheChosenCarOverThePickedPointsAndOpensConfirm() throws Exception {
        login("13800000001");
        View home = home();
        // The category opens as a list popup; item 2 is chosen, and the label must read 食品生鲜.
        click(home, R.id.tv_category_spanner);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow().performItemClick(2);
        // Safe cover on, with option 2 checked.
        click(home, R.id.cb_safe_yes);
        ((RecyclerView) home.findViewById(R.id.rv_safe)).findViewHolderForAdapterPosition(2).itemView.performClick();
        pick(home, 0, FROM);
        pick(home, 1, TO);
        assertEquals("食品生鲜", ((TextView) home.findViewById(R.id.tv_category_spanner)).getText().toString());
        assertTrue(((MainEntity.SafeListBean) safe(home).getItem(2)).isChecked());
        click(home, R.id.tv_use_now);

        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the polled value is kept in the
        // array rather than read twice.
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(OrderConfirmActivity.class.getName(), next[0].getComponent().getClassName());
        OrderResult result = (OrderResult) next[0].getSerializableExtra("data");
        assertEquals("40.00", result.getMoney());
        // The stored order row is read from the server and checked field by field against the
        // form: category, car, cover, user, distance and the first point's status.
        JsonObject order = admin("transport_order", "order_sn", result.getOrder_sn());
        assertEquals("3", order.get("type_id").getAsString());
        assertEquals("1", order.get("car_id").getAsString());
        assertEquals("3|true", order.get("safe_id").getAsString() + "|" + order.get("is_safe").getAsString());
        assertEquals("1", order.get("user_id").getAsString());
        assertEquals(8706, order.get("distance").getAsDouble(), 90);
        assertEquals("1", order.getAsJsonArray("point").get(0).getAsJsonObject().get("status").getAsString());
        // Placing the order resets the category to its placeholder; the home reload in back() then
        // sets the default again.
        assertEquals("请选择货物类型", ((TextView) home.findViewById(R.id.tv_category_spanner)).getText().toString());
        back(home, () -> { });
        assertEquals("家具家电", ((TextView) home.findViewById(R.id.tv_category_spanner)).getText().toString());
    }

    /**
     * The checks run in a fixed order: addresses (both missing, then the sender), then, with no
     * car assigned, weight before length. Each step fills only what the previous message asked
     * for.
     */
    @Test
    public void useNowChecksTheFormInOrder() {
        View home = home();
        click(home, R.id.tv_use_now);
        assertEquals("请选择收发货地址！", ShadowToast.getTextOfLatestToast());
        pick(home, 1, TO);
        click(home, R.id.tv_add_address);
        RecyclerView rows = home.findViewById(R.id.rv_address);
        // Row 1 hides its delete action. Rebinding that same holder to position 2 must show it, so
        // binding sets visibility both ways for a reused view.
        RecyclerView.ViewHolder second = rows.findViewHolderForAdapterPosition(1); // its delete hidden
        rows.getAdapter().bindViewHolder(second, 2); // the view used again for the last row
        assertEquals(View.VISIBLE, second.itemView.findViewById(R.id.tv_delete).getVisibility());
        // Rebinds every row, so row 1's view no longer shows the binding for position 2 before the
        // next pick.
        rows.getAdapter().notifyDataSetChanged();
        idle();
        pick(home, 2, FROM);
        click(home, R.id.tv_use_now);
        assertEquals("请选择发货地址！", ShadowToast.getTextOfLatestToast());
        pick(home, 0, FROM);
        click(home, R.id.cb_assign_no);
        click(home, R.id.tv_use_now);
        assertEquals("请输入货物重量", ShadowToast.getTextOfLatestToast());
        ((EditText) home.findViewById(R.id.et_weight)).setText("300");
        click(home, R.id.tv_use_now);
        assertEquals("请输入货物长度", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareTabShowsTheUsersPoster() throws Exception {
        login("13800000001");
        ImageView poster = start("fenxiang").findViewById(R.id.iv_share);
        await(() -> poster.getDrawable() != null);
    }

    @Test
    public void updateDialogOnlyForANewerVersion() throws Exception {
        // The first launch sees no newer version. The second launch comes after the server's
        // version is set to 1.0.1, and exactly one update dialog is shown across both launches.
        home();
        admin("app_version", "version", "1.0.1", "content", "修复问题");
        home();
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AlertDialog).count());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void homeTabBindsTheDeviceTokenOfTheLoggedInUser() throws Exception {
        // Opening the home tab must send the model's device token to the server, stored on the
        // user row for this mobile.
        login("13800000002");
        start("home");
        String token = App.getModel().getDeviceToken();
        assertTrue(token != null && !token.isEmpty());
        await(() -> token.equals(device("13800000002")));
    }

    /**
     * Wraps the checked exception of admin(), so this can be called inside an await lambda.
     */
    private static String device(String mobile) {
        try {
            return admin("user", "mobile", mobile).get("device_token").getAsString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
