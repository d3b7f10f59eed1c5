/*
 * Lists downline users with nickname, join time, and a circular avatar loaded from the avatar
 * address.
 */
package com.lm.suda.home.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.component_base.helper.ImageLoaderHelper;
import com.lm.component_base.widget.CircleImageView.CircleImageView;
import com.lm.suda.R;
import com.lm.suda.new1.bean.XiaJiListBean;

import java.util.List;

public class MyXiaJiListAdapter extends BaseQuickAdapter<XiaJiListBean, BaseViewHolder> {
    public MyXiaJiListAdapter(@Nullable List<XiaJiListBean> data) {
        super(R.layout.item_my_xiaji, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, XiaJiListBean item) {
        helper.setText(R.id.tv_title,item.getNick_name())
                .setText(R.id.tv_time,item.getCreate_time());
        CircleImageView imageView =helper.getView(R.id.iv_img);
        // The avatar is loaded through the shared ImageLoaderHelper instance into the
        // CircleImageView using the adapter's context. Loading on every bind replaces any image
        // left in a recycled row.
        ImageLoaderHelper.getInstance().load(mContext,item.getAvatar(),imageView);

    }
}
