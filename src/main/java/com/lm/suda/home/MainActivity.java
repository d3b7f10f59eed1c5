/*
 * Hosts the home screen: a side drawer with the user's profile and menu entries, plus a three-tab
 * FragmentTabHost showing MainFragment, ZhiPinFragment and ShareFragment. When widgets are set up,
 * it records the push app start, wires the drawer open and close buttons and builds the tabs. It
 * then either shows a service agreement dialog or goes straight to the runtime permission request,
 * depending on a stored flag. Each resume asks the MainPresenter for user info, and the MainView
 * callbacks fill the drawer header and the unread badge. Drawer clicks go through onViewClicked to
 * other activities or, via ARouter, to the web view route.
 */
package com.lm.suda.home;

import android.Manifest;
import android.content.Intent;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lm.component_base.base.mvp.BaseMvpAcitivity;
import com.lm.component_base.helper.ImageLoaderHelper;
import com.lm.component_base.util.utilcode.util.SPUtils;
import com.lm.suda.R;
import com.lm.suda.base.App;
import com.lm.suda.fragment.MainFragment;
import com.lm.suda.fragment.ShareFragment;
import com.lm.suda.fragment.ZhiPinFragment;
import com.lm.suda.home.entity.AppointCarTypeEntity;
import com.lm.suda.home.entity.MainEntity;
import com.lm.suda.home.entity.OrderResult;
import com.lm.suda.home.mvp.contract.MainContract;
import com.lm.suda.home.mvp.presenter.MainPresenter;
import com.lm.suda.login.LoginActivity;
import com.lm.suda.mine.MineActivity;
import com.lm.suda.mine.entity.MineEntity;
import com.lm.suda.new1.MyFaBuActivity;
import com.lm.suda.notice.NoticeActivity;
import com.lm.suda.order.OrderRecordActivity;
import com.lm.suda.setting.SettingActivity;
import com.lm.suda.utils.ResUtil;
import com.lm.suda.wallet.WalletActivity;
import com.lm.suda.wiget.ServiceAgreementDlg;
import com.umeng.message.PushAgent;

import java.util.List;

/**
 * Registered with ARouter under this path so other code can open the home screen by route string
 * instead of by class.
 */
