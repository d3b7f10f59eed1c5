/*
 * Binds each notice to an item_notice row through BaseQuickAdapter, filling in its title and
 * creation time.
 */
package com.lm.suda.notice.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.suda.R;
import com.lm.suda.notice.entity.NoticeEntity;

import java.util.List;

/**
 * Notice rows: title, time and an unread mark.
 */
public class NoticeAdapter extends BaseQuickAdapter<NoticeEntity, BaseViewHolder> {

    public NoticeAdapter(List<NoticeEntity> data) {
        super(R.layout.item_notice, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeEntity item) {
        // setGone hides tv_unread when reader_status equals 0; any other value, such as 1, leaves
        // the mark visible.
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_time, item.getCreate_time())
                .setGone(R.id.tv_unread, item.getReader_status() == 0);
    }
}
