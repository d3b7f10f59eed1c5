/*
 * Lists usable coupons with the same row layout as the coupon centre, but always in the unused
 * style.
 */
package com.lm.suda.home.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.suda.R;
import com.lm.suda.home.entity.VouchersCenterEntity;

import java.util.List;

public class VouchersCanUseAdapter extends BaseQuickAdapter<VouchersCenterEntity, BaseViewHolder> {
    public VouchersCanUseAdapter(@Nullable List<VouchersCenterEntity> data) {
        super(R.layout.item_vouchers_center, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VouchersCenterEntity item) {

        // For example, coupon_money "10" becomes "￥10元".
        helper.setText(R.id.tv_money, String.format("￥%s元", item.getCoupon_money()))// 优惠卷钱
                .setText(R.id.tv_money_num, item.getMin_money())// 满减限制
                .setText(R.id.tv_use, item.getStatus_msg())// 状态
                .setText(R.id.tv_date, item.getUsable_days())//日期信息
                .setGone(R.id.ll_unused, true)
                .setGone(R.id.ll_used, false)
                .setBackgroundRes(R.id.rl_left, R.drawable.coupon_center_price_base)
                .setBackgroundRes(R.id.ll_right, R.drawable.coupon_center_get_base)
                .addOnClickListener(R.id.tv_use);
    }
}
