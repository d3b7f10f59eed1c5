package com.lm.suda.home.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.component_base.helper.ImageLoaderHelper;
import com.lm.suda.R;
import com.lm.suda.new1.bean.ZhiPinListBean;

import java.util.List;

/**
 * Listing rows with title, wage, area, nick name and avatar.
 */
public class ZhiPinListAdapter extends BaseQuickAdapter<ZhiPinListBean, BaseViewHolder> {

    public ZhiPinListAdapter(@Nullable List<ZhiPinListBean> data) {
        super(R.layout.item_zhipin_list, data);
    }

    /**
     * A field is set only when non-empty. An empty or null value leaves the view as it is. The
     * avatar is loaded only when its string is non-empty.
     */
    @Override
    protected void convert(BaseViewHolder helper, ZhiPinListBean item) {
        if (!TextUtils.isEmpty(item.getTitle())) {
            helper.setText(R.id.tv_title, item.getTitle());
        }
        if (!TextUtils.isEmpty(item.getWage())) {
            helper.setText(R.id.tv_time, item.getWage());
        }
        if (!TextUtils.isEmpty(item.getArea())) {
            helper.setText(R.id.tv_city, item.getArea());
        }
        if (!TextUtils.isEmpty(item.getNick_name())) {
            helper.setText(R.id.tv_nickname, item.getNick_name());
        }
        ImageView imageView = helper.getView(R.id.iv_img);
        if (!TextUtils.isEmpty(item.getAvatar())) {
            ImageLoaderHelper.getInstance().load(mContext, item.getAvatar(), imageView);
        }


    }
}
