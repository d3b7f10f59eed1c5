/*
 * Lists coupons inside a popup using item_pop_vouchers, showing the amount, the spend threshold,
 * and the validity text.
 */
package com.lm.suda.home.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.suda.R;
import com.lm.suda.home.entity.VouchersCenterEntity;

import java.util.List;

public class VouchersPopAdapter  extends BaseQuickAdapter<VouchersCenterEntity, BaseViewHolder> {
    public VouchersPopAdapter(@Nullable List<VouchersCenterEntity> data) {
        super(R.layout.item_pop_vouchers, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VouchersCenterEntity item) {

        // The amount is formatted as "￥%s元", so coupon_money "5" shows as "￥5元". No click listener
        // is attached in this adapter.
        helper.setText(R.id.tv_money, String.format("￥%s元", item.getCoupon_money()))// 优惠卷钱
                .setText(R.id.tv_money_num, item.getMin_money())// 满减限制
                .setText(R.id.tv_date, item.getUsable_days());//日期信息
    }
}
