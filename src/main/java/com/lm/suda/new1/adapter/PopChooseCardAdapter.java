/*
 * Lists bank cards by name in a popup and marks one as chosen. changeState stores the chosen
 * position and rebinds the rows, and convert sets is_def to 1 on that row and to 0 on other
 * checked rows. Each row's iv_state is enabled from isChecked.
 */
package com.lm.suda.new1.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.suda.R;
import com.lm.suda.new1.bean.BankCardInfo;

import java.util.List;

public class PopChooseCardAdapter extends BaseQuickAdapter<BankCardInfo, BaseViewHolder> {

    public PopChooseCardAdapter(@Nullable List<BankCardInfo> data) {
        super(R.layout.item_pop_bank_card, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankCardInfo item) {
        helper.setText(R.id.tv_name, item.getBank_name());
        if (pos == helper.getAdapterPosition()) {//当前选中这个item
            item.setIs_def(1);
        } else {
            // With pos 2, row 2 gets is_def 1 and a checked row 0 gets 0. While pos is -1, items
            // keep the flags they arrived with.
            if (pos != helper.getAdapterPosition() && item.isChecked() && pos != -1) {
                item.setIs_def(0);
            }
        }
        helper.getView(R.id.iv_state).setEnabled(item.isChecked());
    }

    /**
     * -1 means no row chosen yet.
     */
    private int pos = -1;

    /**
     * The flags change only inside convert, so only rows that get bound after this call are
     * updated.
     */
    public void changeState(int pos) {
        this.pos = pos;
        notifyDataSetChanged();
    }

}
