/*
 * Pages through a list of ready-made views for a banner. Each view is added to the pager when the
 * pager asks for its position and removed when the pager discards it. Taps are reported with the
 * page's position.
 */
package com.lm.suda.wiget;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class BannerPagerAdapter extends PagerAdapter {

    /**
     * Replaced by the constructor's list, which is stored by reference; after changing that list,
     * the pager needs notifyDataSetChanged.
     */
    private List<View> mObjects = new ArrayList<>();
    private OnBannerItemClick mOnBannerItemClick;

    public void setOnBannerItemClickListener(OnBannerItemClick onBannerItemClick) {
        mOnBannerItemClick = onBannerItemClick;
    }

    public BannerPagerAdapter(List<View> objects, OnBannerItemClick onBannerItemClick) {
        mObjects = objects;
        mOnBannerItemClick = onBannerItemClick;
    }

    @Override
    public int getCount() {
        return mObjects.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // Each page object is the view itself, so an identity comparison is enough.
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The same view instance is reused for its position, so it must have no parent when the
        // pager asks for it again, or addView throws.
        container.addView(mObjects.get(position));
        View v = mObjects.get(position);
        // A tap on the page reports that page's view and position.
        if (mOnBannerItemClick != null) {
            v.setOnClickListener(view -> mOnBannerItemClick.onItemClick(view, position));
        }
        return v;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /**
     * 点击事件接口
     */
    public interface OnBannerItemClick {
        void onItemClick(View view, int position);
    }
}
