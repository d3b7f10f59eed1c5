/*
 * Lists price breakdown lines, each with a title and an amount.
 */
package com.lm.suda.home.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.suda.R;
import com.lm.suda.home.entity.PriceDetailEntity;

import java.util.List;

public class PriceDetailAdapter extends BaseQuickAdapter<PriceDetailEntity.DetailBean, BaseViewHolder> {

    public PriceDetailAdapter(@Nullable List<PriceDetailEntity.DetailBean> data) {
        super(R.layout.activity_main_price_detail_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PriceDetailEntity.DetailBean item) {

        // The amount is shown in parentheses; for example, money "12" appears as "(12)".
        helper.setText(R.id.tv_name,item.getTitle())
                .setText(R.id.tv_value,"("+item.getMoney()+")");

    }
}
