/*
 * Recharge screen: the user enters an amount, picks one of two payment types and submits through
 * WalletRechargePresenter. choiceMode keeps payType and the two checkboxes in step, with exactly
 * one box checked. submitSuccess shows the outcome and closes the screen. A value of 1 passed to
 * setWXPayResult also closes it on the next resume.
 */
package com.lm.suda.wallet;

import android.annotation.SuppressLint;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding2.view.RxView;
import com.lm.component_base.base.mvp.BaseMvpAcitivity;
import com.lm.component_base.util.utilcode.util.LogUtils;
import com.lm.component_base.util.utilcode.util.StringUtils;
import com.lm.suda.R;
import com.lm.suda.base.App;
import com.lm.suda.configmodel.entity.VerificationPayResult;
import com.lm.suda.titlebar.widget.CommonTitleBar;
import com.lm.suda.wallet.mvp.contract.WalletRechargeContract;
import com.lm.suda.wallet.mvp.presenter.WalletRechargePresenter;

import java.util.concurrent.TimeUnit;

public class WalletRechargeActivity extends BaseMvpAcitivity<WalletRechargeContract.View, WalletRechargeContract.presenter> implements WalletRechargeContract.View {

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.tv_money_num)
    EditText tvMoneyNum;
    @BindView(R.id.cb_weixin)
    CheckBox cbWeixin;
    @BindView(R.id.ll_wx)
    LinearLayout llWx;
    @BindView(R.id.cb_ali)
    CheckBox cbAli;
    @BindView(R.id.ll_alipay)
    LinearLayout llAlipay;
    @BindView(R.id.tv_recharge)
    TextView tvRecharge;
    @BindView(R.id.ll_agreement)
    LinearLayout llAgreement;


    /**
     * Starts empty, but initWidget calls choiceMode(true) before any click can submit, so a submit
     * always sends "1" or "2".
     */
    private String payType = "";
    /**
     * Starts at -1. It becomes 1 through setWXPayResult, and any resume after that finishes the
     * screen.
     */
    private int wxPayResult = -1;

    @Override
    public WalletRechargeContract.presenter createPresenter() {
        return new WalletRechargePresenter();
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initWidget() {
        titleBar.setListener((view, i, s) -> {
            if (i == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        // The first option, cbWeixin, is selected by default.
        choiceMode(true);

        // Row clicks are not throttled because choosing the same mode again changes nothing.
        RxView.clicks(llWx)
                .compose(bindToLife())
                .subscribe(o -> choiceMode(true));

        RxView.clicks(llAlipay)
                .compose(bindToLife())
                .subscribe(o -> choiceMode(false));

        RxView.clicks(tvRecharge)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(bindToLife())
                .subscribe(o -> {
                    // Only an empty field is rejected here; any other text goes to the presenter
                    // as typed.
                    if (StringUtils.isEmpty(tvMoneyNum.getText().toString())) {
                        showToast("请填写充值金额");
                        return;
                    }
                    mPresenter.submit(tvMoneyNum.getText().toString(), payType);
                });

        RxView.clicks(llAgreement)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(bindToLife())
                .subscribe(o -> ARouter.getInstance()
                        .build("/goodsLaLa/webViewActivity")
                        .withString("url", App.model.getRecharge_note())
                        .navigation());

        // Checking cbAli selects mode false. choiceMode then calls setChecked, which fires the
        // other box's listener only when its state changes, so the chain stops after one round
        // with both boxes and payType agreeing.
        cbAli.setOnCheckedChangeListener((buttonView, isChecked) -> choiceMode(!isChecked));

        cbWeixin.setOnCheckedChangeListener((buttonView, isChecked) -> choiceMode(isChecked));

    }

    @Override
    protected void processLogic() {

    }


    /**
     * 切换选择充值方式
     */
    private void choiceMode(boolean b) {
        // "1" pairs with cbWeixin and "2" with cbAli.
        payType = b ? "1" : "2";
        cbWeixin.setChecked(b);
        cbAli.setChecked(!b);
    }

    @Override
    public void setWXPayResult(int wxPayResult) {
        this.wxPayResult = wxPayResult;
    }

    @Override
    public void submitSuccess(VerificationPayResult entity) {
        LogUtils.e("entity", entity.toString());
        // Status 1 is reported as success and any other value as failure; both go through
        // showSuccess and then the screen closes.
        if (entity.getStatus() == 1) {
            mView.showSuccess("支付成功");
        } else {
            mView.showSuccess("支付失败");
        }
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (wxPayResult == 1) finish();
    }

    @Override
    public WalletRechargeContract.View createView() {
        return this;
    }

    @Override
    public int getContentId() {
        return R.layout.wallet_recharge_activity;
    }
}
