/*
 * Shows the user's commission records as a paged list together with the total commission amount,
 * both fetched through TiChengPresenter. processLogic asks for the total, which tiChengAllMoney
 * writes into tv_all_price. Refresh and load-more request record pages, which tiChengJLList merges
 * into the adapter and the list field. Unlike the posting screens, this screen registers no
 * connectivity receiver.
 */
package com.lm.suda.new1;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.lm.component_base.base.mvp.BaseMvpListActivity2;
import com.lm.suda.R;
import com.lm.suda.home.adapter.MyTiChengListAdapter;
import com.lm.suda.new1.bean.YaoQingJLListBean;
import com.lm.suda.new1.bean.YaoQingMoneyBean;
import com.lm.suda.new1.contract.TiChengContract;
import com.lm.suda.new1.presenter.TiChengPresenter;
import com.lm.suda.titlebar.widget.CommonTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 *  我的提成
 **/
public class MyTiChengActivity extends BaseMvpListActivity2<TiChengContract.View, TiChengContract.presenter> implements TiChengContract.View {

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.srl_layout)
    SmartRefreshLayout srlLayout;
    @BindView(R.id.tv_all_price)
    TextView tv_all_price;
    MyTiChengListAdapter adapter;
    /**
     * Backs the adapter built in initAdapter. tiChengJLList's parameter has the same name, so the
     * field is reached as this.list there.
     */
    List<YaoQingJLListBean> list = new ArrayList<>();

    @Override
    protected void initWidget() {
        super.recyclerView = recyclerView;
        rlRefreshLayout = srlLayout;
        super.adapter = adapter;
        isNeedRefresh = true;
        page = 1;
        pageSize = 10;
        super.initWidget();
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });

        initAdapter();
    }

    public void initAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MyTiChengListAdapter(list);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void processLogic() {
        // Only the total is requested here; the record list is loaded through onRefresh and
        // loadListData.
        mPresenter.tiChengAllMoney();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        isRefresh = true;
        page = 1;
        // Page 1 in refresh mode, so tiChengJLList clears the records and replaces them.
        mPresenter.tiChengJLList(page + "", pageSize + "");
    }

    @Override
    public void loadListData(boolean ishow, Object data, int nextPage, int pageSize) {
        // Requests the page the base class computed, sending it and the page size as strings.
        mPresenter.tiChengJLList(nextPage + "", pageSize + "");
    }

    @Override
    public TiChengContract.presenter createPresenter() {
        return new TiChengPresenter();
    }

    @Override
    public void tiChengAllMoney(YaoQingMoneyBean yaoQingMoneyBean) {
        // Concatenating with "" turns whatever getMoney returns into text, so a number such as
        // 12.5 is shown as "12.5".
        tv_all_price.setText("" + yaoQingMoneyBean.getMoney());
    }

    @Override
    public void tiChengJLList(List<YaoQingJLListBean> list) {
        if (isRefresh) {
            this.list.clear();
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }
        this.list.addAll(list);
        // Under pageSize (10) rows means no further page. With 10 rows another load is tried.
        if (list.size() < pageSize) {
            adapter.loadMoreEnd(false);
        } else {
            initLoadMore();
            adapter.loadMoreComplete();
        }
        srlLayout.finishRefresh(true);
    }

    @Override
    public TiChengContract.View createView() {
        return this;
    }

    @Override
    public int getContentId() {
        return R.layout.activity_my_ticheng;
    }
}
