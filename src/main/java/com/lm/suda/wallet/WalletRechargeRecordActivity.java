/*
 * Two-tab screen for wallet records. Each tab is a WalletRechargeRecordFragment built with the id
 * at the same index as its title. processLogic builds the pager and tabs, and initWidget only
 * wires the back button.
 */
package com.lm.suda.wallet;

import android.annotation.SuppressLint;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.lm.component_base.base.adapter.BaseFragmentAdapter;
import com.lm.component_base.base.mvp.BaseMvpAcitivity;
import com.lm.component_base.base.mvp.inner.BaseContract;
import com.lm.suda.R;
import com.lm.suda.titlebar.widget.CommonTitleBar;
import com.lm.suda.wallet.fragment.WalletRechargeRecordFragment;

import java.util.ArrayList;
import java.util.List;

public class WalletRechargeRecordActivity extends BaseMvpAcitivity {

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * initViewPager appends to this list without clearing it first.
     */
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Paired by index with the titles in initViewPager: "1" goes with the first tab and "2" with
     * the second.
     */
    private String[] id = {"1", "2"};

    @SuppressLint("CheckResult")
    @Override
    protected void initWidget() {
        titleBar.setListener((view, i, s) -> {
            if (i == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
    }

    @Override
    protected void processLogic() {
        initViewPager();
    }

    /**
     * 初始化ViewPager
     */
    private void initViewPager() {
        List<String> titles = new ArrayList<>();
        titles.add("流水明细");
        titles.add("充值明细");
        for (int i = 0; i < titles.size(); i++) {
            // The loop runs titles.size() times, so id needs at least that many entries or the
            // index goes out of bounds.
            fragments.add(WalletRechargeRecordFragment.getInstance(id[i]));
        }
        BaseFragmentAdapter mAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(mAdapter);
        // With two pages, a limit of 2 keeps both fragments alive while switching tabs.
        viewPager.setOffscreenPageLimit(2);
        // Links the tab strip to the pager, so selecting a tab and swiping stay in step.
        xTablayout.setupWithViewPager(viewPager);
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
    public int getContentId() {
        return R.layout.wallet_recharge_record_activity;
    }
}
