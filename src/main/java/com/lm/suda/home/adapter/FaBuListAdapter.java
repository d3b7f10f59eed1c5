/*
 * Lists a user's published entries with title, apply count, and creation time. A pay button is
 * shown only for entries whose status is "1", and tapping it passes the order number, amount, and
 * current row position to the listener supplied in the constructor.
 */
package com.lm.suda.home.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.suda.R;
import com.lm.suda.new1.bean.MyFaBuListBean;

import java.util.List;

public class FaBuListAdapter extends BaseQuickAdapter<MyFaBuListBean, BaseViewHolder> {

    /**
     * Called from the pay button with no null check, so it must be non-null whenever a status "1"
     * row can appear.
     */
    OnClickListener listener;

    public FaBuListAdapter(@Nullable List<MyFaBuListBean> data, OnClickListener listener) {
        super(R.layout.item_fabu_list, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyFaBuListBean item) {

        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_size, item.getApply_num()+"")
                .setText(R.id.tv_time, item.getCreate_time());
        TextView view = helper.getView(R.id.tv_pay);
        // Visibility is set in both branches, so a recycled row never keeps the button from a
        // different entry.
        if ("1".equals(item.getStatus())){//1待付款
            view.setVisibility(View.VISIBLE);
        }else {
            view.setVisibility(View.GONE);
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The position is read when the click happens, not when the row is bound, so it
                // stays correct after rows above it move.
                listener.payClick(item.getOrder_sn(),item.getMoney(),helper.getAdapterPosition());

            }
        });

    }

    public interface OnClickListener{
        void payClick(String order_sn, String money, int adapterPosition);
    }


}
