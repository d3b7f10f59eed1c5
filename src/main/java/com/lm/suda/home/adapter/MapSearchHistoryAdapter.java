/*
 * Shows saved map search history entries as single text rows, reusing the view_soft_item layout
 * that SoftAdapter also uses.
 */
package com.lm.suda.home.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.suda.R;
import com.lm.suda.database.SearchHistoryEntity;

import java.util.List;

public class MapSearchHistoryAdapter extends BaseQuickAdapter<SearchHistoryEntity, BaseViewHolder> {

    public MapSearchHistoryAdapter(@Nullable List<SearchHistoryEntity> data) {
        super(R.layout.view_soft_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchHistoryEntity item) {
        // Each row shows only the stored history string.
        helper.setText(R.id.tv_soft, item.getHistory());
    }
}
