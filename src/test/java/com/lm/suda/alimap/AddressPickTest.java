/*
 * Tests the address rows and the AliMap place picker together. A tapped row opens AliMap, and the
 * picked place flows back into MainActivity's AddressAdapter as an activity result. The search
 * history is kept across AliMap instances, DistanceUtil sums route legs, and a server limit caps
 * how many rows can be added. The helpers row() and search() idle the main looper, so posted work
 * finishes before any view is read.
 */
package com.lm.suda.alimap;

import static android.app.Activity.RESULT_OK;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lm.suda.AppTest;
import com.lm.suda.R;
import com.lm.suda.database.SearchHistoryEntity;
import com.lm.suda.fragment.MainFragment;
import com.lm.suda.home.MainActivity;
import com.lm.suda.home.adapter.AddressAdapter;
import com.lm.suda.home.adapter.MapSearchHistoryAdapter;
import com.lm.suda.home.entity.AddressItemEntity;
import com.lm.suda.home.entity.MainEntity;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class AddressPickTest extends AppTest {

    @Test
    public void rowTapOpensPickerAndPickedPlaceFillsRow() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView rows = main.findViewById(R.id.rv_address);
        row(rows, 0).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(AliMap.class.getName(), open.getComponent().getClassName());
        // The request carries the row's current entity, whose local text is still the sender
        // placeholder, and the row's index as "item".
        assertEquals("请选择发货地址", open.<AddressItemEntity>getParcelableExtra("data").getLocal());
        assertEquals(MainFragment.FROM_ADDRESS, open.getIntExtra("from", 0));
        assertEquals(0, open.getIntExtra("item", -1));

        // AliMap is built from the very intent MainActivity sent, so it sees the same extras.
        AliMap map = Robolectric.buildActivity(AliMap.class, open).setup().get();
        search(map, "万达广场");
        RecyclerView places = map.findViewById(R.id.rv_places);
        assertEquals("located city only", 1, places.getAdapter().getItemCount());
        row(places, 0).performClick();
        assertEquals(RESULT_OK, shadowOf(map).getResultCode());

        // Replays AliMap's result intent to MainActivity as the answer to the original request;
        // this is what fills row 0.
        shadowOf(main).receiveResult(open, RESULT_OK, shadowOf(map).getResultIntent());
        AddressItemEntity sender = ((AddressAdapter) rows.getAdapter()).getData().get(0);
        assertEquals("重庆市南岸区江南大道8号", sender.getAddress());
        assertEquals(29.5291, sender.getLatitude(), 1e-6);
        assertEquals(106.5698, sender.getLongitude(), 1e-6);
        // The status check goes through the Gson JSON of the entity, not through a getter.
        assertTrue(new Gson().toJson(sender).contains("\"status\":\"1\""));
        assertEquals("南坪万达广场", ((TextView) row(rows, 0).findViewById(R.id.tv_start_area)).getText().toString());
    }

    @Test
    public void historyKeepsKeywordsNewestFirstAndTapSearchesAgain() {
        AliMap map = Robolectric.buildActivity(AliMap.class).setup().get();
        // Three searches, one of them repeated, and then an empty keyword that must only raise a
        // toast.
        search(map, "万达广场");
        search(map, "解放碑");
        search(map, "万达广场");
        search(map, "");
        assertEquals("请输入地点关键字", ShadowToast.getTextOfLatestToast());

        // A new AliMap instance must show the same history, so the history outlives the activity.
        // The repeat is stored once, newest first: 万达广场, 解放碑, 万达广场 gives [万达广场, 解放碑].
        AliMap again = Robolectric.buildActivity(AliMap.class).setup().get();
        RecyclerView history = again.findViewById(R.id.rv_history);
        assertEquals(Arrays.asList("万达广场", "解放碑"), keywords(history));
        // Tapping row 1 runs its keyword again and moves it to the top, as the check after it
        // shows.
        row(history, 1).performClick();
        shadowOf(getMainLooper()).idle();
        RecyclerView places = again.findViewById(R.id.rv_places);
        assertEquals("解放碑", ((PoiItem) ((BaseQuickAdapter<?, ?>) places.getAdapter()).getItem(0)).getTitle());
        assertEquals(Arrays.asList("解放碑", "万达广场"), keywords(history));

        // A keyword with no match must empty the list left from the earlier search, not keep it.
        search(again, "无此地点");
        assertEquals(0, places.getAdapter().getItemCount());
        assertEquals("未找到相关地点", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void distanceIsTheSumOfTheLegsInOrder() {
        // A one-element array lets the lambda store the result; -1 shows that the callback never
        // ran.
        double[] distance = {-1};
        // Two legs, (0,0)→(0,1) and (0,1)→(1,1). Each is 6371000 × π/180 ≈ 111194.93 m, so the sum
        // is ≈ 222389.85 m.
        DistanceUtil.getInstance().measuring(Arrays.asList(new LatLonPoint(0, 0), new LatLonPoint(0, 1),
                new LatLonPoint(1, 1)), d -> distance[0] = d);
        // The callback may be posted to the main looper, so the looper is idled before reading.
        shadowOf(getMainLooper()).idle();
        // two legs of one degree of a great circle of radius 6371 km
        assertEquals(222389.85, distance[0], 0.1);
    }

    @Test
    public void rowsStopAtReceiveNumMaxAndFirstTwoCannotBeDeleted() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainFragment home = (MainFragment) main.getSupportFragmentManager().findFragmentByTag("home");
        // A minimal home payload with receive_num_max 3 and empty lists, applied straight to the
        // home fragment.
        home.setData(new Gson().fromJson("{\"receive_num_max\":\"3\",\"swiper_list\":[],\"type_list\":[],\"safe_list\":[]}", MainEntity.class));
        View add = main.findViewById(R.id.tv_add_address);
        for (int i = 0; i < 3; i++) {
            add.performClick();
        }
        RecyclerView rows = main.findViewById(R.id.rv_address);
        // The three taps leave one sender row and three receiver rows.
        assertEquals("a sender and 3 receivers", 4, rows.getAdapter().getItemCount());
        assertEquals("最多可添加8个收货地址", ShadowToast.getTextOfLatestToast());

        // Rows 0 and 1 hide their delete action; from row 2 onward it is shown, and tapping it
        // removes that row.
        assertEquals(View.GONE, row(rows, 0).findViewById(R.id.tv_delete).getVisibility());
        assertEquals(View.GONE, row(rows, 1).findViewById(R.id.tv_delete).getVisibility());
        row(rows, 2).findViewById(R.id.tv_delete).performClick();
        assertEquals(3, rows.getAdapter().getItemCount());
    }

    /**
     * Idles first so that pending adapter updates are laid out. A position that has no bound view
     * holder yields null here, and reading itemView then throws.
     */
    private static View row(RecyclerView list, int position) {
        shadowOf(getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Types the keyword, taps search, and idles so that results and history are updated before
     * returning.
     */
    private static void search(AliMap map, String keyword) {
        ((EditText) map.findViewById(R.id.et_keyword)).setText(keyword);
        map.findViewById(R.id.tv_search).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * History strings in adapter order, which is the order shown on screen.
     */
    private static List<String> keywords(RecyclerView history) {
        return ((MapSearchHistoryAdapter) history.getAdapter()).getData().stream()
                .map(SearchHistoryEntity::getHistory).collect(Collectors.toList());
    }
}
