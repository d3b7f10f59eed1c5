/*
 * Wallet screen that shows the balance and opens related screens. initWidget wires the title bar's
 * back button and two throttled click streams. onResume reloads the balance from WalletModel each
 * time the screen comes to the front. The @OnClick methods are called by the generated binding
 * class.
 */
package com.lm.suda.wallet;

import android.annotation.SuppressLint;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding2.view.RxView;
import com.lm.component_base.base.mvp.BaseMvpAcitivity;
import com.lm.component_base.base.mvp.inner.BaseContract;
import com.lm.suda.R;
import com.lm.suda.new1.MyTiChengActivity;
import com.lm.suda.new1.MyXiaJiActivity;
import com.lm.suda.new1.PutForwadRecordListActivity;
import com.lm.suda.new1.PutForwardActivity;
import com.lm.suda.new1.YaoQingJLActivity;
import com.lm.suda.titlebar.widget.CommonTitleBar;
import com.lm.suda.wallet.entity.WalletEntity;
import com.lm.suda.wallet.mvp.WalletModel;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.concurrent.TimeUnit;

public class WalletActivity extends BaseMvpAcitivity {

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_recharge)
    TextView tvRecharge;
    @BindView(R.id.ll_money_details)
    LinearLayout llMoneyDetails;

    @SuppressLint("CheckResult")
    @Override
    protected void initWidget() {
        // Only the title bar's back button closes the screen; other actions are ignored.
        titleBar.setListener((view, i, s) -> {
            switch (i) {
                case CommonTitleBar.ACTION_LEFT_BUTTON:
                    finish();
                    break;
                default:
                    break;
            }
        });

        // throttleFirst passes the first tap and drops others for one second, so a quick double
        // tap opens one screen.
        RxView.clicks(llMoneyDetails)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(bindToLife())
                .subscribe(o -> gotoActivity(WalletRechargeRecordActivity.class));

        RxView.clicks(tvRecharge)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(bindToLife())
                .subscribe(o -> gotoActivity(WalletRechargeActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the balance refreshes after returning from another screen;
        // onError does nothing and the old text stays.
        WalletModel.getInstance().getMoney(new SimpleCallBack<WalletEntity>() {
            @Override
            public void onSuccess(WalletEntity walletEntity) {
                tvMoney.setText(walletEntity.getMoney());
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    @Override
    protected void processLogic() {

    }

    /**
     * Reached through the binding class's debounced listener on R.id.tv_tixian.
     */
    @OnClick(R.id.tv_tixian)
    public void toTiXian() {
        gotoActivity(PutForwardActivity.class);
    }

    @OnClick(R.id.ll_my_xiaji)
    public void toXiaJi() {
        gotoActivity(MyXiaJiActivity.class);
    }

    @OnClick(R.id.ll_my_ticheng)
    public void toTiCheng() {
        gotoActivity(MyTiChengActivity.class);
    }

    @OnClick(R.id.ll_yaoqing_jiangli)
    public void toYaoQingJL() {
        gotoActivity(YaoQingJLActivity.class);
    }

    @OnClick(R.id.ll_tixian_mingxi)
    public void toTiXianList() {
        gotoActivity(PutForwadRecordListActivity.class);
    }

    /**
     * No presenter or view contract is built for this screen; its data comes straight from
     * WalletModel.
     */
    @Override
    public BaseContract.BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseContract.BaseView createView() {
        return null;
    }

    @Override
    public int getContentId() {
        return R.layout.wallet_activity;
    }
}
