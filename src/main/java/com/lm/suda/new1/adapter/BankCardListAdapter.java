/*
 * Shows each bank card as its bank name followed, in parentheses, by at most the last four
 * characters of the card number.
 */
package com.lm.suda.new1.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.suda.R;
import com.lm.suda.new1.bean.BankCardListEntity;

import java.util.List;

public class BankCardListAdapter extends BaseQuickAdapter<BankCardListEntity, BaseViewHolder> {
    public BankCardListAdapter(@Nullable List<BankCardListEntity> data) {
        super(R.layout.item_my_bank_card, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankCardListEntity item) {
        String card_nums = item.getCard_nums();
        int length = card_nums.length();
        // For a 16-digit number ending in 7890 the row reads "Bank(7890)". A number of four
        // characters or fewer is shown whole. A null number throws at length().
        if (length > 4) {
            card_nums = card_nums.substring(length - 4, length);
        }
        helper.setText(R.id.tv_bank_card_name, item.getBank_name() + "(" + card_nums + ")");
    }
}
