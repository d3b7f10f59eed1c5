/*
 * Shows a list of images, each item being an image address string loaded into the row's iv_img
 * view.
 */
package com.lm.suda.home.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.component_base.helper.ImageLoaderHelper;
import com.lm.suda.R;

import java.util.List;

public class ZhiPinDetailsImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ZhiPinDetailsImgAdapter(@Nullable List<String> data) {
        super(R.layout.item_zhipin_details_img, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

            ImageView imageView = helper.getView(R.id.iv_img);
            // Loading runs on every bind through the shared ImageLoaderHelper instance, which
            // replaces any image a recycled row still holds.
            ImageLoaderHelper.getInstance().load(mContext, item, imageView);

    }
}
