/*
 * Drives four widgets on their own under Robolectric: Ruler, BannerPagerAdapter, PaymentPopup and
 * StaggeredGridEntrust. Each test builds its widget on the application context or a bare Activity.
 * It fixes the widget's size through size, then checks only what a caller would see: listener
 * values, attached pages, chosen payment ways or item bounds. The pixel values in the ruler and
 * grid tests follow from those fixed sizes.
 */
package com.lm.suda.wiget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

import com.lm.suda.R;
import com.lm.suda.utils.moreimg.StaggeredGridEntrust;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The stand-alone widgets, used as a caller would: Ruler, BannerPagerAdapter, PaymentPopup,
 * StaggeredGridEntrust.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static void size(View v, int w, int h) {
        // With EXACTLY specs the view takes w and h as given, so the layout bounds match the
        // numbers the tests compute.
        v.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
        v.layout(0, 0, w, h);
    }

    @Test
    public void rulerSnapsToNearestTickAndReportsItsValue() {
        Ruler ruler = new Ruler(context);
        List<Integer> values = new ArrayList<>();
        ruler.setListener(values::add);
        ruler.setting(100, 140, 5);
        size(ruler, 855, 200); // 8 intervals of 100 px, ticks at x = 10, 110, 210...
        Canvas canvas = new Canvas(Bitmap.createBitmap(855, 200, Bitmap.Config.ARGB_8888));
        ruler.draw(canvas);
        // Before any drag, drawing reports the marker on the first tick, worth 100.
        assertEquals(100, (int) values.get(values.size() - 1));
        float[] drag = {120, 200, 290}; // released nearer tick 3 than tick 2
        for (int i = 0; i < 3; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 1 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP;
            // Arguments are down time, event time, action, x, y and meta state; only x changes
            // across the gesture.
            ruler.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, drag[i], 100, 0));
        }
        ruler.draw(canvas);
        // The release at x = 290 is 20 px from tick 3 at 310 and 80 px from tick 2 at 210, and
        // tick 3 is worth 100 + 3 × 5 = 115.
        assertEquals(115, (int) values.get(values.size() - 1));
        ruler.setting(300, 400, 20); // set again once drawn: the marker starts on the first tick
        ruler.draw(canvas);
        // The new range starts at 300, so the first tick reports 300.
        assertEquals(300, (int) values.get(values.size() - 1));
    }

    @Test
    public void bannerPagesItsViewsAndReportsTapsPerPage() {
        List<View> pages = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            pages.add(new View(context));
        }
        List<Object> taps = new ArrayList<>();
        Activity activity = Robolectric.setupActivity(Activity.class);
        ViewPager pager = new ViewPager(activity); // pages only once attached to a window
        activity.setContentView(pager);
        pager.setAdapter(new BannerPagerAdapter(pages, (view, position) -> taps.addAll(Arrays.asList(view, position))));
        // Jumping to page 2 without animation leaves pages 1, 2 and 3 attached, one on each side.
        pager.setCurrentItem(2, false);
        shadowOf(getMainLooper()).idle();
        assertEquals(3, pager.getChildCount());
        // Page 0 is out of range and so detached, while the current page sits in the pager.
        assertTrue(pages.get(0).getParent() == null && pages.get(2).getParent() == pager);
        assertTrue(taps.isEmpty());
        pages.get(2).performClick();
        // The listener receives the tapped view and its position, 2; pages never shown report
        // nothing.
        assertEquals(Arrays.asList(pages.get(2), 2), taps);
    }

    @Test
    public void paymentWithoutBalanceWaitsForAWayToBeChosen() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        List<Integer> ways = new ArrayList<>();
        // Balance is disallowed and zero, the amount is 20.00, and each chosen way is collected.
        new PaymentPopup().setCanBalance(false).setBalance("0.0").init(activity, activity.getWindow().getDecorView(), "20.00", ways::add);
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        content.findViewById(R.id.tv_ok).performClick(); // nothing chosen yet
        content.findViewById(R.id.rl_balance).performClick(); // balance not allowed
        content.findViewById(R.id.tv_ok).performClick();
        // Neither confirm may report, because no usable way was chosen.
        assertTrue(ways.isEmpty());
        content.findViewById(R.id.rl_wx).performClick();
        content.findViewById(R.id.tv_ok).performClick();
        // Choosing rl_wx and confirming passes 1 to the callback exactly once.
        assertEquals(Arrays.asList(1), ways);
    }

    @Test
    public void staggeredGridGetsEqualGaps() {
        RecyclerView grid = new RecyclerView(context);
        grid.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        // Per the layout comment below, 20 px is the gap between rows and 30 px the gap between
        // columns, with 3 columns.
        grid.addItemDecoration(new StaggeredGridEntrust(20, 30, 3));
        grid.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                View item = new View(parent.getContext());
                // The minimum height makes every row 100 px tall, which fixes the row pitch
                // checked below.
                item.setMinimumHeight(100);
                return new RecyclerView.ViewHolder(item) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { }

            @Override
            public int getItemCount() {
                return 6;
            }
        });
        size(grid, 930, 1000);
        // 3 columns of 270 px with 30 px at both edges and between; 20 px above, between and below rows
        for (int p = 0; p < 6; p++) {
            View item = grid.getLayoutManager().findViewByPosition(p);
            int col = p % 3, row = p / 3;
            // Column width is (930 − 4 × 30) / 3 = 270, so column c spans from 30 + 300c to 300 +
            // 300c.
            assertEquals(30 + 300 * col, item.getLeft());
            assertEquals(300 + 300 * col, item.getRight());
            // A row of 100 px plus a 20 px gap gives a 120 px pitch from a top of 20.
            assertEquals(20 + 120 * row, item.getTop());
        }
    }
}
