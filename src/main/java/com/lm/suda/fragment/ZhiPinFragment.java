/*
 * Lists entries page by page, filtered by the device's city, an area and a wage range. Once every
 * requested permission is granted, a single location fix supplies the city. onLocationChanged then
 * asks the presenter for the area and wage filter lists and for the first page. Presenter
 * callbacks fill the two option pickers and the adapter. Refresh, load-more and picker choices all
 * call zhiPinList with the current page, pageSize, city, area_id and wage_id.
 */
package com.lm.suda.fragment;

import android.Manifest;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lm.component_base.base.mvp.BaseMvpListFragment2;
import com.lm.component_base.util.utilcode.util.ToastUtils;
import com.lm.suda.R;
import com.lm.suda.home.adapter.ZhiPinListAdapter;
import com.lm.suda.new1.FaBuZhiPinActivity;
import com.lm.suda.new1.ZhiPinDetailsActivity;
import com.lm.suda.new1.bean.FaBuZhiPinBean;
import com.lm.suda.new1.bean.SXAddressListBean;
import com.lm.suda.new1.bean.ZhiPinDetailsBean;
import com.lm.suda.new1.bean.ZhiPinListBean;
import com.lm.suda.new1.contract.ZhiPinContract;
import com.lm.suda.new1.presenter.ZhiPinPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ZhiPinFragment extends BaseMvpListFragment2<ZhiPinContract.View, ZhiPinContract.presenter> implements ZhiPinContract.View, AMapLocationListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.srl_layout)
    SmartRefreshLayout srlLayout;
    /**
     * Created in initAdapter() and also handed to the base class as super.adapter.
     */
    ZhiPinListAdapter adapter;


    /**
     * Mirrors the adapter's rows in the same order, so an item click at position i reads its id
     * from here. It is cleared on refresh and extended with every page.
     */
    List<ZhiPinListBean> listZP = new ArrayList<>();

    public static final int QR_CODE_CODE = 0x1111;

    public int getContentId() {
        return R.layout.fragment_zhipin;
    }

    @Override
    protected void initEventAndData() {

    }

    @Override
    protected void initWidget() {
        // Must run first, because super.adapter is assigned from this fragment's adapter field
        // just below.
        initAdapter();
        // Hands this fragment's list, refresh layout and adapter to the base list fragment. The
        // base setup runs after them, with the first page numbered 1 and 10 rows per page.
        super.recyclerView = recyclerView;
        rlRefreshLayout = srlLayout;
        super.adapter = adapter;
        isNeedRefresh = true;
        page = 1;
        pageSize = 10;
        super.initWidget();

        //高德授权
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(granted -> {
                    // RxPermissions reports granted only when every listed permission is allowed.
                    // If any is refused, location never starts, cityName stays empty and no list
                    // is requested.
                    if (granted) {
                        // 所有的权限都授权了
                        initLocation();
                    } else {
                        ToastUtils.showShort("授权失败");
                    }
                });
    }

    /**
     * An empty string means no filter has been chosen yet. Each is replaced by the id of the
     * picked option and kept for every later page and refresh.
     */
    private String area_id = "";        //区域ID
    private String wage_id = "";        //薪资ID

    //获取地址，筛序
    List<SXAddressListBean> listAddress = new ArrayList<>();

    @Override
    public void addressListSuccess(List<SXAddressListBean> datas) {
        // Replaces the list instead of appending, so a repeated response does not duplicate
        // options, and then rebuilds the picker from it.
        listAddress.clear();
        listAddress.addAll(datas);

        initAddressPicker();
    }

    //获取薪资，筛序
    List<SXAddressListBean> listXinZi = new ArrayList<>();

    @Override
    public void gongZiListSuccess(List<SXAddressListBean> datas) {
        // Same replace-then-rebuild step as for areas, here for the wage options.
        listXinZi.clear();
        listXinZi.addAll(datas);

        initXinZiPicker();
    }

    @Override
    public void sendZhiPinSuccess(FaBuZhiPinBean bean) {

    }

    @Override
    public void zhiPinPaySuccess(String bean) {

    }

    @Override
    public void uploadImg(String bean) {

    }

    @Override
    public void zhiPinDetails(ZhiPinDetailsBean bean) {

    }


    /**  -------------------------高德授权定位-------------------------------- **/

    //声明AMapLocationClient类对象
    public AMapLocationClient mLocationClient = null;
    //声明mLocationOption对象
    public AMapLocationClientOption mOption = null;
    /**
     * Stays empty until a successful fix, and loadListData and onRefresh skip their list requests
     * while it is empty.
     */
    private String cityName = "";

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A failed fix, or one without a city, asks for nothing; the next refresh locates again.
        if (aMapLocation.getErrorCode() != 0 || TextUtils.isEmpty(aMapLocation.getCity())) {
            ToastUtils.showShort("定位失败");
            srlLayout.finishRefresh(false);
            return;
        }
        // Area options are requested for this city, while wage options are requested with the
        // constant argument "1".
        cityName = aMapLocation.getCity();
        mPresenter.sxAddressList(cityName);
        mPresenter.sxMoneyList("1");
        //获取列表
        mPresenter.zhiPinList("" + page, "" + pageSize, cityName, area_id, wage_id);
    }

    private AMapLocationListener mLocationListener;

    /**
     * Configures a one-shot, battery-saving fix that may use the cache, then starts it. This
     * fragment is the listener, so the result arrives in onLocationChanged.
     */
    private void initLocation() {
        mOption = new AMapLocationClientOption();
        //设置定位模式为省电模式
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        mOption.setLocationCacheEnable(true);//设置是否使用缓存定位
        mOption.setOnceLocationLatest(true);//设置是否等待wifi刷新
        mOption.setOnceLocation(true);

        //初始化定位
        mLocationClient = new AMapLocationClient(getContext());
        //设置定位回调监听
        mLocationClient.setLocationOption(mOption);
        mLocationClient.setLocationListener(this);
        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * -----------------------------地址筛选
     */
    //条件选择器
    private OptionsPickerView pvAddressOptions;

    @OnClick(R.id.iv1)
    public void toAddress() {

        // The picker exists only after the area list has arrived, so a tap before that does
        // nothing.
        if (pvAddressOptions != null) {
            pvAddressOptions.show();
        }

    }

    List<String> listAddressS = new ArrayList<>();

    /**
     * Builds the picker titles from listAddress in the same order, so the chosen index maps back
     * to the entry whose id becomes area_id. For example, with titles [A, B] and ids [3, 7],
     * choosing B gives options1 = 1 and area_id "7", and the list reloads from page 1.
     */
    private void initAddressPicker() {
        listAddressS.clear();
        for (int i = 0; i < listAddress.size(); i++) {
            listAddressS.add(listAddress.get(i).getTitle());
        }
        pvAddressOptions = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                area_id = listAddress.get(options1).getId();
                // Changing a filter restarts paging and marks the response as a refresh, so it
                // replaces the current rows.
                page = 1;
                isRefresh = true;
                mPresenter.zhiPinList("" + page, "" + pageSize, cityName, area_id, wage_id);
            }
        })
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                        String tx = "options1: " + options1 + "\noptions2: " + options2 + "\noptions3: " + options3;
                    }
                })
                .setContentTextSize(18)
                .setSubmitColor(getResources().getColor(R.color.huang0))
                .setCancelColor(getResources().getColor(R.color.color999999))
                .build();

        // Only the first level of the picker is filled; the other two levels are null.
        pvAddressOptions.setNPicker(listAddressS, null, null);
        pvAddressOptions.setSelectOptions(0, 1, 1);
    }

    /**
     * -----------------------------薪资筛选
     */
    //条件选择器
    private OptionsPickerView pvXinZiOptions;

    @OnClick(R.id.iv2)
    public void toPrice() {

        // The wage picker exists only after the wage list has arrived.
        if (pvXinZiOptions != null) {
            pvXinZiOptions.show();
        }

    }

    List<String> listXinZiS = new ArrayList<>();

    /**
     * Works like initAddressPicker, but for wages. The chosen index sets wage_id, keeps the
     * current area_id, and reloads the list from page 1.
     */
    private void initXinZiPicker() {
        listXinZiS.clear();
        for (int i = 0; i < listXinZi.size(); i++) {
            listXinZiS.add(listXinZi.get(i).getTitle());
        }
        pvXinZiOptions = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                wage_id = listXinZi.get(options1).getId();
                page = 1;
                isRefresh = true;
                mPresenter.zhiPinList("" + page, "" + pageSize, cityName, area_id, wage_id);
            }
        })
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                        String tx = "options1: " + options1 + "\noptions2: " + options2 + "\noptions3: " + options3;
                    }
                })
                .setContentTextSize(18)
                .setSubmitColor(getResources().getColor(R.color.huang0))
                .setCancelColor(getResources().getColor(R.color.color999999))
                .build();

        pvXinZiOptions.setNPicker(listXinZiS, null, null);
        pvXinZiOptions.setSelectOptions(0, 1, 1);
    }

    /**
     * -----------------------------获取列表
     */
    @Override
    public ZhiPinContract.presenter createPresenter() {
        return new ZhiPinPresenter();
    }

    @Override
    public ZhiPinContract.View createView() {
        return this;
    }

    @Override
    protected void processLogic() {

    }


    @Override
    public void loadListData(boolean isRefresh, Object data, int page, int pageSize) {
        // The base list fragment's load-more path. Page and pageSize come in as arguments here
        // rather than from the fields.
        if (!TextUtils.isEmpty(cityName)) {
            mPresenter.zhiPinList("" + page, "" + pageSize, cityName, area_id, wage_id);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // With a known city, a pull to refresh reloads page 1. Without one, after a failed fix, it
        // asks for a new location instead, and a successful fix then loads page 1.
        isRefresh = true;
        page = 1;
        if (!TextUtils.isEmpty(cityName)) {
            mPresenter.zhiPinList("" + page, "" + pageSize, cityName, area_id, wage_id);
        } else if (mLocationClient != null) {
            mLocationClient.startLocation();
        }
    }

    @Override
    public void zhiPinList(List<ZhiPinListBean> datas) {
        // An empty page shows a toast but still goes through the branches below.
        if (datas.size() < 1) {
            ToastUtils.showShort("暂无更多信息");
        }
        // On refresh listZP is cleared and the adapter gets the new rows; otherwise both are
        // appended to, which keeps them aligned.
        if (isRefresh) {
            listZP.clear();
            adapter.setNewData(datas);
        } else {
            adapter.addData(datas);
        }
        listZP.addAll(datas);

        // Fewer than pageSize items means the last page. For example, 7 of 10 ends paging, while
        // a full page keeps load-more open even if the next page comes back empty.
        if (datas.size() < pageSize) {
            adapter.loadMoreEnd(false);
        } else {
            initLoadMore();
            adapter.loadMoreComplete();
        }

        // Ends the pull-to-refresh indicator as a success on both paging branches.
        srlLayout.finishRefresh(true);
    }


    public void initAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ZhiPinListAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);

        // For example, after a 10-row refresh and a 10-row next page, listZP holds 20 entries.
        // Clicking position 15 then opens details for the sixth item of the second page, whose id
        // is passed as hire_id.
        adapter.setOnItemClickListener((adapter, view, i) -> {
            Intent intent = new Intent(mContext, ZhiPinDetailsActivity.class);
            intent.putExtra("hire_id", "" + listZP.get(i).getId());
            startActivity(intent);
        });

    }

    @OnClick(R.id.tv_fabu)
    public void toFaBu() {
        gotoActivity(FaBuZhiPinActivity.class);
    }


    @Override
    public void onDestroy() {
        // The client exists only once location was started after permissions were granted, hence
        // the null check. It is released before the base teardown.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        super.onDestroy();
    }
}
