/*
 * Shows one car type's sizes and charges. initWidget wires the back button and an empty charges
 * list. processLogic hands the "id" extra to HomeCarDetailPresenter, and setCarDetail, the view
 * method of HomeCarDetailContract, fills the title, the size line and the charges.
 */
package com.lm.suda.home;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lm.component_base.base.mvp.BaseMvpAcitivity;
import com.lm.suda.R;
import com.lm.suda.home.adapter.ChargesNormalAdapter;
import com.lm.suda.home.entity.AppointCarTypeEntity;
import com.lm.suda.home.mvp.contract.HomeCarDetailContract;
import com.lm.suda.home.mvp.presenter.HomeCarDetailPresenter;
import com.lm.suda.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;

/**
 * A car type's sizes and charges; the car type's id comes as the "id" extra.
 */
public class HomeCarDetailActivity extends BaseMvpAcitivity<HomeCarDetailContract.View, HomeCarDetailContract.Presenter>
        implements HomeCarDetailContract.View {

    private CommonTitleBar titleBar;
    private TextView tvCarInfo;
    private ChargesNormalAdapter.AppointAdapter adapter;

    @Override
    protected int getContentId() {
        return R.layout.activity_home_car_detail;
    }

    @Override
    public HomeCarDetailContract.Presenter createPresenter() {
        return new HomeCarDetailPresenter();
    }

    @Override
    public HomeCarDetailContract.View createView() {
        return this;
    }

    @Override
    protected void initWidget() {
        titleBar = findViewById(R.id.title_bar);
        // Only the left button acts, closing the screen; every other title bar action is ignored.
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) finish();
        });
        tvCarInfo = findViewById(R.id.tv_car_info);
        RecyclerView rvCharges = findViewById(R.id.rv_charges);
        rvCharges.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty so that setCarDetail can swap in the charges with setNewData without
        // rebuilding the list.
        adapter = new ChargesNormalAdapter.AppointAdapter(new ArrayList<>());
        rvCharges.setAdapter(adapter);
    }

    @Override
    protected void processLogic() {
        // A missing "id" extra passes null on to the presenter.
        mPresenter.getCarDetail(getIntent().getStringExtra("id"));
    }

    @Override
    public void setCarDetail(AppointCarTypeEntity car) {
        // The car's title replaces the title bar's centre text from the layout.
        titleBar.getCenterTextView().setText(car.getTitle());
        // Load, spec and volume are already display texts, passed in that order into the
        // home_car_info format.
        tvCarInfo.setText(getString(R.string.home_car_info, car.getLoad(), car.getSpec(), car.getVolume()));
        // The list is replaced by the car's charges, the AppointCarTypeEntity.ChildBean rows.
        adapter.setNewData(car.getChild());
    }
}
