/*
 * Exercises the wallet screens against the backend: recharge, withdrawal with bank cards, card
 * editing, and the three paged referral lists. The helpers chain screens the way a user moves
 * through them. started clicks a view and checks the intent it launched, open builds that screen,
 * and wallet enters through MainActivity's drawer row. The list tests seed rows with the inherited
 * admin helper, whose action names match those registered in AdminApi.init. The withdrawal test
 * routes RxJava's computation scheduler to a TestScheduler, so tap can push the click throttle
 * forward, and resetClock undoes that after every test.
 */
package com.lm.suda.wallet;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lm.component_base.base.adapter.BaseFragmentAdapter;
import com.lm.suda.AppTest;
import com.lm.suda.R;
import com.lm.suda.home.MainActivity;
import com.lm.suda.new1.BankCardListActivity;
import com.lm.suda.new1.EditBankCardActivity;
import com.lm.suda.new1.MyTiChengActivity;
import com.lm.suda.new1.MyXiaJiActivity;
import com.lm.suda.new1.PutForwadRecordListActivity;
import com.lm.suda.new1.PutForwardActivity;
import com.lm.suda.new1.YaoQingJLActivity;
import com.lm.suda.new1.bean.BankCardListEntity;
import com.lm.suda.new1.bean.PutForwardRecordListEntity;
import com.lm.suda.wallet.entity.WalletRechargeRecordEntity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class WalletTest extends AppTest {
    /**
     * Every test logs in as this number; rows seeded for 13800000002 belong to another user and
     * must never reach this user's totals or pages.
     */
    private static final String ME = "13800000001";
    /** The clock of the screens' click throttles. */
    private final TestScheduler clock = new TestScheduler();

    @After
    public void resetClock() {
        // Drops the computation scheduler handler that the withdrawal test installs, so later
        // tests are not left on the frozen test clock.
        RxJavaPlugins.reset();
    }

    @Test
    public void rechargeRaisesBalanceOnlyWhenPaidAndShowsInBothRecordTabs() throws Exception {
        login(ME);
        ActivityController<WalletActivity> c = wallet();
        WalletActivity w = c.get();
        // The balance must read 0.00 before any recharge so that the later 50.00 is proved to come
        // from one paid recharge.
        await(() -> "0.00".equals(text(w, R.id.tv_money)));
        Intent toRecharge = started(w, w.findViewById(R.id.tv_recharge), WalletRechargeActivity.class);
        ActivityController<WalletRechargeActivity> rc = Robolectric.buildActivity(WalletRechargeActivity.class, toRecharge).setup();
        rc.get().findViewById(R.id.ll_wx).performClick();
        rc.pause().resume(); // back from the agreement page: picking WeChat alone doesn't close it
        assertFalse(rc.get().isFinishing());
        // The first recharge happens before payingBilling and must fail; the identical second one,
        // made after it, must succeed.
        assertEquals("支付失败", recharge(toRecharge, "50"));
        payingBilling();
        assertEquals("支付成功", recharge(toRecharge, "50"));
        // The wallet shows the new balance only after this resume, and the check waits for it.
        c.pause().resume();
        await(() -> "50.00".equals(text(w, R.id.tv_money)));

        ViewPager pager = open(w, R.id.ll_money_details, WalletRechargeRecordActivity.class).findViewById(R.id.viewPager);
        BaseFragmentAdapter tabs = (BaseFragmentAdapter) pager.getAdapter();
        // Both record tabs must list exactly one row, so the failed recharge leaves no record in
        // either tab.
        for (int i = 0; i < 2; i++) {
            RecyclerView rows = tabs.getItem(i).getView().findViewById(R.id.rlv_record);
            await(() -> rows.getAdapter().getItemCount() == 1);
            WalletRechargeRecordEntity row = (WalletRechargeRecordEntity) ((BaseQuickAdapter) rows.getAdapter()).getItem(0);
            // The extra and money fields are joined with a space so one assertion checks both.
            assertEquals("支付宝充值 +50.00", row.getExtra() + " " + row.getMoney());
        }
    }

    @Test
    public void withdrawalNeedsCardAndBalanceThenSpendsItAndIsRecorded() throws Exception {
        // Every computation scheduler becomes clock, so the screens' throttled clicks move only
        // when tap advances it.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        login(ME);
        payingBilling();
        ActivityController<WalletActivity> wc = wallet();
        WalletActivity w = wc.get();
        // A balance of exactly 100 sets up the over-balance case below, where 100.01 is one cent
        // too much.
        recharge(started(w, w.findViewById(R.id.tv_recharge), WalletRechargeActivity.class), "100");
        ActivityController<PutForwardActivity> c = Robolectric.buildActivity(PutForwardActivity.class,
                started(w, w.findViewById(R.id.tv_tixian), PutForwardActivity.class)).setup();
        PutForwardActivity p = c.get();
        await(() -> "100.00".equals(text(p, R.id.tv_money)));
        assertEquals("请添加银行卡", text(p, R.id.tv_bank_card));
        // With no card chosen, the withdraw click must only raise a toast.
        tap(p, R.id.tv_put_forward);
        assertEquals("请选择银行卡", ShadowToast.getTextOfLatestToast());

        tap(p, R.id.ll_choose_card);
        PopupWindow popup = shadowOf(p.getApplication()).getLatestPopupWindow();
        // The first card is added from the add row of the card chooser popup.
        addCard(started(p, popup.getContentView().findViewById(R.id.tv_add), EditBankCardActivity.class), "6222021234567890");
        c.pause().resume();
        popup.dismiss();
        // The card shows as bank name plus the number with the first four and last four digits
        // kept: 6222021234567890 becomes 6222******7890.
        String card = "工商银行6222******7890";
        await(() -> card.equals(text(p, R.id.tv_bank_card)));
        tap(p, R.id.ll_choose_card);
        popup = shadowOf(p.getApplication()).getLatestPopupWindow();
        RecyclerView cards = popup.getContentView().findViewById(R.id.rlv_card_list);
        // Idling lets the popup's list lay out, so position 0 has a view holder to click.
        shadowOf(getMainLooper()).idle();
        cards.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Picking a card must close the popup and leave that card selected.
        assertFalse(popup.isShowing());
        assertEquals(card, text(p, R.id.tv_bank_card));

        setText(p, R.id.et_take_money, "100.01"); // over the balance: refused, nothing taken
        tap(p, R.id.tv_put_forward);
        tap(p, R.id.tv_take_all);
        // Take-all fills in the whole balance, 100.00, which is then withdrawn.
        assertEquals("100.00", text(p, R.id.et_take_money));
        tap(p, R.id.tv_put_forward);
        // A successful withdrawal finishes the screen; after the wallet resumes, the balance must
        // be 0.00.
        await(p::isFinishing);
        wc.pause().resume();
        await(() -> "0.00".equals(text(w, R.id.tv_money)));
        ActivityController<PutForwadRecordListActivity> lc = Robolectric.buildActivity(PutForwadRecordListActivity.class,
                started(w, w.findViewById(R.id.ll_tixian_mingxi), PutForwadRecordListActivity.class)).setup();
        RecyclerView rows = lc.get().findViewById(R.id.rlv_bank_card);
        await(() -> rows.getAdapter().getItemCount() == 1);
        lc.pause().resume(); // coming back doesn't list the rows again
        // This real-time pause gives any second load a chance to land before the count is checked
        // again.
        Thread.sleep(500);
        shadowOf(getMainLooper()).idle();
        assertEquals(1, rows.getAdapter().getItemCount());
        // The single record carries the full 100.00 withdrawn.
        assertEquals("100.00", ((PutForwardRecordListEntity) ((BaseQuickAdapter) rows.getAdapter()).getItem(0)).getMoney());
    }

    @Test
    public void bankCardIsAddedThenEditedFromTheList() throws Exception {
        login(ME);
        PutForwardActivity p = open(wallet().get(), R.id.tv_tixian, PutForwardActivity.class);
        // The title bar's right view opens the card list from the withdraw screen.
        ActivityController<BankCardListActivity> c = Robolectric.buildActivity(BankCardListActivity.class,
                started(p, titleRight(p), BankCardListActivity.class)).setup();
        BankCardListActivity list = c.get();
        addCard(started(list, titleRight(list), EditBankCardActivity.class), "6222021234567890");
        c.pause().resume();
        RecyclerView rows = list.findViewById(R.id.rlv_bank_card);
        await(() -> rows.getAdapter().getItemCount() == 1);

        shadowOf(getMainLooper()).idle();
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        EditBankCardActivity edit = Robolectric.buildActivity(EditBankCardActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        // Tapping the card opens the editor in edit mode, already filled with the holder and
        // number given in addCard.
        assertEquals("编辑银行卡 张三 6222021234567890", title(edit) + " " + text(edit, R.id.et_card_name) + " " + text(edit, R.id.et_card_num));
        setText(edit, R.id.tv_bank_name, "农业银行");
        setText(edit, R.id.et_card_num, "6228480012345678");
        tap(edit, R.id.tv_submit);
        await(edit::isFinishing);
        c.pause().resume();
        // The list must show the new bank and number while still holding one card, so the edit
        // replaces the card and does not add one.
        await(() -> "农业银行6228480012345678".equals(bankCard(rows).getBank_name() + bankCard(rows).getCard_nums()));
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    @Test
    public void commissionShowsOwnTotalAndPages() throws Exception {
        for (int i = 0; i < 11; i++) {
            // Eleven commissions of 1.50 give 11 × 1.50 = 16.50, and eleven rows fill one page of
            // 10 plus a page of 1.
            admin("add_commission", "mobile", ME, "nick_name", "客户" + i, "order_money", "100", "money", "1.50");
        }
        // This 9 belongs to the other user; the total stays 16.50 only if it is left out.
        admin("add_commission", "mobile", "13800000002", "nick_name", "其他", "order_money", "100", "money", "9");
        assertPaged(MyTiChengActivity.class, R.id.ll_my_ticheng, "16.50");
    }

    @Test
    public void subordinatesArePaged() throws Exception {
        for (int i = 10; i < 21; i++) {
            // i runs from 10 to 20, giving eleven distinct numbers from 13900000010 to
            // 13900000020.
            admin("add_subordinate", "mobile", ME, "sub_mobile", "139000000" + i);
        }
        admin("add_subordinate", "mobile", "13800000002", "sub_mobile", "13900000099");
        // The subordinate list has no total, so null skips that check.
        assertPaged(MyXiaJiActivity.class, R.id.ll_my_xiaji, null);
    }

    @Test
    public void invitationRewardsShowOwnTotalAndPages() throws Exception {
        for (int i = 0; i < 11; i++) {
            // Eleven rewards of 2 give 22.00; the other user's 5 must not be counted.
            admin("add_invite_reward", "mobile", ME, "nick_name", "好友" + i, "money", "2");
        }
        admin("add_invite_reward", "mobile", "13800000002", "nick_name", "其他", "money", "5");
        assertPaged(YaoQingJLActivity.class, R.id.ll_yaoqing_jiangli, "22.00");
    }

    /** Opens the screen from the wallet row, checks the total, then the first page of 10 and the next of 1. */
    private void assertPaged(Class<? extends Activity> screen, int row, String total) throws Exception {
        login(ME);
        Activity a = open(wallet().get(), row, screen);
        if (total != null) {
            // The total is checked only for screens that show one.
            await(() -> total.equals(text(a, R.id.tv_all_price)));
        }
        RecyclerView rows = a.findViewById(R.id.recyclerView);
        // The adapter may not exist until the first page arrives, so it is tested for null before
        // counting.
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 10);
        // Scrolling to the last of the ten rows must load the next page, which raises the count to
        // 11.
        rows.scrollToPosition(9);
        await(() -> rows.getAdapter().getItemCount() == 11);
    }

    /** The wallet as the drawer's ll_wallet opens it. */
    private static ActivityController<WalletActivity> wallet() {
        // A fresh MainActivity is built each time, so every caller starts from the drawer.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return Robolectric.buildActivity(WalletActivity.class, started(main, main.findViewById(R.id.ll_wallet), WalletActivity.class)).setup();
    }

    /** Recharges through the recharge screen with Alipay; returns the toast it closes with. */
    private String recharge(Intent toRecharge, String money) {
        // A new screen is built from the same intent on each call, so a test can recharge more
        // than once.
        WalletRechargeActivity r = Robolectric.buildActivity(WalletRechargeActivity.class, toRecharge).setup().get();
        setText(r, R.id.tv_money_num, money);
        r.findViewById(R.id.ll_alipay).performClick();
        r.findViewById(R.id.tv_recharge).performClick();
        await(r::isFinishing);
        // The toast left by the finishing screen is the result that callers compare.
        return ShadowToast.getTextOfLatestToast();
    }

    private static void addCard(Intent toEdit, String number) {
        EditBankCardActivity e = Robolectric.buildActivity(EditBankCardActivity.class, toEdit).setup().get();
        // The title proves the editor opened in add mode, not edit mode.
        assertEquals("添加银行卡", title(e));
        setText(e, R.id.et_card_name, "张三");
        setText(e, R.id.tv_bank_name, "工商银行");
        setText(e, R.id.et_card_num, number);
        e.findViewById(R.id.tv_submit).performClick();
        // Adding counts as done only once the editor finishes.
        await(e::isFinishing);
    }

    private static BankCardListEntity bankCard(RecyclerView rows) {
        // Callers use the first row only, since their lists hold one card.
        return (BankCardListEntity) ((BaseQuickAdapter) rows.getAdapter()).getItem(0);
    }

    /** Clicks v and returns the intent it started, which must open screen. */
    private static Intent started(Activity from, View v, Class<?> screen) {
        // Idling first lets the screen take clicks again after earlier ones, as noted in
        // SettingActivityTest.
        shadowOf(getMainLooper()).idle();
        v.performClick();
        Intent i = shadowOf(from).getNextStartedActivity();
        // Fails unless the click started exactly the expected screen.
        assertEquals(screen.getName(), i.getComponent().getClassName());
        return i;
    }

    private static <T extends Activity> T open(Activity from, int id, Class<T> screen) {
        return Robolectric.buildActivity(screen, started(from, from.findViewById(id), screen)).setup().get();
    }

    /** A click after the screens' click throttle has let go. */
    private void tap(Activity a, int id) {
        // Three seconds pass on the test clock before the click; this affects the screens only
        // when a test has installed clock as the computation scheduler.
        clock.advanceTimeBy(3, TimeUnit.SECONDS);
        a.findViewById(id).performClick();
        // Idling runs the work the click posted, so callers can check its effect at once.
        shadowOf(getMainLooper()).idle();
    }

    private static View titleRight(Activity a) {
        // The third child of title_bar is used as its right-hand action.
        return ((ViewGroup) a.findViewById(R.id.title_bar)).getChildAt(2);
    }

    private static String title(Activity a) {
        // The second child of title_bar holds the title text.
        return text((ViewGroup) a.findViewById(R.id.title_bar), 1);
    }

    private static String text(ViewGroup g, int child) {
        return ((TextView) g.getChildAt(child)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void setText(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }
}
