/*
 * Fills one row of layout item_wallet_recharge_record for each WalletRechargeRecordEntity. The
 * constructor hands the layout and list to BaseQuickAdapter, which calls convert for each row it
 * binds.
 */
package com.lm.suda.wallet.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.suda.R;
import com.lm.suda.wallet.entity.WalletRechargeRecordEntity;

import java.util.List;

public class WalletRechargeRecordAdapter extends BaseQuickAdapter<WalletRechargeRecordEntity,BaseViewHolder> {
    public WalletRechargeRecordAdapter(@Nullable List<WalletRechargeRecordEntity> data) {
        super(R.layout.item_wallet_recharge_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletRechargeRecordEntity item) {
        // The strings are set as they arrive, so money and create_time appear exactly as the
        // entity holds them, with no formatting here.
        helper.setText(R.id.tv_title,item.getExtra())
                .setText(R.id.tv_content,item.getCreate_time())
                .setText(R.id.tv_money,item.getMoney());
    }
}
