// Stand-in for the XTabLayout library (com.androidkun.xtablayout): the design library's TabLayout
// under the name the app uses. Tab, OnTabSelectedListener, newTab, addTab, setupWithViewPager...
// are TabLayout's own.
package com.androidkun.xtablayout;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;

public class XTabLayout extends TabLayout {

    public XTabLayout(Context context) {
        super(context);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Selects the given tab of this layout (TabLayout keeps its own selectTab package-private).
     */
    public void selectTab(Tab tab) {
        if (tab != null) tab.select();
    }
}
