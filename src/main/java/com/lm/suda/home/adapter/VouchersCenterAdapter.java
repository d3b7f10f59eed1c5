/*
 * Lists coupon-centre entries. The status value chooses between the unused panel with active
 * backgrounds and the used panel with the "_used" backgrounds, and taps on tv_use reach the
 * child-click listener.
 */
package com.lm.suda.home.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.suda.R;
import com.lm.suda.home.entity.VouchersCenterEntity;

import java.util.List;

public class VouchersCenterAdapter extends BaseQuickAdapter<VouchersCenterEntity, BaseViewHolder> {
    public VouchersCenterAdapter(@Nullable List<VouchersCenterEntity> data) {
        super(R.layout.item_vouchers_center, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VouchersCenterEntity item) {

        helper.setText(R.id.tv_money, String.format("￥%s元", item.getCoupon_money()))// 优惠卷钱
                .setText(R.id.tv_money_num, item.getMin_money())// 满减限制
                .setText(R.id.tv_use, item.getStatus_msg())// 状态
                .setText(R.id.tv_used_state, item.getStatus_msg().replace("\\n", "\n"))
                .setText(R.id.tv_date, item.getUsable_days())//日期信息
                .setText(R.id.tv_used_date, item.getUsable_days())//日期信息
                .setGone(R.id.ll_unused, item.getStatus() != 3)
                .setGone(R.id.ll_used, item.getStatus() == 3)
                .setBackgroundRes(R.id.rl_left, item.getStatus() != 3 ? R.drawable.coupon_center_price_base : R.drawable.coupon_center_price_base_used)
                .setBackgroundRes(R.id.ll_right, item.getStatus() != 3 ? R.drawable.coupon_center_get_base : R.drawable.coupon_center_get_base_used)
                .addOnClickListener(R.id.tv_use);
    }
}
