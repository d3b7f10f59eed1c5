/*
 * Lists extra order needs as checkable rows. Each row's text is "title(desc)", and its checkbox
 * mirrors the entity's isIdCheck flag.
 */
package com.lm.suda.home.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.suda.R;
import com.lm.suda.home.entity.OrderExtraNeedEntity;

import java.util.List;

public class ExtraNeedAdapter extends BaseQuickAdapter<OrderExtraNeedEntity, BaseViewHolder> {


    public ExtraNeedAdapter(@Nullable List<OrderExtraNeedEntity> data) {
        super(R.layout.home_extra_need_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderExtraNeedEntity item) {
        // The checked state is set on every bind, so a recycled row never shows another item's
        // tick. No listener is attached here, so toggling the box does not change the entity.
        helper.setText(R.id.tv_item, item.getTitle() + "(" + item.getDesc() + ")")
                .setChecked(R.id.cb_item, item.isIdCheck());
    }
}
