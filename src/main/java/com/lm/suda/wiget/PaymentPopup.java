/*
 * Shows a bottom popup for choosing how to pay a price: balance, WeChat or Alipay. Callers set
 * canBalance and balance first, then call init, which inflates the layout, wires the rows and
 * shows the window. Row taps go through setCheck, which checks one box, unchecks the other two and
 * records payType. Submit passes payType to the caller and closes the popup.
 */
package com.lm.suda.wiget;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lm.component_base.widget.CustomPopWindow;
import com.lm.suda.R;

public class PaymentPopup {

    private CheckBox cbBalance;
    private CheckBox cbWx;
    private CheckBox cbAli;
    // 3 = balance, 1 = WeChat, 2 = Alipay
    private int payType = 3;
    private CustomPopWindow popWindow;
    /**
     * When false, the balance box starts unchecked, tapping the balance row does nothing and submit
     * waits until WeChat or Alipay is chosen.
     */
    private boolean canBalance = true;
    /**
     * Shown as given in the balance line; init reads it once, so set it before init.
     */
    private String balance;

    /**
     * Call before init, since init reads this for the initial check state and for payType.
     */
    public PaymentPopup setCanBalance(boolean canBalance) {
        this.canBalance = canBalance;
        return this;
    }

    public PaymentPopup setBalance(String balance) {
        this.balance = balance;
        return this;
    }

    public interface PaymentPopCall {
        void payment(int payType);
    }

    public void init(Context context, View rootView, String price, PaymentPopCall call) {
        View v = LayoutInflater.from(context).inflate(R.layout.popup_payment, null);
        ImageView ivClose = v.findViewById(R.id.iv_close);
        RelativeLayout rlBalance = v.findViewById(R.id.rl_balance);
        RelativeLayout rlWx = v.findViewById(R.id.rl_wx);
        RelativeLayout rlAli = v.findViewById(R.id.rl_ali);
        TextView submitTV = v.findViewById(R.id.tv_ok);
        cbBalance = v.findViewById(R.id.cb_balance);
        cbWx = v.findViewById(R.id.cb_wx);
        cbAli = v.findViewById(R.id.cb_ali);
        TextView tvMoney = v.findViewById(R.id.tv_money);
        // price is shown after the currency sign as given, with no formatting.
        tvMoney.setText("￥" + price);
        TextView tvBalance = v.findViewById(R.id.tv_balance);
        // If balance was never set, %s prints the text null.
        String tips = String.format("可用余额<font color='#FF6317'>%s</font>元", balance);
        // fromHtml(String) is deprecated from API 24, so the overload with flags is used there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvBalance.setText(Html.fromHtml(tips, Html.FROM_HTML_MODE_LEGACY));
        } else {
            tvBalance.setText(Html.fromHtml(tips));
        }
        // Balance is preselected when allowed, which matches the default payType of 3.
        cbBalance.setChecked(canBalance);
        // Without balance no way is chosen yet, and submit waits for one.
        if (!canBalance) payType = 0;
        ivClose.setOnClickListener(v1 -> {
            popWindow.dissmiss();
        });
        rlBalance.setOnClickListener(v1 -> {
            // setCheck's option numbers differ from payType: option 1 is balance (payType 3), 2 is
            // WeChat (payType 1) and 3 is Alipay (payType 2).
            if(canBalance)setCheck(1);
        });
        rlWx.setOnClickListener(v1 -> {
            setCheck(2);
        });
        rlAli.setOnClickListener(v1 -> {
            setCheck(3);
        });
        submitTV.setOnClickListener(v1 -> {
            // payType is 0 only when balance is off and no row has been tapped yet.
            if(payType==0){
                return;
            }

            call.payment(payType);
            popWindow.dissmiss();
        });
        // popWindow is assigned after the listeners that use it are set; they only read it on
        // later taps.
        popWindow = new CustomPopWindow.PopupWindowBuilder(context)
                .setView(v)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.3f)
                .setAnimationStyle(R.style.pop_center_anim)
                .size(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                .create()
                .showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Example: tapping the Alipay row calls setCheck(3), which unchecks balance and WeChat, checks
     * Alipay and sets payType to 2.
     */
    private void setCheck(int option) {
        switch (option) {
            case 1:
                cbBalance.setChecked(true);
                cbWx.setChecked(false);
                cbAli.setChecked(false);
                payType = 3;
                break;
            case 2:
                cbBalance.setChecked(false);
                cbWx.setChecked(true);
                cbAli.setChecked(false);
                payType = 1;
                break;
            case 3:
                cbBalance.setChecked(false);
                cbWx.setChecked(false);
                cbAli.setChecked(true);
                payType = 2;
                break;
        }
    }
}
