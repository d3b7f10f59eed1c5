/*
 * Lists invitation rewards: nickname, reward amount, and time. It uses the same bean as
 * MyTiChengListAdapter but does not show the order amount.
 */
package com.lm.suda.home.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.suda.R;
import com.lm.suda.new1.bean.YaoQingJLListBean;

import java.util.List;

public class YaoQingJLListAdapter extends BaseQuickAdapter<YaoQingJLListBean, BaseViewHolder> {

    public YaoQingJLListAdapter(@Nullable List<YaoQingJLListBean> data) {
        super(R.layout.item_yaoqin_jiangli, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, YaoQingJLListBean item) {
        // All three texts are set on each bind, so recycled rows never keep another record's
        // values.
        helper.setText(R.id.tv_name, item.getNick_name())
                .setText(R.id.tv_price, item.getMoney())
                .setText(R.id.tv_time, item.getCreate_time());
    }
}
