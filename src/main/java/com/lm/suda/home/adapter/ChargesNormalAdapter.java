/*
 * Groups list adapters for three charge standards that share the row layout view_charges_item:
 * appointment car-type prices, extra agreements, and no-appointment prices split into sections.
 * The section adapter draws each header as coloured text and each content entry as a nested
 * vertical list fed by the private item adapter.
 */
package com.lm.suda.home.adapter;

import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.suda.R;
import com.lm.suda.home.entity.AppointCarTypeEntity;
import com.lm.suda.home.entity.ChargesNormalEntity;

import java.util.List;

public class ChargesNormalAdapter {


    /**
     * 约车 标准
     */
    public static class AppointAdapter extends BaseQuickAdapter<AppointCarTypeEntity.ChildBean, BaseViewHolder> {


        /**
         * Rows use view_charges_item and show a title plus a price with its unit.
         */
        public AppointAdapter(@Nullable List<AppointCarTypeEntity.ChildBean> data) {
            super(R.layout.view_charges_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, AppointCarTypeEntity.ChildBean item) {
            helper.setText(R.id.tv_left, item.getTitle());
            // Only the amount is wrapped in the red font tag. For example, money "50" with unit
            // "元/次" becomes <font color='#ff4546'>50</font>元/次, so "50" shows red and the unit
            // keeps the default colour.
            String moneyStr = "<font color='#ff4546'>" + item.getMoney() + "</font>" + item.getUnit();
            TextView textView = helper.getView(R.id.tv_center);
            // The two-argument Html.fromHtml exists only from API 24 (N), so older devices take
            // the one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                textView.setText(Html.fromHtml(moneyStr,
                        Html.FROM_HTML_MODE_COMPACT));
            } else {
                textView.setText(Html.fromHtml(moneyStr));
            }
        }
    }


    /**
     * 额外约定 标准
     */
    public static class ExtraAdapter extends BaseQuickAdapter<ChargesNormalEntity.ExtraBean, BaseViewHolder> {

        /**
         * Rows show title and description, plus a "计价标准" label on the right.
         */
        public ExtraAdapter(@Nullable List<ChargesNormalEntity.ExtraBean> data) {
            super(R.layout.view_charges_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ChargesNormalEntity.ExtraBean item) {
            helper.setText(R.id.tv_left, item.getTitle())
                    .setText(R.id.tv_center, item.getDesc())
                    .setText(R.id.tv_right, "计价标准");

            // The right-hand label is visible only when the item has a non-empty link_url. It is
            // set on every bind, so a recycled row never keeps the label from another item.
            helper.setGone(R.id.tv_right,!TextUtils.isEmpty(item.getLink_url()));

            helper.getView(R.id.tv_right).setOnClickListener(v->{

            });
        }
    }


    /**
     * 无约 标准
     */
    public static class NoAppointAdapter extends BaseSectionQuickAdapter<ChargesNoAppointEntity, BaseViewHolder> {

        public NoAppointAdapter(List<ChargesNoAppointEntity> data) {
            // BaseSectionQuickAdapter takes the content layout first and the header layout second.
            // Content entries therefore use view_recyclerview and headers use view_textview.
            super(R.layout.view_recyclerview, R.layout.view_textview, data);
        }

        @Override
        protected void convertHead(BaseViewHolder helper, ChargesNoAppointEntity item) {
            // Header entries carry only the header string, shown in colour color38a3eb.
            helper.setText(R.id.tv, item.header)
                    .setTextColor(R.id.tv, ContextCompat.getColor(mContext, R.color.color38a3eb));
        }

        @Override
        protected void convert(BaseViewHolder helper, ChargesNoAppointEntity item) {
            // Each bind gives the nested list a new layout manager and a new adapter over this
            // entry's list. A recycled row can hold a different section, so it must not keep the
            // old adapter.
            RecyclerView rvList = helper.getView(R.id.rv_list);

            rvList.setLayoutManager(new LinearLayoutManager(mContext));

            NoAppointItemAdapter adapter = new NoAppointItemAdapter(item.t);
            rvList.setAdapter(adapter);
        }
    }

    /**
     * 无约 item 标准
     */
    private static class NoAppointItemAdapter extends BaseQuickAdapter<ChargesNormalEntity.GoodsBean.ChildBean, BaseViewHolder> {


        /**
         * Used only by NoAppointAdapter for the charge items inside one section.
         */
        NoAppointItemAdapter(@Nullable List<ChargesNormalEntity.GoodsBean.ChildBean> data) {
            super(R.layout.view_charges_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ChargesNormalEntity.GoodsBean.ChildBean item) {
            helper.setText(R.id.tv_left, item.getTitle());

            // Same red-amount markup and API-level switch as AppointAdapter, so the two lists
            // render prices alike.
            String moneyStr = "<font color='#ff4546'>" + item.getMoney() + "</font>" + item.getUnit();
            TextView textView = helper.getView(R.id.tv_center);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                textView.setText(Html.fromHtml(moneyStr,
                        Html.FROM_HTML_MODE_COMPACT));
            } else {
                textView.setText(Html.fromHtml(moneyStr));
            }
        }
    }


}
