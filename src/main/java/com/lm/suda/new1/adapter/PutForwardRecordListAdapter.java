/*
 * Fills each record row with a title made of the label 流水号 (serial number) and the serial, the
 * creation time as content, and the money value as given.
 */
package com.lm.suda.new1.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.suda.R;
import com.lm.suda.new1.bean.PutForwardRecordListEntity;

import java.util.List;

public class PutForwardRecordListAdapter extends BaseQuickAdapter<PutForwardRecordListEntity, BaseViewHolder> {
    public PutForwardRecordListAdapter(@Nullable List<PutForwardRecordListEntity> data) {
        super(R.layout.item_put_forward_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PutForwardRecordListEntity item) {
        // The label and serial are joined with no separator. For serial 123 the title reads
        // "流水号123".
        helper.setText(R.id.tv_title, "流水号" + item.getSerial_nums())
                .setText(R.id.tv_content, item.getCreate_time())
                .setText(R.id.tv_money, item.getMoney());

    }
}
