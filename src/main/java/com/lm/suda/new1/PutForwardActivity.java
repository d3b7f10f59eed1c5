/*
 * Runs a withdrawal screen: it shows the available money, lets the user pick a bank card from a
 * bottom popup, and submits an amount. processLogic and every onResume ask the presenter for info.
 * getInfoSuccess stores the PutForwardEntity and its bank list, then fills the views and
 * preselects the first card. cardId holds the chosen card and goes out with the trimmed amount
 * when the submit button is pressed, and putForwardSuccess shows a toast and closes the screen.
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
import com.lm.suda.new1.bean.PutForwardEntity;
import com.lm.suda.new1.contract.PutForwardContract;
import com.lm.suda.new1.presenter.PutForwardPresenter;
import com.lm.suda.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class PutForwardActivity extends BaseMvpAcitivity<PutForwardContract.View, PutForwardContract.Presenter>
        implements PutForwardContract.View {

    @BindView(R.id.title_bar)
    CommonTitleBar titlebar;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.et_take_money)
    EditText etTakeMoney;
    @BindView(R.id.tv_take_all)
    TextView tvTakeAll;
    @BindView(R.id.tv_bank_card)
    TextView tvBankCard;
    @BindView(R.id.tv_put_forward)
    TextView tvPutForward;
    @BindView(R.id.ll_choose_card)
    LinearLayout llChooseCard;
    @BindView(R.id.ll_layout)
    LinearLayout llLayout;
    @BindView(R.id.tv_money_label)
    TextView tvMoneyLabel;
    /**
     * Latest info from the presenter, starting as an empty entity before the first response
     * arrives.
     */
    private PutForwardEntity bean;

    /**
     * Id of the chosen card. An empty value means no card is chosen, and submission stops with a
     * toast.
     */
    private String cardId = "";

    @Override
    public PutForwardContract.Presenter createPresenter() {
        return new PutForwardPresenter();
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initWidget() {

        // The back button closes the screen. The right text opens the bank card list.
        titlebar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            } else if (action == CommonTitleBar.ACTION_RIGHT_TEXT) {
                gotoActivity(BankCardListActivity.class);
            }
        });

        // Each button handles only the first click in any 2-second window, and bindToLife ties the
        // subscription to the screen's lifecycle. "Take all" copies the full available money into
        // the amount field.
        RxView.clicks(tvTakeAll)
                .throttleFirst(2, TimeUnit.SECONDS)
                .compose(bindToLife())
                .subscribe(o -> etTakeMoney.setText(bean.getMoney()));

        RxView.clicks(llChooseCard)
                .throttleFirst(2, TimeUnit.SECONDS)
                .compose(bindToLife())
                .subscribe(o -> initCardPop());

        // Submission first checks that a card is chosen and then that the amount field is not
        // empty. Each check shows a toast and returns if it fails.
        RxView.clicks(tvPutForward)
                .throttleFirst(2, TimeUnit.SECONDS)
                .compose(bindToLife())
                .subscribe(o -> {
                    if (StringUtils.isEmpty(cardId)) {
                        showToast("请选择银行卡");
                        return;
                    }
                    if (StringUtils.isEmpty(etTakeMoney.getText().toString())) {
                        showToast("请填写提现金额");
                        return;
                    }
                    mPresenter.putForward(etTakeMoney.getText().toString().trim(), cardId);
                });
    }

    @Override
    protected void processLogic() {
        // Gives bean and infoList empty values before the request, so both are non-null until
        // getInfoSuccess replaces them.
        bean=new PutForwardEntity();
        infoList = new ArrayList<>();
        mPresenter.getInfo();
    }

    @Override
    public void getInfoSuccess(PutForwardEntity bean) {
        // Each response replaces bean and infoList, and notifyView then selects the first card
        // again.
        this.bean = bean;
        infoList = bean.getBank_list();
        notifyView();
    }

    @SuppressLint("SetTextI18n")
    private void notifyView() {
        tvMoney.setText(bean.getMoney());
        if (infoList.size() > 0) {

            String bankNum = bean.getBank_list().get(0).getCard_nums();
            if (bankNum.length() > 10) {
                tvBankCard.setText(infoList.get(0).getBank_name() + bankNum.replace(bankNum.subSequence(4, bankNum.length() - 4), "******"));
            } else {
                tvBankCard.setText(infoList.get(0).getBank_name());
            }

            cardId = infoList.get(0).getId();
            infoList.get(0).setIs_def(1);
            infoList.get(0).setChecked(true);
        } else {
            tvBankCard.setText("请添加银行卡");
        }
    }

    @Override
    public void putForwardSuccess() {
        showToast("提现申请已提交，请等待打款");
        finish();
    }

    /**
     * Popup views, kept across openings so the layout is inflated only once.
     */
    View contentView;
    private List<BankCardInfo> infoList;
    CustomPopWindow popWindow;
    RecyclerView rlv;
    PopChooseCardAdapter popChooseCardAdapter;
    TextView tvType, tvAdd;

    /**
     * The first call inflates the popup, wires the add-card link (EditBankCardActivity with type
     * 0) and builds the card list with its click handler. Later calls only update the header and
     * give the adapter the current infoList. In both cases a new popup window is built and shown.
     */
    private void initCardPop() {
        if (contentView == null) {
            contentView = LayoutInflater.from(this).inflate(R.layout.pop_choose_bank_card, null);
            rlv = contentView.findViewById(R.id.rlv_card_list);
            tvType = contentView.findViewById(R.id.tv_type);
            tvAdd = contentView.findViewById(R.id.tv_add);
            tvAdd.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 0);
                gotoActivity(EditBankCardActivity.class, false, bundle);
            });

            changeState();

            rlv.setLayoutManager(new LinearLayoutManager(mActivity));
            popChooseCardAdapter = new PopChooseCardAdapter(infoList);
            rlv.addItemDecoration(new SuperDividerItemDecoration(new SuperDividerItemDecoration.Builder(mActivity)
                    .setDividerColor(R.color.colorF7F7F7)
                    .setOrientation(LinearLayoutManager.VERTICAL)
                    .setIsShowLastDivide(true)
            ));
            rlv.setAdapter(popChooseCardAdapter);
            popChooseCardAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    // A tapped card is marked default and the adapter updates its checked state.
                    // The label and cardId then switch to that card, and the popup closes.
                    infoList.get(position).setIs_def(1);
                    popChooseCardAdapter.changeState(position);
                    changeCard(position);
                    popWindow.dissmiss();
                }
            });
        } else {
            changeState();
            popChooseCardAdapter.setNewData(infoList);
        }

        // The popup takes the full width with wrapped height. It is shown at the bottom over
        // llLayout with the background dimmed to 0.7.
        popWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f)
                .setAnimationStyle(R.style.pop_bottom_anim)
                .size(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                .create()
                .showAtLocation(llLayout, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Indexes bean's bank list with a popup position, which works because getInfoSuccess makes
     * infoList that same list. The card number is masked with the first-4/last-4 rule, without
     * notifyView's length check.
     */
    private void changeCard(int position) {
        String bankNum = bean.getBank_list().get(position).getCard_nums();
        cardId = bean.getBank_list().get(position).getId();
        tvBankCard.setText(bean.getBank_list().get(position).getBank_name() + bankNum.replace(bankNum.subSequence(4, bankNum.length() - 4), "******"));

    }
    private void changeState() {
        // The header title shows when there are cards. With none, the add-card link shows instead.
        tvType.setText("选择到账银行卡");
        tvType.setVisibility(infoList.size() > 0 ? View.VISIBLE : View.GONE);
        tvAdd.setVisibility(infoList.size() > 0 ? View.GONE : View.VISIBLE);

    }




    @Override
    protected void onResume() {
        super.onResume();
        // Info is requested again on every resume, for example after returning from the card
        // screens, so the money and card list stay current.
        mPresenter.getInfo();
    }

    @Override
    public PutForwardContract.View createView() {
        return this;
    }

    @Override
    public int getContentId() {
        return R.layout.activity_put_forward;
    }
}
