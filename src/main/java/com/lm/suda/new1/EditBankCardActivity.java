/*
 * Shows one form for adding a bank card or editing an existing one, chosen by the "type" extra. A
 * type of 0 means add; any other value means edit and fills the fields from the serialized "bank"
 * card. On submit, it checks that name, bank and card number are filled in, then passes them, with
 * type and the card's id, to the presenter. addOrEditBankCardSuccess then closes the screen.
 * initCardPop builds a bottom popup for choosing among infoList and records the picked card's id
 * in cardId.
 */
package com.lm.suda.new1;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding2.view.RxView;
import com.lm.component_base.base.mvp.BaseMvpAcitivity;
import com.lm.component_base.util.utilcode.util.StringUtils;
import com.lm.component_base.widget.CustomPopWindow;
import com.lm.component_base.widget.SuperDividerItemDecoration;
import com.lm.suda.R;
import com.lm.suda.new1.adapter.PopChooseCardAdapter;
import com.lm.suda.new1.bean.BankCardInfo;
import com.lm.suda.new1.bean.BankCardListEntity;
import com.lm.suda.new1.contract.EditBankCardContract;
import com.lm.suda.new1.presenter.EditBankCardPresenter;
import com.lm.suda.titlebar.widget.CommonTitleBar;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class EditBankCardActivity extends BaseMvpAcitivity<EditBankCardContract.View, EditBankCardContract.Presenter> implements EditBankCardContract.View {


    @BindView(R.id.title_bar)
    CommonTitleBar titlebar;
    @BindView(R.id.et_card_name)
    EditText etCardName;
    @BindView(R.id.tv_bank_name)
    EditText etBankName;
    @BindView(R.id.et_card_num)
    EditText etCardNum;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_layout)
    LinearLayout llLayout;

    private String def;//默认
    /**
     * Id of the card being edited; it stays null in add mode and is sent with every submit.
     */
    private String id;
    /**
     * Id of the card last picked in the popup.
     */
    private String cardId;
    private List<BankCardInfo> infoList;//银行卡列表

    /**
     * 0 selects add mode, anything else edit mode; it stays 0 when the intent has no extras.
     */
    int type = 0;

    /**
     * The popup's views are created once, together with contentView, and reused on later openings.
     */
    View contentView;
    RecyclerView rlv;
    TextView tvType;
    TextView tvAdd;

    PopChooseCardAdapter popChooseCardAdapter;
    CustomPopWindow popWindow;

    BankCardListEntity bank_info;


    @Override
    public EditBankCardContract.Presenter createPresenter() {
        return new EditBankCardPresenter();
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initWidget() {

        Bundle bundle = getIntent().getExtras();
        // Without extras the screen keeps type 0 and acts as the add form.
        if (bundle!=null){

            type = bundle.getInt("type" ,0);
            bank_info = (BankCardListEntity) bundle.getSerializable("bank");
        }

        titlebar.setListener((view, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });

        if (type == 0){

            titlebar.getCenterTextView().setText("添加银行卡");

        }else {
            titlebar.getCenterTextView().setText("编辑银行卡");

            // In edit mode with no card passed, the fields stay empty and id stays null.
            if (bank_info!=null){

                etCardName.setText(bank_info.getBank_user_name());
                etBankName.setText(bank_info.getBank_name());
                etCardNum.setText(bank_info.getCard_nums());

                id = bank_info.getId();
            }
        }

        // throttleFirst keeps the first tap and drops further taps for 2 seconds. Taps at 0 s and
        // 1.5 s send one request; a tap at 2.1 s sends another.
        RxView.clicks(tvSubmit)
                .throttleFirst(2, TimeUnit.SECONDS)
                .compose(this.bindToLife())
                .subscribe(click -> {
                    // Fields are checked in form order, and only the first empty one is reported.
                    if (StringUtils.isEmpty(etCardName.getText().toString())){
                        showToast("请输入姓名");
                        return;
                    }

                    if (StringUtils.isEmpty(etBankName.getText().toString())){
                        showToast("请输入银行");
                        return;
                    }
                    if (StringUtils.isEmpty(etCardNum.getText().toString())){
                        showToast("请输入卡号");
                        return;
                    }

                    // type and id go to the presenter as read from the extras, so an add sends a
                    // null id.
                    mPresenter.addOrEditBankCard(type ,etCardName.getText().toString() ,etBankName.getText().toString() ,etCardNum.getText().toString() ,id);

                });
    }

    @Override
    public void addOrEditBankCardSuccess() {

        // When this screen was opened from BankCardListActivity, that screen's onResume then
        // reloads the cards.
        finish();
    }

    private void initCardPop() {
        // Only the first call inflates and wires the content view; later calls just hand the
        // current infoList to the existing adapter.
        if (contentView == null) {
            contentView = LayoutInflater.from(this).inflate(R.layout.pop_choose_bank_card, null);
            rlv = contentView.findViewById(R.id.rlv_card_list);
            tvType = contentView.findViewById(R.id.tv_type);
            tvAdd = contentView.findViewById(R.id.tv_add);
            tvAdd.setOnClickListener(view -> {
                gotoActivity(EditBankCardActivity.class);
            });
            //修改可见状态
            changeState();
            rlv.setLayoutManager(new LinearLayoutManager(mActivity));
            popChooseCardAdapter = new PopChooseCardAdapter(infoList);
            rlv.addItemDecoration(new SuperDividerItemDecoration(new SuperDividerItemDecoration.Builder(mActivity)
                    .setDividerColor(R.color.colorF7F7F7).setOrientation(LinearLayoutManager.VERTICAL).setIsShowLastDivide(true)));
            rlv.setAdapter(popChooseCardAdapter);
            popChooseCardAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    //变换状态
                    popChooseCardAdapter.changeState(position);
                    //选择银行卡
                    changeCard(position);

                    // popWindow is assigned at the end of initCardPop, so a row tap dismisses the
                    // window shown most recently.
                    popWindow.dissmiss();
                }
            });
        } else {
            popChooseCardAdapter.setNewData(infoList);
        }

        // The popup takes the full width and its content's height. It is anchored to the bottom
        // over llLayout.
        popWindow = new CustomPopWindow.PopupWindowBuilder(EditBankCardActivity.this).setView(contentView).enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f).setAnimationStyle(R.style.pop_bottom_anim).size(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT).create().showAtLocation(llLayout, Gravity.BOTTOM, 0, 0);

    }


    private void changeCard(int position) {

        // position indexes infoList directly, which matches the rows because the adapter was given
        // the same list.
        cardId = infoList.get(position).getId();
    }


    private void changeState() {

            // The bank prompt is shown and the add-card link hidden each time the popup content is
            // first built.
            tvType.setText("请选择银行");
            tvType.setVisibility(View.VISIBLE);
            tvAdd.setVisibility(View.GONE);
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public EditBankCardContract.View createView() {
        return this;
    }

    @Override
    public int getContentId() {
        return R.layout.activity_edit_bank_card;
    }
}
