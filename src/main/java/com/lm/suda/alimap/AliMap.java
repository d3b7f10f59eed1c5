/*
 * Lets the user pick a place. A keyword typed into the search box or taken from the history strip
 * is saved to SearchHistoryDb and searched with PlaceSearch in the current city, and the results
 * fill a list. Tapping a result returns it to the caller with RESULT_OK as an AddressItemEntity
 * under "data", then closes the screen. Location runs in the background from processLogic only to
 * set the city that searches are limited to. The screen has no presenter, so the base class
 * attaches nothing.
 */
package com.lm.suda.alimap;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.EditText;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.PlaceSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.component_base.base.mvp.BaseMvpAcitivity;
import com.lm.component_base.base.mvp.inner.BaseContract;
import com.lm.suda.R;
import com.lm.suda.database.SearchHistoryDb;
import com.lm.suda.home.adapter.MapSearchHistoryAdapter;
import com.lm.suda.home.entity.AddressItemEntity;
import com.lm.suda.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;

/**
 * Address picker the home form opens for a result (extras "data": the row's AddressItemEntity,
 * "from": MainFragment.FROM_ADDRESS, "item": the row index). Places are searched by keyword in the
 * located city; the tapped one goes back under "data" as an AddressItemEntity with its position,
 * with RESULT_OK. Every keyword searched is kept in the search history on the device, newest
 * first, and a tap on a history entry searches it again.
 */
public class AliMap extends BaseMvpAcitivity implements AMapLocationListener {

    private EditText etKeyword;
    private SearchHistoryDb mHistoryDb;
    private MapSearchHistoryAdapter mHistoryAdapter;
    private BaseQuickAdapter<PoiItem, BaseViewHolder> mPlaceAdapter;
    private AMapLocationClient mLocationClient;

    /** The located city; until a fix arrives, searches cover every city. */
    private String city = "";

    @Override
    protected int getContentId() {
        return R.layout.activity_ali_map;
    }

    @Override
    public BaseContract.BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseContract.BaseView createView() {
        return null;
    }

    @Override
    protected void initWidget() {
        CommonTitleBar titleBar = findViewById(R.id.title_bar);
        // Only the left title-bar button is handled; it closes the screen without setting a
        // result, so the caller sees RESULT_CANCELED.
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) finish();
        });

        etKeyword = findViewById(R.id.et_keyword);
        // Any editor action, not only the search key, starts a search, and returning true consumes
        // the action.
        etKeyword.setOnEditorActionListener((v, actionId, event) -> {
            search(etKeyword.getText().toString().trim());
            return true;
        });
        findViewById(R.id.tv_search).setOnClickListener(v -> search(etKeyword.getText().toString().trim()));

        // The history is read once here and again after each search; the database stays open until
        // onDestroy.
        mHistoryDb = new SearchHistoryDb(this);
        mHistoryAdapter = new MapSearchHistoryAdapter(mHistoryDb.list());
        RecyclerView rvHistory = findViewById(R.id.rv_history);
        rvHistory.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvHistory.setAdapter(mHistoryAdapter);
        mHistoryAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The tapped entry is copied into the box so that the box matches the search that was
            // run.
            String keyword = mHistoryAdapter.getData().get(position).getHistory();
            etKeyword.setText(keyword);
            search(keyword);
        });

        // Uses the platform's two-line row: the title on the first line and the snippet below it.
        mPlaceAdapter = new BaseQuickAdapter<PoiItem, BaseViewHolder>(android.R.layout.simple_list_item_2, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, PoiItem item) {
                helper.setText(android.R.id.text1, item.getTitle()).setText(android.R.id.text2, item.getSnippet());
            }
        };
        RecyclerView rvPlaces = findViewById(R.id.rv_places);
        rvPlaces.setLayoutManager(new LinearLayoutManager(this));
        rvPlaces.setAdapter(mPlaceAdapter);
        mPlaceAdapter.setOnItemClickListener((adapter, view, position) -> {
            PoiItem place = mPlaceAdapter.getData().get(position);
            LatLonPoint point = place.getLatLonPoint();
            // Only the title, snippet and coordinates travel back; the result Intent holds no
            // other extras.
            setResult(RESULT_OK, new Intent().putExtra("data", new AddressItemEntity(place.getTitle(),
                    place.getSnippet(), point.getLatitude(), point.getLongitude())));
            finish();
        });
    }

    @Override
    protected void processLogic() {
        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationClient.setLocationListener(this);
        mLocationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // A failed fix leaves city unchanged, so searches keep using the empty value until the
        // first successful fix.
        if (location.getErrorCode() == 0) city = location.getCity();
    }

    /** Keeps the keyword in the history, then lists the places found for it. */
    private void search(String keyword) {
        // Empty or whitespace-only input (trimmed by the callers) stops here with a prompt, and
        // nothing is stored.
        if (TextUtils.isEmpty(keyword)) {
            showToast("请输入地点关键字");
            return;
        }
        mHistoryDb.add(keyword);
        // The adapter gets a fresh list from the database, so a new or repeated keyword shows at
        // once.
        mHistoryAdapter.setNewData(mHistoryDb.list());
        PlaceSearch.search(keyword, city, places -> {
            // An empty result still replaces the list, which clears the places from the previous
            // search.
            if (places.isEmpty()) showToast("未找到相关地点");
            mPlaceAdapter.setNewData(places);
        });
    }

    @Override
    protected void onDestroy() {
        // Releases the location client and closes the history database, both of which were opened
        // during onCreate.
        mLocationClient.onDestroy();
        mHistoryDb.close();
        super.onDestroy();
    }
}
