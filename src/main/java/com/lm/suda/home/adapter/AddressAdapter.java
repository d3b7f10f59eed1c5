/*
 * Binds route addresses into rows whose look depends only on their position. The first row is the
 * start point with a "发" badge, the last row is the end point with a "收" badge, and each row
 * between is a numbered stop. Delete taps on tv_delete reach the adapter's child-click listener.
 * Because styling follows position, adding or removing an item changes the role of other rows, and
 * those rows only restyle when they are bound again.
 */
package com.lm.suda.home.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.suda.R;
import com.lm.suda.home.entity.AddressItemEntity;

import java.util.List;

public class AddressAdapter extends BaseQuickAdapter<AddressItemEntity, BaseViewHolder> {


    public AddressAdapter(@Nullable List<AddressItemEntity> data) {
        super(R.layout.activity_main_address_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressItemEntity item) {

        // Position is read from the holder at bind time, so it is this row's current place in the
        // adapter. A list with a single item takes the first branch below, not the last-row
        // branch.
        int position = helper.getAdapterPosition();

        helper.addOnClickListener(R.id.tv_delete);

        // The first row shows the start badge and the line below it, and hides the stop label and
        // the delete button.
        if (position == 0) {
            helper.setGone(R.id.tv_center_dian, false)
                    .setGone(R.id.id_send, true)
                    .setGone(R.id.v_line, true)
                    .setGone(R.id.tv_delete, false)
                    .setGone(R.id.tv_shou, false)
                    .setBackgroundRes(R.id.id_send, R.drawable.home_icon_start_base)
                    .setText(R.id.id_send, "发");
        }else if(position == getItemCount() - 1){
            // Last row: end badge labelled "收", deletable like a middle row.
            helper.setGone(R.id.tv_center_dian, false)
                    .setGone(R.id.id_send, true)
                    .setGone(R.id.v_line, false)
                    .setGone(R.id.tv_delete, true)
                    .setGone(R.id.tv_shou, false)
                    .setBackgroundRes(R.id.id_send, R.drawable.home_icon_end_base)
                    .setText(R.id.id_send, "收");
        }else {
            // A middle row hides the badge and labels itself by position; for example, position 2
            // reads "收2".
            helper.setGone(R.id.tv_center_dian, false)
                    .setGone(R.id.tv_shou, true)
                    .setGone(R.id.id_send, false)
                    .setGone(R.id.v_line, true)
                    .setGone(R.id.tv_delete, true)
                    .setText(R.id.tv_shou, "收" + position);
        }

        // Rows 0 and 1 are never deletable. With two items, row 1 is also the last row, so this
        // overrides the delete button the last-row branch shows.
        if (position == 0 || position == 1) {
            helper.setGone(R.id.tv_delete, false);
        }


        // Area and address text are set on every bind, whatever the row's role.
        helper.setText(R.id.tv_start_area, item.getLocal())
                .setText(R.id.tv_start_address, item.getAddress());
    }
}
