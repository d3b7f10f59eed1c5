/*
 * Lists ZhiPin entries with title, wage, area, poster nickname, and an avatar loaded from its
 * address.
 */
package com.lm.suda.home.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.component_base.helper.ImageLoaderHelper;
import com.lm.suda.R;
import com.lm.suda.new1.bean.ZhiPinListBean;

import java.util.List;

public class ZhiPinListAdapter extends BaseQuickAdapter<ZhiPinListBean, BaseViewHolder> {

    public ZhiPinListAdapter(@Nullable List<ZhiPinListBean> data) {
        super(R.layout.item_zhipin_list, data);
    }

    /**
     * Every field is set on each bind, an empty one too, because row views are recycled between
     * items.
     */
    @Override
    protected void convert(BaseViewHolder helper, ZhiPinListBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        // The wage value is written into the view with id tv_time.
        helper.setText(R.id.tv_time, item.getWage());
        helper.setText(R.id.tv_city, item.getArea());
        helper.setText(R.id.tv_nickname, item.getNick_name());
        ImageView imageView = helper.getView(R.id.iv_img);
        // The avatar is loaded through the shared ImageLoaderHelper instance using the adapter's
        // context.
        ImageLoaderHelper.getInstance().load(mContext, item.getAvatar(), imageView);


    }
}
