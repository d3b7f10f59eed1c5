/*
 * Lists commission records: the invited user's nickname, the order amount, the amount earned, and
 * the creation time, each taken straight from YaoQingJLListBean.
 */
package com.lm.suda.home.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.suda.R;
import com.lm.suda.new1.bean.YaoQingJLListBean;

import java.util.List;

public class MyTiChengListAdapter extends BaseQuickAdapter<YaoQingJLListBean, BaseViewHolder> {
    public MyTiChengListAdapter(@Nullable List<YaoQingJLListBean> data) {
        super(R.layout.item_my_ticheng, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, YaoQingJLListBean item) {
        // All four fields are set on each bind, so recycled rows never show values left over from
        // an earlier record.
        helper.setText(R.id.tv_name, item.getNick_name())
                .setText(R.id.tv_order_money, item.getOrder_money())
                .setText(R.id.tv_price, item.getMoney())
                .setText(R.id.tv_time, item.getCreate_time());
    }
}
