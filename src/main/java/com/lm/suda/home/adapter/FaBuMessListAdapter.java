/*
 * Lists message entries with time, name, and phone. Status "1" rows show mobile_show with the
 * icon_zhifu image, and all other rows show the full mobile with icon_boda. A tap on the call area
 * passes only the row position to the listener given in the constructor.
 */
package com.lm.suda.home.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.suda.R;
import com.lm.suda.new1.bean.FaBuMessListBean;

import java.util.List;

public class FaBuMessListAdapter extends BaseQuickAdapter<FaBuMessListBean, BaseViewHolder> {

    /**
     * Invoked from the call area without a null check, so the constructor needs a non-null
     * listener.
     */
    OBtnClickListener listener;

    public FaBuMessListAdapter(@Nullable List<FaBuMessListBean> data, OBtnClickListener listener) {
        super(R.layout.item_fabu_mess_list, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, FaBuMessListBean item) {
        helper.setText(R.id.tv_time, item.getCreate_time())
                .setText(R.id.tv_title, item.getName());
        ImageView imageView =helper.getView(R.id.iv_right_icon);
        TextView tvPhone = helper.getView(R.id.tv_phone);
        // Phone text and icon are both set in each branch, so a recycled row cannot mix one
        // entry's number with another entry's icon.
        if ("1".equals(item.getStatus())){
            tvPhone.setText(item.getMobile_show());
            imageView.setImageResource(R.mipmap.icon_zhifu);
        }else {
            tvPhone.setText(item.getMobile());
            imageView.setImageResource(R.mipmap.icon_boda);
        }
        // 点击拨打电话
        LinearLayout llCall = helper.getView(R.id.ll_call);
        llCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the position is passed on, so the listener must look up the entry and its
                // status in the adapter's data itself. The position is read at click time.
                listener.onItemClick(helper.getAdapterPosition());
            }
        });
    }

    public interface OBtnClickListener{
        void onItemClick(int adapterPosition);
    }
}