@Route(path = "/goodsLaLa/mainActivity")
public class MainActivity extends BaseMvpAcitivity<MainContract.MainView, MainContract.MainPresenter> implements MainContract.MainView {

    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_profile_back)
    ImageView ivProfileBack;
    @BindView(R.id.tv_unread)
    TextView tvUnread;
    @BindView(R.id.iv_notice)
    ImageView ivNotice;
    @BindView(R.id.tv_login_now)
    TextView tvLoginNow;
    @BindView(R.id.tv_content1)
    TextView tvContent1;
    @BindView(R.id.iv_profile_head)
    ImageView ivProfileHead;
    FragmentTabHost mTabHost;

    /**
     * SPUtils key under which accepting the agreement stores true.
     */
    private String AGREEMENT = "AGREEMENT";
    @Override
    public int getContentId() {
        return R.layout.activity_main;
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
    protected void processLogic() {

    }

    @Override
    protected void initWidget() {
        PushAgent.getInstance(this).onAppStart(); //推送统计日活
        // Both buttons act on the START edge, so DrawerLayout needs a drawer view at start gravity
        // in activity_main or the open and close calls fail.
        ivBack.setOnClickListener(view -> drawerLayout.openDrawer(Gravity.START));
        ivProfileBack.setOnClickListener(view -> drawerLayout.closeDrawer(Gravity.START));
        // Tabs are built before the agreement check, so the home tab is already set up behind the
        // dialog.
        initFragment();

        // SPUtils returns false for a key that was never written, so a fresh install shows the
        // dialog.
        boolean isAgreement = SPUtils.getInstance().getBoolean(AGREEMENT);
        if (!isAgreement){
            ServiceAgreementDlg nServiceDlg = new ServiceAgreementDlg(MainActivity.this);
            // Tapping outside does not close the dialog, so the user has to press one of its two
            // buttons to continue.
            nServiceDlg.setCanceledOutside(false);
            nServiceDlg.setContentText("      请您在使用"+ResUtil.getS(R.string.app_name)+"之前，充分阅读理解并接受协议的全部内容。\n" +
                    "\n" +
                    "      协议中有对您的权利义务特别约定的重要条款，我们以加粗和下划线的方式提醒您注意。如果您在阅读写于过程中有任何疑问，可向客服咨询。\n" +
                    "\n" +
                    "      如果您不同意本协议，请立刻停止使用"+ResUtil.getS(R.string.app_name)+"的服务。\n");
            nServiceDlg.setOnBtnClickListener(new ServiceAgreementDlg.OnBtnClickListener() {
                @Override
                public void onRightClick(View v) {
                    // Only the accept path saves the flag, and it is written before dismissing, so
                    // later launches skip the dialog and go straight to the permission request.
                    SPUtils.getInstance().put(AGREEMENT,true);
                    nServiceDlg.dismiss();
                    requestPermission();
                }

                @Override
                public void onLeftClick(View v) {
                    // Declining still moves on to the permission request but leaves the flag
                    // unset, so the dialog comes back the next time initWidget runs.
                    nServiceDlg.dismiss();
                    requestPermission();
                }
            });
            // The user agreement link opens the shared web view route with the URL held in
            // App.model, while the dialog stays open underneath.
            nServiceDlg.seragrTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ARouter.getInstance().build("/goodsLaLa/webViewActivity")
                            .withString("url", App.model.getUser_treaty())
                            .navigation();
                }
            });

            // Same route as the agreement link, but with the privacy policy URL.
            nServiceDlg.tv_dialog_privacy_agr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ARouter.getInstance().build("/goodsLaLa/webViewActivity")
                            .withString("url", App.model.getPrivacy_policy())
                            .navigation();
                }
            });

            nServiceDlg.show();
        }else {
            requestPermission();
        }
    }

    private void requestPermission() {
        // Requests storage, phone state and both location permissions in one call; the subscriber
        // body is empty, so the grant result does not change anything on this screen.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(granted -> {

                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only on creation, so the drawer header is requested again each
        // time the screen comes back to the foreground.
        mPresenter.getUserInfo();
    }

    private void initFragment() {
        mTabHost = findViewById(android.R.id.tabhost);
        mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        mTabHost.getTabWidget().setDividerDrawable(R.color.white);
        View homeIndicator = getLayoutInflater().inflate(R.layout.indicator_main_home, null);
        // The first tab added becomes the current tab, so MainFragment is what the user sees
        // first; the tags home, zhipin and fenxiang name the tabs.
        mTabHost.addTab(mTabHost.newTabSpec("home").setIndicator(homeIndicator), MainFragment.class, null);
        View zhipinIndicator = getLayoutInflater().inflate(R.layout.indicator_main_zhipin, null);
        mTabHost.addTab(mTabHost.newTabSpec("zhipin").setIndicator(zhipinIndicator), ZhiPinFragment.class, null);
        View fenxiangIndicator = getLayoutInflater().inflate(R.layout.indicator_main_fenxiang, null);
        mTabHost.addTab(mTabHost.newTabSpec("fenxiang").setIndicator(fenxiangIndicator), ShareFragment.class, null);

    }

    /**
     * This callback, setData and getOrderResult belong to MainView but do nothing on this screen.
     */
    @Override
    public void setCarBanner(List<AppointCarTypeEntity> banner) {

    }

    @Override
    public void setData(MainEntity mainEntity) {

    }

    @Override
    public void setUnreadQuantity(int unreadQuantity) {
        // Zero or a negative count hides the badge; for example, 3 shows the badge with the text
        // "3".
        if (unreadQuantity<=0){
            tvUnread.setVisibility(View.GONE);
        }else {
            tvUnread.setVisibility(View.VISIBLE);
            tvUnread.setText(String.valueOf(unreadQuantity));
        }
    }

    @Override
    public void setUserInfo(MineEntity mineEntity) {
        // Avatar, nickname and phone number fill the drawer header; mineEntity is used without a
        // null check, so callers must pass a non-null entity.
        ImageLoaderHelper.getInstance().load(getContext(),mineEntity.getAvatar(),ivProfileHead);
        tvLoginNow.setText(mineEntity.getNick_name());
        tvContent1.setText(mineEntity.getMobile());
    }

    @Override
    public void getOrderResult(OrderResult orderResult) {

    }

    @OnClick(R.id.iv_notice)
    public void toMess() {
        startActivity(new Intent(this, NoticeActivity.class));
    }

    @OnClick({R.id.iv_profile_head, R.id.ll_order_list, R.id.ll_wallet, R.id.ll_service, R.id.ll_setting,R.id.tv_login_now,R.id.ll_vouchers,R.id.ll_fabu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_profile_head:
                gotoActivity(MineActivity.class);
                break;
            case R.id.ll_order_list:
                gotoActivity(OrderRecordActivity.class);
                break;
            case R.id.ll_wallet:
                gotoActivity(WalletActivity.class);
                break;
            case R.id.ll_service://客服中心
                // The customer center is a web page whose URL comes from App.model and opens in
                // the routed web view.
                ARouter.getInstance().build("/goodsLaLa/webViewActivity")
                        .withString("url", App.model.getCustomer_center())
                        .navigation();
                break;
            case R.id.ll_setting:
                gotoActivity(SettingActivity.class);
                break;
            case R.id.tv_login_now:
                // An empty access token opens LoginActivity; with any other token, tapping the
                // name does nothing.
                if (App.model.getAccess_token().equals("")){
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.ll_vouchers:
                gotoActivity(VouchersCenterActivity.class);
                break;
            case R.id.ll_fabu:
                // Publishing needs a login: without a token the login screen opens instead of
                // MyFaBuActivity.
                if (App.model.getAccess_token().equals("")){
                    startActivity(new Intent(this, LoginActivity.class));
                }else {
                    gotoActivity(MyFaBuActivity.class);
                }
                break;
        }
    }
}
