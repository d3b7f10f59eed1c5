/*
 * Exercises the jobs board through its real screens against the backend. The tests cover the
 * location-driven list with area and wage filters, paging and row binding, the details page, the
 * publish form with its validation order, image limits and payment, and camera denial. They also
 * cover paying a pending post in my posts and paying to reveal an applicant's phone number. Data
 * is seeded either directly in Store under its lock or through admin. The tests then tap views and
 * wait on adapter data, toasts or popups. Shared helpers open and set NumberPicker dialogs, answer
 * image-pick requests with freshly written PNG files, drive the payment popup, and drain the main
 * looper before taps so that rows and listeners are bound.
 */
package com.lm.suda.new1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lm.suda.AppTest;
import com.lm.suda.R;
import com.lm.suda.home.MainActivity;
import com.lm.suda.new1.bean.FaBuMessListBean;
import com.lm.suda.new1.bean.MyFaBuListBean;
import com.lm.suda.new1.bean.ZhiPinListBean;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import backend.Store;

/**
 * The jobs board (J16-J20) driven through its screens against the backend replacement.
 */
public class JobsTest extends AppTest {
    /**
     * Shared application whose shadow grants or denies permissions and reports the latest popup
     * and activities started outside a particular activity's shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void grant() {
        // Runs before each test so the screens' permission checks pass; the camera-denial test
        // revokes CAMERA again after this grant.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Test
    public void j16ListFollowsLocationFiltersAndPages() {
        View page = zhipinTab();
        RecyclerView rv = page.findViewById(R.id.recyclerView);
        // The unfiltered list holds four posts, with the 南岸区 moving post first.
        await(() -> titles(rv).size() == 4);
        assertEquals("南岸区搬家师傅", titles(rv).get(0));
        // open retries the tap until the area picker shows; choosing index 1 leaves two posts, and
        // the wage filter then narrows them to one.
        open(page.findViewById(R.id.iv1));
        pick(1); // 渝中区
        await(() -> titles(rv).size() == 2);
        open(page.findViewById(R.id.iv2));
        pick(2); // 3000-5000元
        await(() -> titles(rv).size() == 1);
        assertEquals("解放碑商圈配送员", titles(rv).get(0));

        // Ten copies of post 6 lose their id so they are inserted as new posts. With post 6
        // itself, the filtered result becomes eleven posts, more than one page. The edits are made
        // under Store.LOCK like the other direct store changes in this class.
        synchronized (Store.LOCK) {
            for (int i = 0; i < 10; i++) {
                JsonObject copy = Store.find("posts", "id", "6").deepCopy();
                copy.remove("id");
                Store.insert("posts", copy);
            }
        }
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) page.findViewById(R.id.srl_layout)).autoRefresh();
        await(() -> titles(rv).size() == 10);
        // Scrolling to the last row triggers load-more, which brings the eleventh post.
        rv.scrollToPosition(9);
        await(() -> titles(rv).size() == 11);
        // The test returns to the top and idles so position 0 has a bound view holder to click.
        rv.scrollToPosition(0);
        idle();
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent details = shadowOf(app).getNextStartedActivity();
        assertEquals(ZhiPinDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The details intent carries the clicked row's bean id as the hire_id extra.
        assertEquals(((ZhiPinListBean) ((BaseQuickAdapter) rv.getAdapter()).getItem(0)).getId(), details.getStringExtra("hire_id"));

        // A blank bean is bound into a holder that already shows a row's text and image, to check
        // that binding clears every field instead of leaving the previous row's values behind.
        BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
        RecyclerView.ViewHolder used = rv.findViewHolderForAdapterPosition(0);
        ((ImageView) used.itemView.findViewById(R.id.iv_img)).setImageDrawable(new ColorDrawable(Color.RED));
        adapter.addData(new ZhiPinListBean()); // an entry with nothing filled in, bound to a used row
        adapter.bindViewHolder(used, adapter.getData().size() - 1);
        for (int id : new int[]{R.id.tv_title, R.id.tv_time, R.id.tv_city, R.id.tv_nickname}) {
            assertEquals("", ((TextView) used.itemView.findViewById(id)).getText().toString());
        }
        assertEquals(null, ((ImageView) used.itemView.findViewById(R.id.iv_img)).getDrawable());
    }

    @Test
    public void listWaitsForAFixAndLocatesAgainOnRefresh() {
        // These system properties make the location fix fail with error code 12 and an empty city.
        // They are cleared in finally so later tests locate normally even if this wait fails.
        System.setProperty("amap-location.errorCode", "12");
        System.setProperty("amap-location.city", "");
        View page;
        try {
            page = zhipinTab();
            await(() -> "定位失败".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            System.clearProperty("amap-location.errorCode");
            System.clearProperty("amap-location.city");
        }
        RecyclerView rv = page.findViewById(R.id.recyclerView);
        // Without a fix the list does not load at all.
        assertEquals(0, titles(rv).size());
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) page.findViewById(R.id.srl_layout)).autoRefresh();
        await(() -> titles(rv).size() == 4);
    }

    @Test
    public void j17DetailsShowFieldsImagesAndLicence() {
        // Post 5 gains two scene image urls and a licence url before the details screen fetches
        // it.
        synchronized (Store.LOCK) {
            JsonObject post = Store.find("posts", "id", "5");
            JsonArray img = new JsonArray();
            img.add("http://127.0.0.1:18733/files/a.png");
            img.add("http://127.0.0.1:18733/files/b.png");
            post.add("img", img);
            post.addProperty("license", "http://127.0.0.1:18733/files/l.png");
        }
        ZhiPinDetailsActivity a = Robolectric.buildActivity(ZhiPinDetailsActivity.class,
                new Intent(app, ZhiPinDetailsActivity.class).putExtra("hire_id", "5")).setup().get();
        // The wage text filling in signals that the details have arrived; the other fields are
        // then read at once.
        await(() -> text(a, R.id.tv_money).length() > 0);
        assertEquals("渝中区货运司机|鲜果仓储|5000-8000元|项目地址：重庆市渝中区|联系方式：023-63330303|配送范围：渝中区全区|配送时间：08:00-18:00",
                String.join("|", text(a, R.id.tv_title), text(a, R.id.tv_nickname), text(a, R.id.tv_money),
                        text(a, R.id.tv_address), text(a, R.id.tv_phone), text(a, R.id.tv_fanwei), text(a, R.id.tv_time)));
        RecyclerView grid = a.findViewById(R.id.recyclerView);
        // The image grid has one cell per url in the post's img array.
        assertEquals(2, grid.getAdapter().getItemCount());
        // Tapping the licence image starts another activity whose data is the licence url.
        a.findViewById(R.id.iv_yyzz).performClick();
        assertEquals("http://127.0.0.1:18733/files/l.png", shadowOf(a).getNextStartedActivity().getDataString());
    }

    @Test
    public void j18PostIsPaidAndListedInMyPosts() throws Exception {
        login("13800000001");
        zhipinTab().findViewById(R.id.tv_fabu).performClick();
        FaBuZhiPinActivity a = Robolectric.buildActivity(FaBuZhiPinActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // Steps 0 through 8 fill every field up to and including the licence; the scene images are
        // added separately below.
        for (int step = 0; step < 9; step++) {
            fill(a, step);
        }
        // Position 0 of the empty grid is the add cell; three images meet the minimum.
        pickImages(a, ((RecyclerView) a.findViewById(R.id.rv_publish)).findViewHolderForAdapterPosition(0).itemView, 3);
        await(() -> a.listImg.size() == 3);
        tap(a, R.id.tv_fabu);
        await(() -> popup() != null);
        popup().getContentView().findViewById(R.id.iv_close).performClick(); // closed unpaid: the same order comes again
        tap(a, R.id.tv_fabu);
        // There is no wait here: the popup is already showing straight after the tap.
        assertTrue(popup().isShowing());
        // payingBilling runs before the ali payment so that it succeeds; the j19 and j20 tests
        // show the same payment refused without it.
        payingBilling();
        pay(R.id.rl_ali);
        // A paid publish finishes the form and opens my posts.
        await(a::isFinishing);
        Intent mine = shadowOf(app).getNextStartedActivity();
        assertEquals(MyFaBuActivity.class.getName(), mine.getComponent().getClassName());
        MyFaBuActivity list = Robolectric.buildActivity(MyFaBuActivity.class, mine).setup().get();
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        // Six rows are listed, with the new post on top and status 2 after payment.
        await(() -> rv.getAdapter().getItemCount() == 6);
        MyFaBuListBean row = (MyFaBuListBean) ((BaseQuickAdapter) rv.getAdapter()).getItem(0);
        assertEquals("重庆同城司机|2", row.getTitle() + "|" + row.getStatus());
        // Exactly one post has this title, so reopening the popup did not create a second post.
        assertEquals(1, Store.where("posts", "title", "重庆同城司机").size());
        JsonObject post = Store.find("posts", "id", row.getId());
        // The stored post keeps the chosen city and area, wage id 2 from the wage picker, the
        // 08:00 to 18:00 window and the three scene images.
        assertEquals("重庆市|渝中区|2|08:00|18:00|3", String.join("|", Store.str(post, "city"), Store.str(post, "area"),
                Store.str(post, "wage_id"), Store.str(post, "start_time"), Store.str(post, "end_time"),
                String.valueOf(post.getAsJsonArray("img").size())));
    }

    @Test
    public void formRefusesInOrderAndWantsThreeToFiveImages() throws Exception {
        login("13800000001");
        FaBuZhiPinActivity a = Robolectric.buildActivity(FaBuZhiPinActivity.class).setup().get();
        String[] refusals = {"请输入标题", "请输入公司名称", "请选择地址", "请输入配送范围", "请输入联系方式", "请选择工资范围",
                "请选择配送时间", "请输入职位详情", "请上传营业执照图片", "请上传3到5张工作场景"};
        // Each tap must refuse with the message for the first field still missing, and filling
        // that field moves the refusal to the next one. The array order is therefore the order in
        // which the form checks its fields.
        for (int step = 0; step < refusals.length; step++) {
            tap(a, R.id.tv_fabu);
            assertEquals(refusals[step], ShadowToast.getTextOfLatestToast());
            fill(a, step);
        }
        RecyclerView grid = a.findViewById(R.id.rv_publish);
        // Two images fall below the minimum of three, so publishing is still refused with the same
        // message.
        pickImages(a, grid.findViewHolderForAdapterPosition(0).itemView, 2);
        await(() -> a.listImg.size() == 2);
        tap(a, R.id.tv_fabu);
        assertEquals("请上传3到5张工作场景", ShadowToast.getTextOfLatestToast());
        assertEquals(3, grid.getAdapter().getItemCount()); // two thumbnails and the "add" cell
        // The loop empties the queue so that the next started activity read is the one fired by
        // the thumbnail tap.
        while (shadowOf(a).getNextStartedActivity() != null) { } // the pickers' requests
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(a).getNextStartedActivity().getAction()); // its preview
        // Position 2 is now the add cell. Six images are offered, but the list stops at five and
        // the add cell disappears.
        pickImages(a, grid.findViewHolderForAdapterPosition(2).itemView, 6);
        await(() -> a.listImg.size() == 5);
        assertEquals(5, grid.getAdapter().getItemCount()); // five thumbnails, no "add" cell
        pickImages(a, a.findViewById(R.id.iv_yingyezhizhao), 1); // a new licence keeps the scenes
        // The licence pick is handled before publish is tapped.
        idle();
        tap(a, R.id.tv_fabu);
        await(() -> popup() != null);
        // The published post keeps all five scene images despite the licence change.
        assertEquals(5, Store.find("posts", "title", "重庆同城司机").getAsJsonArray("img").size());
    }

    @Test
    public void deniedCameraIsToldOnceNotAskedForever() {
        // This denial overrides the CAMERA grant from the @Before method.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        FaBuZhiPinActivity a = Robolectric.buildActivity(FaBuZhiPinActivity.class).setup().get();
        // Both pickers are checked: the scene grid's add cell and the licence image.
        for (View picker : new View[]{((RecyclerView) a.findViewById(R.id.rv_publish)).findViewHolderForAdapterPosition(0).itemView,
                a.findViewById(R.id.iv_yingyezhizhao)}) {
            // Resetting the toasts means the assertion can only see a toast from this tap.
            ShadowToast.reset();
            picker.performClick();
            assertEquals("授权失败", ShadowToast.getTextOfLatestToast());
            // With the permission refused, no picker request is started.
            assertEquals(null, shadowOf(a).getNextStartedActivity());
        }
    }

    @Test
    public void j19MyPostsPayPendingAndOpenApplicants() throws Exception {
        login("13800000001");
        // Post 3 is made pending (status 1) with a 20.00 hire order for user 1, so its my-posts
        // row offers payment.
        synchronized (Store.LOCK) {
            Store.find("posts", "id", "3").addProperty("status", "1");
            Store.find("posts", "id", "3").addProperty("order_sn", Store.str(backend.Payments.order(
                    Store.find("users", "id", "1"), "hire", "3", new java.math.BigDecimal("20.00"), "发布招聘信息"), "order_sn"));
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_fabu).performClick();
        MyFaBuActivity a = Robolectric.buildActivity(MyFaBuActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        // Five rows are listed; position 3 is the post made pending above.
        await(() -> rv.getAdapter().getItemCount() == 5);
        // Scrolling and idling ensure row 3 is laid out with a holder.
        rv.scrollToPosition(3);
        idle();
        View payButton = rv.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.tv_pay); // 夜间配送员
        assertEquals(View.VISIBLE, payButton.getVisibility());
        payButton.performClick();
        pay(R.id.rl_ali); // billing unpaid: refused, the row stays pending
        await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", ((MyFaBuListBean) ((BaseQuickAdapter) rv.getAdapter()).getItem(3)).getStatus());
        // The same button opens the payment popup again for a second attempt.
        payButton.performClick();
        payingBilling();
        pay(R.id.rl_ali);
        // The adapter's bean changes to status 2, and the stored post is checked to match.
        await(() -> "2".equals(((MyFaBuListBean) ((BaseQuickAdapter) rv.getAdapter()).getItem(3)).getStatus()));
        assertEquals("2", Store.str(Store.find("posts", "id", "3"), "status"));
        // Idling lets the row rebind, which hides the pay button for the paid post.
        idle();
        View row = rv.findViewHolderForAdapterPosition(3).itemView;
        assertEquals(View.GONE, row.findViewById(R.id.tv_pay).getVisibility());
        // The row opens the applicants screen, passing the post's hire_id and title; the title is
        // also shown in the title bar.
        row.performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        MyFaBuMessActivity mess = Robolectric.buildActivity(MyFaBuMessActivity.class, open).setup().get();
        assertEquals("3|夜间配送员", mess.hire_id + "|" + mess.title);
        assertEquals("夜间配送员", ((com.lm.suda.titlebar.widget.CommonTitleBar) mess.findViewById(R.id.title_bar))
                .getCenterTextView().getText().toString());
    }

    @Test
    public void j20ApplicantPhoneIsPaidForThenDialled() throws Exception {
        login("13800000001");
        // Adds one applicant for post 1 through admin.
        admin("add_applicant", "hire_id", "1", "name", "张三", "mobile", "13912345678");
        // Opens the applicants screen by its router path with hire_id and title, then builds it
        // from the intent recorded on the application.
        ARouter.getInstance().build("/order/MyFaBuMessActivity").withString("hire_id", "1").withString("title", "招聘同城货车司机").navigation();
        MyFaBuMessActivity a = Robolectric.buildActivity(MyFaBuMessActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        await(() -> rv.getAdapter().getItemCount() == 1);
        TextView phone = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_phone);
        // Before payment the number is masked, showing only the first three and last four digits.
        assertEquals("139****5678", phone.getText().toString());
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_call).performClick();
        pay(R.id.rl_ali); // billing unpaid: refused, the number stays hidden
        await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // After the refused payment the applicant stays at status 1.
        assertEquals("1", ((FaBuMessListBean) ((BaseQuickAdapter) rv.getAdapter()).getItem(0)).getStatus());
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_call).performClick();
        payingBilling();
        pay(R.id.rl_ali);
        await(() -> "2".equals(((FaBuMessListBean) ((BaseQuickAdapter) rv.getAdapter()).getItem(0)).getStatus()));
        idle();
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        // Once the status is 2 the full number is shown, and the next tap dials it.
        assertEquals("13912345678", ((TextView) row.findViewById(R.id.tv_phone)).getText().toString());
        row.findViewById(R.id.ll_call).performClick();
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL + " tel:13912345678", dial.getAction() + " " + dial.getDataString());
    }

    /** Fills the form field that refusal number step asks for, through its view or picker. */
    private void fill(FaBuZhiPinActivity a, int step) throws Exception {
        int[] edits = {R.id.et_title, R.id.et_company, 0, R.id.et_fanwei, R.id.et_phone, 0, 0, R.id.et_content};
        String[] values = {"重庆同城司机", "山城速运", "", "渝中区全区", "13800000001", "", "", "驾驶货车配送，包食宿。"};
        if (step < edits.length && edits[step] != 0) {
            ((EditText) a.findViewById(edits[step])).setText(values[step]);
        } else if (step == 2) {
            // The address is chosen in three successive list choices. Each time the first ListView
            // of the latest dialog is read, and the row whose text matches is clicked; a missing
            // name clicks nothing.
            tap(a, R.id.ll_select_address);
            for (String name : new String[]{"重庆市", "重庆市", "渝中区"}) {
                ListView list = (ListView) views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class).get(0);
                for (int i = 0; i < list.getCount(); i++) {
                    if (name.equals(list.getItemAtPosition(i).toString())) {
                        list.performItemClick(null, i, i);
                        break;
                    }
                }
            }
        } else if (step == 5) {
            open(a.findViewById(R.id.ll_gongzi));
            pick(1); // 3000-5000元
        } else if (step == 6) {
            open(a.findViewById(R.id.ll_time));
            pick(16, 36); // 08:00 - 18:00
        } else if (step == 8) {
            pickImages(a, a.findViewById(R.id.iv_yingyezhizhao), 1);
            // The licence pick is done only once the activity's yyzzPath field is non-empty.
            await(() -> !ReflectionHelpers.<String>getField(a, "yyzzPath").isEmpty());
        }
    }

    /** Taps view (which opens the system picker) and answers with count new image files (file:// uris). */
    private void pickImages(Activity a, View view, int count) throws Exception {
        idle();
        view.performClick();
        Intent request = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        ClipData clip = null;
        for (int i = 0; i < count; i++) {
            File file = File.createTempFile("pick", ".png");
            ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", file);
            if (clip == null) {
                clip = ClipData.newRawUri("image", Uri.fromFile(file));
            } else {
                clip.addItem(new ClipData.Item(Uri.fromFile(file)));
            }
        }
        Intent result = new Intent();
        result.setClipData(clip);
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, result);
    }

    /**
     * Builds a fresh main screen, switches to the zhipin tab and idles, so the fragment's view
     * exists before it is returned.
     */
    private View zhipinTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTabByTag("zhipin");
        idle();
        return main.getSupportFragmentManager().findFragmentByTag("zhipin").getView();
    }

    /** Taps v until the picker it opens shows (its options come from the backend). */
    private static void open(View v) {
        await(() -> {
            v.performClick();
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && !views(d.getWindow().getDecorView(), NumberPicker.class).isEmpty();
        });
    }

    /**
     * Returns the latest popup recorded for the app, or null if none has been shown yet.
     */
    private PopupWindow popup() {
        return shadowOf(app).getLatestPopupWindow();
    }

    /** Chooses a way in the payment popup and confirms. */
    private void pay(int way) {
        View content = popup().getContentView();
        content.findViewById(way).performClick();
        content.findViewById(R.id.tv_ok).performClick();
    }

    /** Sets the columns of the picker on show to the given indexes and confirms. */
    private static void pick(int... values) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<View> columns = views(root, NumberPicker.class);
        for (int i = 0; i < values.length; i++) {
            ((NumberPicker) columns.get(i)).setValue(values[i]);
        }
        for (View v : views(root, TextView.class)) {
            if ("确定".contentEquals(((TextView) v).getText())) {
                v.performClick();
            }
        }
    }

    /**
     * Depth-first and parent-first, so the returned views follow layout order; it includes v
     * itself if it matches.
     */
    private static List<View> views(View v, Class<?> type) {
        List<View> out = new ArrayList<>();
        if (type.isInstance(v)) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(views(((ViewGroup) v).getChildAt(i), type));
            }
        }
        return out;
    }

    /**
     * Idles before tapping so that earlier posted work, such as bindings or picker results, has
     * run.
     */
    private static void tap(Activity a, int id) {
        idle();
        a.findViewById(id).performClick();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Reads the adapter's data, not its views, so rows that are not yet laid out still count.
     */
    private static List<String> titles(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (Object o : ((BaseQuickAdapter) rv.getAdapter()).getData()) {
            out.add(((ZhiPinListBean) o).getTitle());
        }
        return out;
    }
}
