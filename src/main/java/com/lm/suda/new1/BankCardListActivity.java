/*
 * Shows the user's bank cards in a vertical list and sends both adding and editing to
 * EditBankCardActivity. The int extra "type" tells the two apart: 0 for add, 1 for edit, and an
 * edit also carries the tapped card as the "bank" extra. The presenter's getCardList is asked for
 * the data, and its reply comes back through getCardListSuccess, which replaces the adapter's
 * rows. The request is made in processLogic and again in every onResume, so returning from the
 * edit screen shows a reloaded list.
 */
package com.lm.suda.new1;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.lm.component_base.base.mvp.BaseMvpAcitivity;
import com.lm.component_base.widget.SuperDividerItemDecoration;
import com.lm.suda.R;
import com.lm.suda.new1.adapter.BankCardListAdapter;
import com.lm.suda.new1.bean.BankCardListEntity;
import com.lm.suda.new1.contract.BankCardListContract;
import com.lm.suda.new1.presenter.BankCardListPresenter;
import com.lm.suda.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * @ 我的银行卡列表
 */

public class BankCardListActivity extends BaseMvpAcitivity<BankCardListContract.View,BankCardListContract.Presenter>
        implements BankCardListContract.View{


    @BindView(R.id.title_bar)
    CommonTitleBar titlebar;
    @BindView(R.id.rlv_bank_card)
    RecyclerView rlvBankCard;

    private BankCardListAdapter adapter;
    /**
     * Starts as an empty list so the adapter has data before the first reply, and is then replaced
     * by each list the presenter returns.
     */
    private List<BankCardListEntity> beanList;


    @Override
    public BankCardListContract.Presenter createPresenter() {
        return new BankCardListPresenter();
    }

    @Override
    protected void initWidget() {
        initAdapter();
        // The back button closes this screen. The right text opens EditBankCardActivity with
        // type 0, which there shows the empty add form.
        titlebar.setListener((view, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }else if (action == CommonTitleBar.ACTION_RIGHT_TEXT){

                Bundle bundle = new Bundle();
                bundle.putInt("type"  ,0);
                gotoActivity(EditBankCardActivity.class,false ,bundle);
            }
        });

    }

    @Override
    protected void processLogic() {
        mPresenter.getCardList();
    }

    private  void initAdapter(){
        beanList = new ArrayList<>();
        adapter = new BankCardListAdapter(beanList);
        rlvBankCard.setLayoutManager(new LinearLayoutManager(mActivity));
        rlvBankCard.addItemDecoration(new SuperDividerItemDecoration(new SuperDividerItemDecoration.Builder(mActivity)
                .setDividerColor(R.color.colorF7F7F7).setOrientation(LinearLayoutManager.VERTICAL).setIsShowLastDivide(true)));
        rlvBankCard.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter ,view ,position) -> {

            // The card is read from the adapter's own data at the clicked position, so it matches
            // the row on screen even after setNewData has swapped the list.
            BankCardListEntity bankCardListEntity = (BankCardListEntity)adapter.getData().get(position);
            Bundle bundle = new Bundle();
            bundle.putInt("type"  ,1);
            // The edit screen reads this card to fill its fields and takes its id for the update.
            bundle.putSerializable("bank" ,bankCardListEntity);

            gotoActivity(EditBankCardActivity.class ,false ,bundle);
        });


    }

    private void notifyData(){
        // A null reply leaves the current rows on screen rather than handing null to the adapter.
        if (beanList==null)
            return ;

        adapter.setNewData(beanList);
    }

    @Override
    public void getCardListSuccess(List<BankCardListEntity> beanList) {
        this.beanList = beanList;

        notifyData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.getCardList();
    }

    @Override
    public BankCardListContract.View createView() {
        return this;
    }

    @Override
    public int getContentId() {
        return R.layout.activity_my_bank_card;
    }
}
