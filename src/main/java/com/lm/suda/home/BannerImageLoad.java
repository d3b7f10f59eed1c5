package com.lm.suda.home;

import android.view.View;
import android.widget.ImageView;

import com.lm.component_base.helper.ImageLoaderHelper;
import com.stx.xhb.xbanner.XBanner;

/**
 * Loads a banner page's model, an image url, into the page's ImageView.
 */
public class BannerImageLoad implements XBanner.XBannerAdapter {

    @Override
    public void loadBanner(XBanner banner, Object model, View view, int position) {
        ImageLoaderHelper.getInstance().load(banner.getContext(), (String) model, (ImageView) view);
    }
}
