/*
 * Wraps a PopupWindow whose settings are collected by a builder and fixed at create(). Showing it
 * can lower the alpha of the host Activity's window. The dismiss listener sets the alpha back to 1
 * however the popup closes: through dissmiss(), an outside tap or Back. The host is dimmed only
 * when the builder's context is an Activity.
 */
package com.lm.component_base.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A PopupWindow built from a view; optionally dims the host screen while it shows. A tap outside
 * or Back closes it.
 */
public class CustomPopWindow {

    private final Context context;
    private final PopupWindow popupWindow;
    private final boolean backgroundDark;
    private final float bgDarkAlpha;

    private CustomPopWindow(PopupWindowBuilder builder) {
        context = builder.context;
        backgroundDark = builder.backgroundDark;
        bgDarkAlpha = builder.bgDarkAlpha;
        // focusable true lets the popup take Back presses and input away from the host.
        popupWindow = new PopupWindow(builder.view, builder.width, builder.height, true);
        // A background drawable is set so that outside touches and Back dismiss the window; making
        // it transparent keeps the content view's own look.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        // -1 is the builder's "not set" value, which leaves the platform's default animation.
        if (builder.animationStyle != -1) {
            popupWindow.setAnimationStyle(builder.animationStyle);
        }
        popupWindow.setOnDismissListener(() -> setHostAlpha(1f));
    }

    public CustomPopWindow showAtLocation(View parent, int gravity, int x, int y) {
        if (backgroundDark) {
            // e.g. with the default 0.7, the whole host window, not just its content, drops to 70%
            // opacity until dismissal.
            setHostAlpha(bgDarkAlpha);
        }
        popupWindow.showAtLocation(parent, gravity, x, y);
        return this;
    }

    public void dissmiss() {
        popupWindow.dismiss();
    }

    private void setHostAlpha(float alpha) {
        // Other contexts, such as an application context, leave the host window untouched.
        if (context instanceof Activity) {
            Window window = ((Activity) context).getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.alpha = alpha;
            window.setAttributes(params);
        }
    }

    /**
     * Defaults: wrap-content in both directions, no dimming, a dim alpha of 0.7 and the platform
     * animation.
     */
    public static class PopupWindowBuilder {
        private final Context context;
        private View view;
        private int width = WindowManager.LayoutParams.WRAP_CONTENT;
        private int height = WindowManager.LayoutParams.WRAP_CONTENT;
        private boolean backgroundDark;
        private float bgDarkAlpha = 0.7f;
        private int animationStyle = -1;

        public PopupWindowBuilder(Context context) {
            this.context = context;
        }

        public PopupWindowBuilder setView(View view) {
            this.view = view;
            return this;
        }

        public PopupWindowBuilder enableBackgroundDark(boolean dark) {
            this.backgroundDark = dark;
            return this;
        }

        /** Alpha of the host screen while the popup shows (0..1). */
        public PopupWindowBuilder setBgDarkAlpha(float alpha) {
            this.bgDarkAlpha = alpha;
            return this;
        }

        public PopupWindowBuilder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        /**
         * Takes pixel sizes or LayoutParams constants such as MATCH_PARENT.
         */
        public PopupWindowBuilder size(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public CustomPopWindow create() {
            return new CustomPopWindow(this);
        }
    }
}
