/*
 * Shows safety options as selectable tags, drawing each one as checked or unchecked from the
 * item's isChecked flag.
 */
package com.lm.suda.home.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.suda.R;
import com.lm.suda.home.entity.MainEntity;

import java.util.List;

public class SoftAdapter extends BaseQuickAdapter<MainEntity.SafeListBean, BaseViewHolder> {

    public SoftAdapter(@Nullable List<MainEntity.SafeListBean> data) {
        super(R.layout.view_soft_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainEntity.SafeListBean item) {
        helper.setText(R.id.tv_soft, item.getTitle());
        // One flag drives both the background and the text colour: bg_soft_checked with
        // colorPrimary, or bg_soft_unchecked with color666666. Both states are set every time, so
        // recycled tags never keep the other look.
        helper.setBackgroundRes(R.id.tv_soft, item.isChecked() ? R.drawable.bg_soft_checked : R.drawable.bg_soft_unchecked)
                .setTextColor(R.id.tv_soft, item.isChecked() ? ContextCompat.getColor(mContext, R.color.colorPrimary) : ContextCompat.getColor(mContext, R.color.color666666));
    }
}
