/*
 * Home-screen fragment that builds one freight order in the shared mOrderRequest and submits it
 * through the presenter. The presenter fills the screen through setData (top banner, goods
 * categories, insurance options, address limit) and setCarBanner (car-type pages with matching
 * tabs). Each widget listener writes the user's choice straight into mOrderRequest. Each address
 * row is picked in the AliMap activity, with the row index used as the request code. useNow checks
 * the form, measures the route and calls the presenter, and getOrderResult opens the confirmation
 * screen and resets the form.
 */
package com.lm.suda.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.services.core.LatLonPoint;
import com.androidkun.xtablayout.XTabLayout;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.lm.component_base.base.callback.BooleanCallback;
import com.lm.component_base.base.mvp.BaseMvpFragment;
import com.lm.component_base.helper.ImageLoaderHelper;
import com.lm.component_base.util.utilcode.util.StringUtils;
import com.lm.suda.R;
import com.lm.suda.alimap.AliMap;
import com.lm.suda.alimap.DistanceUtil;
import com.lm.suda.base.App;
import com.lm.suda.configmodel.ConfigModel;
import com.lm.suda.home.BannerImageLoad;
import com.lm.suda.home.HomeCarDetailActivity;
import com.lm.suda.home.OrderConfirmActivity;
import com.lm.suda.home.adapter.AddressAdapter;
import com.lm.suda.home.adapter.SoftAdapter;
import com.lm.suda.home.entity.AddressItemEntity;
import com.lm.suda.home.entity.AppointCarTypeEntity;
import com.lm.suda.home.entity.MainEntity;
import com.lm.suda.home.entity.OrderRequest;
import com.lm.suda.home.entity.OrderResult;
import com.lm.suda.home.mvp.contract.MainContract;
import com.lm.suda.home.mvp.presenter.MainPresenter;
import com.lm.suda.mine.entity.MineEntity;
import com.lxj.xpopup.XPopup;
import com.stx.xhb.xbanner.XBanner;
import com.umeng.message.PushAgent;
import com.zhouyou.http.callback.SimpleCallBack;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class MainFragment extends BaseMvpFragment<MainContract.MainView, MainContract.MainPresenter> implements MainContract.MainView {

    @BindView(R.id.banner)
    XBanner banner;
    @BindView(R.id.tv_use_now)
    TextView tvUseNow;
    @BindView(R.id.rv_address)
    RecyclerView rvAddress;
    @BindView(R.id.tv_add_address)
    TextView tvAddAddress;

    @BindView(R.id.tv_category_spanner)
    TextView tvCategorySpanner;

    @BindView(R.id.et_chang)
    EditText etChang;
    @BindView(R.id.et_gao)
    EditText etGao;
    @BindView(R.id.et_kuan)
    EditText etKuan;
    @BindView(R.id.et_weight)
    EditText etWeight;

    @BindView(R.id.cb_assign_yes)
    RadioButton cbAssignYes;
    @BindView(R.id.cb_assign_no)
    RadioButton cbAssignNo;
    @BindView(R.id.banner_car)
    XBanner bannerCar;
    @BindView(R.id.cb_safe_yes)
    RadioButton cbSafeYes;
    @BindView(R.id.cb_safe_no)
    RadioButton cbSafeNo;

    @BindView(R.id.rv_safe)
    RecyclerView rvSafe;
    @BindView(R.id.ll_safe)
    LinearLayout llSafe;

    @BindView(R.id.tv_safe_introduce)
    TextView tvSafeIntroduce;

    @BindView(R.id.rl_total_weight)
    RelativeLayout mRlTotalWeight;
    @BindView(R.id.rl_specification)
    RelativeLayout mRlSpecification;
    @BindView(R.id.ll_reservation)
    LinearLayout llReservation;

    @BindView(R.id.tv_specification)
    TextView tvSpecification;
    @BindView(R.id.tv_time_pick)
    TextView tvTimePick;
    @BindView(R.id.tv_weight)
    TextView tvWeight;

    @BindView(R.id.et_goods_name)
    EditText etGoodsName;

    @BindView(R.id.xTablayout)
    XTabLayout        xTablayout;
    /**
     * One tab per car page, in the same order as the list passed to setCarBanner, so a page index
     * is also a tab index.
     */
    private ArrayList<XTabLayout.Tab> tabs;

    /**
     * City passed to every car-type request; limit rejects the order if it is empty.
     */
    private String cityName    = "重庆";
    /**
     * Highest adapter row count still allowed to grow by one; setData overwrites the default of 8
     * with the server's receive_num_max.
     */
    private int    appointSize = 8;

    private SoftAdapter    mSoftAdapter;
    private AddressAdapter mAddressAdapter;

    /**
     * Index of the address row being edited, also used as the request code for AliMap, so
     * onActivityResult can match the result to its row.
     */
    private int selectAddressPoint = 0;

    /**
     * Sent as the "from" extra so AliMap can tell an address-row request.
     */
    public static final int FROM_ADDRESS = 0x01;

    /**
     * Categories from setData; mGoodsCategory holds their titles in the same order for the popup
     * list.
     */
    private List<MainEntity.TypeListBean> mGoodsList = new ArrayList<>();

    private String[] mGoodsCategory;//货物类别


    //下单实体包装
    private OrderRequest                mOrderRequest = new OrderRequest();
    /**
     * Only the address rows that have an address, rebuilt after each row edit or delete; useNow
     * submits this list, not the adapter's.
     */
    private List<AddressItemEntity> mItemEntities = new ArrayList<>();

    @Override
    protected void initWidget() {
        // Starts Umeng push for this screen.
        PushAgent.getInstance(getActivity()).onAppStart();

        // Car banner and tabs stay hidden until setCarBanner has a non-empty list to show.
        bannerCar.setVisibility(View.GONE);
        xTablayout.setVisibility(View.GONE);

        // Mirrors the insurance radio straight into the order, so getOrderResult's reset of this
        // button also clears is_safe.
        cbSafeYes.setOnCheckedChangeListener((compoundButton, b) -> mOrderRequest.setIs_safe(b));

        mPresenter.checkUpdate(getActivity(), getChildFragmentManager());
    }

    @Override
    protected void initEventAndData() {

    }

    @Override
    protected void processLogic() {
        // Adapters are created before getData runs, so setData always has mSoftAdapter to fill.
        setTopBanner();
        initAddressAdapter();
        assignCar();
        initSoftAdapter();

        // assignCar has already attached the listeners, so if this changes the state, the Yes
        // branch runs: No is unchecked, the size rows hide and car types are requested again.
        cbAssignYes.setChecked(true);

        //获取首页数据
        mPresenter.getData();
    }

    private void setTopBanner() {
        banner.loadImage(new BannerImageLoad());
        banner.setAutoPlayAble(true);
    }

    /**
     * 车型列表显示
     *
     * @param carBanner
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void setCarBanner(List<AppointCarTypeEntity> carBanner) {

        // Empty car list while Yes is checked: checking No fires its listener, which marks the
        // order as not specified and shows the weight and size rows.
        if (carBanner.size() <= 0 && cbAssignYes.isChecked()) {
            bannerCar.setVisibility(View.GONE);
            xTablayout.setVisibility(View.GONE);

            cbAssignYes.setChecked(false);
            cbAssignNo.setChecked(true);

            showToast("暂无可选车型");
        }

        if (carBanner.size() > 0 && cbAssignYes.isChecked()) {
            bannerCar.setVisibility(View.VISIBLE);
            xTablayout.setVisibility(View.VISIBLE);
        }

        // The arrows are hidden at the edges: page 0 has no previous car and page realCount - 1
        // has no next one.
        bannerCar.loadImage((banner, model, view, position) -> {

            if (position == 0) view.findViewById(R.id.iv_car_up).setVisibility(View.INVISIBLE);
            if (position == banner.getRealCount() - 1)
                view.findViewById(R.id.iv_car_next).setVisibility(View.INVISIBLE);

            TextView  tvName     = view.findViewById(R.id.tv_car_name);
            TextView  tvWeight   = view.findViewById(R.id.tv_car_weight);
            TextView  tvSize     = view.findViewById(R.id.tv_car_size);
            TextView  tvVolume   = view.findViewById(R.id.tv_volume);
            ImageView ivCarImage = view.findViewById(R.id.iv_car);

            AppointCarTypeEntity temp = (AppointCarTypeEntity) model;
            tvName.setText(temp.getTitle());
            tvWeight.setText(temp.getLoad());
            tvSize.setText(temp.getSpec());
            tvVolume.setText(temp.getVolume());
            ImageLoaderHelper.getInstance().load(getContext(), temp.getImg_url(), ivCarImage);
        });

        // Tapping a car page opens its detail screen by id.
        bannerCar.setOnItemClickListener((banner, model, view, position) -> {
            AppointCarTypeEntity temp = (AppointCarTypeEntity) model;
            Intent               intent = new Intent(getContext(), HomeCarDetailActivity.class);
            intent.putExtra("id", temp.getId());
            startActivity(intent);
        });

        bannerCar.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

                // The listener captures this call's list, so the page index is read against the
                // list shown now; choosing a page sets car_id and moves the matching tab.
                AppointCarTypeEntity entity = carBanner.get(position);
                mOrderRequest.setCar_id(entity.getId());

                if (tabs != null) xTablayout.selectTab(tabs.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // The page layout is inflated per item and bound by the loadImage callback above.
        bannerCar.setBannerData(R.layout.activity_main_car, carBanner);

        if (tabs == null) {
            tabs = new ArrayList<>();
        }
        // Tabs are rebuilt from scratch on every call so they stay index-aligned with the new car
        // list.
        tabs.clear();
        xTablayout.removeAllTabs();

        for (int i = 0; i < carBanner.size(); i++) {

            XTabLayout.Tab tab = xTablayout.newTab().setText(carBanner.get(i).getTitle());
            tabs.add(tab);
            xTablayout.addTab(tab);
        }
        // The first page is selected once its tabs stand.
        bannerCar.onPageSelected(0);
        //默认选中第一个
        if (!tabs.isEmpty()) {
            xTablayout.selectTab(tabs.get(0));
        }

        // Clearing first keeps a single tab listener however often the car list is reloaded.
        xTablayout.clearOnTabSelectedListeners();

        xTablayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                Log.d("tabSelect", "" + tab.getPosition());
                // A tab choice moves the banner, whose page listener then sets car_id, so both
                // controls end on the same car.
                bannerCar.setBannerCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }

    /**
     * 获取货物类别
     */
    private void setGoodsCategory() {

        // Popup shows the category titles next to the spinner text; it needs mGoodsCategory from
        // setData.
        new XPopup.Builder(getContext())
                .atView(tvCategorySpanner)
                .asAttachList(mGoodsCategory, null,
                        (position, text) -> {
                            tvCategorySpanner.setText(text);

                            // The chosen title is mapped back to its id by the first title match,
                            // so duplicate titles resolve to the earlier category.
                            for (MainEntity.TypeListBean temp : mGoodsList) {
                                if (temp.getTitle().equals(text)) {
                                    mOrderRequest.setType_id(temp.getId());
                                    return;
                                }
                            }

                        })
                .show();
    }

    /**
     * 安心保障
     */

    private void initSoftAdapter() {

        // Starts empty; setData supplies the insurance options.
        mSoftAdapter = new SoftAdapter(new ArrayList<>());
        rvSafe.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvSafe.setAdapter(mSoftAdapter);

        // Single choice: every option is unchecked before the tapped one is checked, and only its
        // id goes to safe_id.
        mSoftAdapter.setOnItemClickListener((adapter, view, position) -> {

            //清除所有的选择状态
            for (MainEntity.SafeListBean temp : mSoftAdapter.getData()) {
                temp.setChecked(false);
            }

            //获取当前选中的
            MainEntity.SafeListBean bean = (MainEntity.SafeListBean) adapter.getData().get(position);
            bean.setChecked(true);
            mSoftAdapter.notifyDataSetChanged();
            mOrderRequest.setSafe_id(bean.getId());
        });
    }

    /**
     * 上下车设置
     */
    private void initAddressAdapter() {

        // Row 0 is always the sender; later rows are receivers, starting with one empty receiver.
        List<AddressItemEntity> temp = new ArrayList<>();

        temp.add(new AddressItemEntity("请选择发货地址", ""));
        temp.add(new AddressItemEntity("请选择收货地址", ""));

        rvAddress.setLayoutManager(new LinearLayoutManager(getContext()));

        mAddressAdapter = new AddressAdapter(temp);
        rvAddress.setAdapter(mAddressAdapter);

        mAddressAdapter.setOnItemClickListener((adapter, view, position) -> {

            selectAddressPoint = position;
            AddressItemEntity entity = (AddressItemEntity) adapter.getData().get(position);

            Intent intent = new Intent(getContext(), AliMap.class);
            intent.putExtra("data", entity);
            intent.putExtra("from", FROM_ADDRESS);
            intent.putExtra("item", position);
            // The row index doubles as the request code, e.g. tapping row 2 starts AliMap with
            // code 2, and onActivityResult writes the result back to row 2.
            startActivityForResult(intent, selectAddressPoint);
        });

        // After a delete the filled-row list is rebuilt from the remaining rows, so a removed
        // address is no longer submitted.
        mAddressAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_delete) {
                adapter.remove(position);
                adapter.notifyDataSetChanged();
                mItemEntities = new ArrayList<>();

                //获取地址数据
                for (AddressItemEntity temp1 : mAddressAdapter.getData()) {
                    if (!TextUtils.isEmpty(temp1.getAddress())) {
                        mItemEntities.add(temp1);
                    }
                }
            }
        });

        tvAddAddress.setOnClickListener(view -> {

            // The check runs before adding, so with the default 8 the list can reach 9 rows: one
            // sender plus eight receivers.
            if (mAddressAdapter.getData().size() > appointSize) {
                showToast("最多可添加8个收货地址");
                return;
            }

            mAddressAdapter.addData(new AddressItemEntity("请输入收货地址", ""));
            mAddressAdapter.notifyDataSetChanged();
        });
    }

    /**
     * 指定车型响应
     */
    @SuppressLint("ClickableViewAccessibility")
    private void assignCar() {

        //默认走指定车型逻辑
        defaultAssignCar();

        // Every touch unchecks Yes first, and returning false lets the button still handle the
        // tap, which checks it again. So even a tap on an already-checked Yes produces a
        // false-to-true change and a new car-type request.
        cbAssignYes.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                cbAssignYes.setChecked(false);
                return false;
            }
        });

        // The two radios keep each other opposite; setChecked with an unchanged value fires no
        // listener, so the mutual calls stop after one round.
        cbAssignYes.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            cbAssignNo.setChecked(!isChecked);

            if (isChecked) {
                mOrderRequest.setIs_specified(true);
                mRlTotalWeight.setVisibility(View.GONE);
                mRlSpecification.setVisibility(View.GONE);

                // Car types are requested with the current weight and size text, which may still
                // be empty.
                mPresenter.getAppointCarType(cityName,
                        etWeight.getText().toString(),
                        etChang.getText().toString(),
                        etKuan.getText().toString(),
                        etGao.getText().toString());
            }
        });

        // Choosing No hides the car picker and shows the weight and size rows that limit then
        // requires.
        cbAssignNo.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            cbAssignYes.setChecked(!isChecked);

            if (isChecked) {
                mOrderRequest.setIs_specified(false);
                this.bannerCar.setVisibility(View.GONE);
                xTablayout.setVisibility(View.GONE);
                mRlTotalWeight.setVisibility(View.VISIBLE);
                mRlSpecification.setVisibility(View.VISIBLE);
            }
        });
    }

    private void defaultAssignCar() {

        // Sets the specified-car layout directly, without the radio listeners, which assignCar
        // attaches only after this call.
        mRlTotalWeight.setVisibility(View.GONE);
        mRlSpecification.setVisibility(View.GONE);
        this.bannerCar.setVisibility(View.VISIBLE);
        xTablayout.setVisibility(View.VISIBLE);

        //设置默认是指定车型
        mOrderRequest.setIs_specified(true);

        //request
        mPresenter.getAppointCarType(cityName,
                etWeight.getText().toString(),
                etChang.getText().toString(),
                etKuan.getText().toString(),
                etGao.getText().toString());

    }


    /**
     * 立即用车
     */
    private void useNow() {

        //货物类别
        if (TextUtils.isEmpty(mOrderRequest.getType_id())) {
            // Checks run in this order and stop at the first failure: category, filled addresses,
            // sender row, then the size fields and car in limit.
            showToast("请选择货物类型！");
            return;
        }

        //货物名称
        mOrderRequest.setGoods_title(etGoodsName.getText().toString());
        TextUtils.isEmpty(mOrderRequest.getGoods_title());

        //通过遍历数据 获取地址数据
        if (mItemEntities.size() < 2) {
            showToast("请选择收发货地址！");
            return;
        }
        // mItemEntities skips empty rows, so two filled receivers with an empty sender pass the
        // count check above. Reading row 0 from the adapter still catches that case.
        if (TextUtils.isEmpty(mAddressAdapter.getData().get(0).getAddress())) {
            showToast("请选择发货地址！");
            return;
        }

        for (AddressItemEntity temp1 : mItemEntities) {
            if (TextUtils.isEmpty(temp1.getAddress())) {
                showToast("请收货地址信息！");
                return;
            }
        }
        // Only the filled rows become the order's points, in adapter order, sender first.
        mOrderRequest.setPoint(mItemEntities);

        //判断是否合法
        limit((bol) -> {
            // limit already showed the reason for a false result.
            if (!bol) return;

            // A specified-car order needs car_id, which only a car page selection sets.
            if (mOrderRequest.getIs_specified() && TextUtils.isEmpty(mOrderRequest.getCar_id())) {
                showToast("请选择车型");
                return;
            }

            // Points are converted in order, so the measured distance follows the route sender,
            // receiver 1, receiver 2 and so on.
            List<LatLonPoint> temp = new ArrayList<>();
            for (AddressItemEntity temp1 : mOrderRequest.getPoint()) {
                temp.add(new LatLonPoint(temp1.getLatitude(), temp1.getLongitude()));
            }

            // Submission waits for the distance callback, so the order never leaves without a
            // distance.
            DistanceUtil.getInstance().measuring(temp, (distance) -> {
                mOrderRequest.setDistance(distance);
                mPresenter.useNow(mOrderRequest);
            });
        });
    }

    @SuppressLint("CheckResult")
    private void limit(BooleanCallback callback) {

        // Each source emits one flag for whether a field has text. With no scheduler they emit as
        // they are subscribed, so zip combines them and the callback runs on the calling thread.
        Observable.zip(Observable.create((ObservableEmitter<Boolean> emitter) -> emitter.onNext(!TextUtils.isEmpty(etWeight.getText().toString()))),
                Observable.create((ObservableEmitter<Boolean> emitter) -> emitter.onNext(!TextUtils.isEmpty(etChang.getText().toString()))),
                Observable.create((ObservableEmitter<Boolean> emitter) -> emitter.onNext(!TextUtils.isEmpty(etKuan.getText().toString()))),
                Observable.create((ObservableEmitter<Boolean> emitter) -> emitter.onNext(!TextUtils.isEmpty(etGao.getText().toString()))),
                Observable.create((ObservableEmitter<Boolean> emitter) -> emitter.onNext(!TextUtils.isEmpty(cityName))),
                (b1, b2, b3, b4, b5) -> {

                    // A specified-car order skips the size checks and copies no sizes into the
                    // order.
                    if (mOrderRequest.getIs_specified()) return true;

                    // The fields are checked in turn, and each one present is copied before the
                    // next check. For example, weight "2" with an empty length sets weight, shows
                    // the length message and returns false.
                    if (!b1) {
                        showToast("请输入货物重量");
                        cbAssignNo.setChecked(true);
                        return false;
                    } else {
                        mOrderRequest.setWeight(etWeight.getText().toString());
                    }

                    if (!b2) {
                        showToast("请输入货物长度");
                        cbAssignNo.setChecked(true);
                        return false;
                    } else {
                        mOrderRequest.setLength(etChang.getText().toString());
                    }

                    if (!b3) {
                        showToast("请输入货物宽度");
                        cbAssignNo.setChecked(true);
                        return false;
                    } else {
                        mOrderRequest.setWidth(etKuan.getText().toString());
                    }

                    if (!b4) {
                        showToast("请输入货物高度");
                        cbAssignNo.setChecked(true);
                        return false;
                    } else {
                        mOrderRequest.setHeight(etGao.getText().toString());
                    }

                    // The city is checked only after all four sizes have been copied.
                    if (!b5) {
                        showToast("当前定位城市失败！");
                        return false;
                    }

                    return true;
                }).subscribe(callback::callback);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled map screen leaves the row as it was.
        if (resultCode != Activity.RESULT_OK) return;//结果码不为-1的时候返回

        // The request code only matches if selectAddressPoint still names the row that started
        // AliMap.
        if (requestCode == selectAddressPoint && data != null) {

            //返回地址数据
            AddressItemEntity entity = data.getParcelableExtra("data");

            // Row 0 is marked with status "1" to tag the sender address.
            if (selectAddressPoint == 0) entity.setStatus("1");

            // The returned entity replaces the row in place, and the filled-row list is rebuilt
            // from scratch so it matches the adapter again.
            mAddressAdapter.getData().set(selectAddressPoint, entity);
            mItemEntities = new ArrayList<>();

            //获取地址数据
            for (AddressItemEntity temp : mAddressAdapter.getData()) {
                if (!TextUtils.isEmpty(temp.getAddress())) {
                    mItemEntities.add(temp);
                }
            }

            mAddressAdapter.notifyDataSetChanged();
        }
        Log.d("RESULT", "支付完成");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Auto-play is resumed here and stopped in onPause and onStop, so the top banner only
        // scrolls while the screen is showing.
        if (banner != null) banner.startAutoPlay();
        // Home data is fetched again on every resume. setData keeps the category and 保价 choice
        // that the order already holds.
        if (mPresenter != null) mPresenter.getData();
        // Push binding is attempted only when both the access token and the device token are
        // present; the result is ignored.
        if (!StringUtils.isEmpty(App.getModel().getAccess_token()) && !StringUtils.isEmpty(App.getModel().getDeviceToken())) {
            ConfigModel.getInstance().bindPush(new SimpleCallBack<Object>() {
                @Override
                public void onSuccess(Object o) {
                }
            });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (banner != null) banner.stopAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (banner != null) banner.stopAutoPlay();
    }

    @Override
    public int getContentId() {
        return R.layout.fragment_main;
    }

    @Override
    public MainContract.MainPresenter createPresenter() {
        return new MainPresenter();
    }

    @Override
    public MainContract.MainView createView() {
        return this;
    }

    @Override
    public void setUserInfo(MineEntity result) {

    }

    @Override
    public void setUnreadQuantity(int result) {

    }

    @Override
    public void setData(MainEntity result) {
        // Integer.parseInt throws NumberFormatException if receive_num_max is not a plain integer.
        appointSize = Integer.parseInt(result.getReceive_num_max());
        banner.setBannerData(result.getSwiper_list());
        mGoodsList = result.getType_list();
        List<String> temp = new ArrayList<>();
        for (MainEntity.TypeListBean temp1 : mGoodsList) {
            temp.add(temp1.getTitle());
        }
        mGoodsCategory = temp.toArray(new String[0]);//货物类别
        // The insurance choice survives a reload by re-checking the option whose id equals the
        // order's safe_id.
        for (MainEntity.SafeListBean safe : result.getSafe_list()) {
            safe.setChecked(safe.getId().equals(mOrderRequest.getSafe_id()));
        }
        // setNewData replaces the adapter's list, so the checked flags set above are what the list
        // shows.
        mSoftAdapter.setNewData(result.getSafe_list());

        // The first category is preselected while the order has none, so type_id is set whenever
        // the server returns at least one type.
        if (mGoodsList.size() > 0 && mOrderRequest.getType_id() == null) {
            MainEntity.TypeListBean temp1 = mGoodsList.get(0);
            tvCategorySpanner.setText(temp1.getTitle());
            mOrderRequest.setType_id(temp1.getId());
        }
    }

    @Override
    public void getOrderResult(OrderResult result) {
        // The result goes to the confirmation screen before this form is reset.
        Intent intent = new Intent(getContext(), OrderConfirmActivity.class);
        intent.putExtra("data", result);
        startActivity(intent);

        //清除当前界面数据 默认初始化
        List<AddressItemEntity> temp = new ArrayList<>();
        temp.add(new AddressItemEntity("请选择发货地址", ""));
        temp.add(new AddressItemEntity("请选择收货地址", ""));
        // The two placeholder rows are restored. mItemEntities is not rebuilt here, so it still
        // holds the submitted rows until the next row edit.
        mAddressAdapter.setNewData(temp);

        tvCategorySpanner.setText("请选择货物类型");
        etGoodsName.setText("");

        etWeight.setText("");
        etChang.setText("");
        etGao.setText("");
        etKuan.setText("");

        // Checking No fires its listener, which hides the car picker and shows the size rows
        // again.
        cbAssignNo.setChecked(true);
        cbSafeYes.setChecked(false);

        // The fresh request has no type_id, so the next setData (for example on resume) preselects
        // the first category again.
        mOrderRequest = new OrderRequest();
    }

    @OnClick({R.id.tv_category_spanner, R.id.tv_time_pick, R.id.tv_safe_introduce, R.id.tv_use_now, R.id.rl_reserve})
    @SuppressLint("SimpleDateFormat")
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_use_now:
                // use_type 1 is an immediate order; the reservation path sets 2 together with
                // use_time.
                mOrderRequest.setUse_type(1);
                useNow();
                break;
            case R.id.rl_reserve:

                // Picking a time stores it as "yyyy-MM-dd HH:mm" and then runs the same checks and
                // submission as an immediate order.
                TimePickerBuilder timePickerBuilder = new TimePickerBuilder
                        (getContext(),
                                (date, v) -> {
                                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                                    mOrderRequest.setUse_time(format.format(date));
                                    mOrderRequest.setUse_type(2);
                                    useNow();
                                })
                        .setType(new boolean[]{false, false, true, true, true, false});

                // The flags show only the day, hour and minute wheels.
                timePickerBuilder.build().show();
                break;

            case R.id.tv_category_spanner:
                setGoodsCategory();
                break;

            case R.id.tv_safe_introduce:
                // Opens a web view route with the insurance note address from the app model.
                ARouter.getInstance()
                        .build("/goodsLaLa/webViewActivity")
                        .withString("url", App.getModel().getSafe_note())
                        .navigation();
                break;
            default:
                break;
        }
    }
}
