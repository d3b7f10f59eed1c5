/*
 * Builds the bar's three children in code instead of inflating a layout: a back image on the left,
 * a single-line centre title and a tappable right text. Once the children are in place, the
 * constructor reads the XML attributes to fill the two texts. Every tap goes through notifyClick,
 * which forwards to the one listener set by setListener. All sizes come from dp, so they scale
 * with screen density.
 */
package com.lm.suda.titlebar.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lm.suda.R;

/**
 * Title bar: back arrow on the left, title in the centre (attribute centerText) and an optional
 * text button on the right (attribute rightText). Taps reach the OnTitleBarListener with action
 * ACTION_LEFT_BUTTON (2) or ACTION_RIGHT_TEXT (3, extra = the right text).
 */
public class CommonTitleBar extends FrameLayout {

    public static final int ACTION_LEFT_BUTTON = 2;
    public static final int ACTION_RIGHT_TEXT = 3;

    private final TextView centerText;
    private final TextView rightText;
    private OnTitleBarListener listener;

    /**
     * This constructor passes null attrs, so no XML attributes are read.
     */
    public CommonTitleBar(Context context) {
        this(context, null);
    }

    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The 48dp value serves three purposes: the bar's minimum height, the square size of the
        // back button and the height of the right text. At density 2.0 it is 96 px.
        int barHeight = dp(48);
        setMinimumHeight(barHeight);

        ImageView back = new AppCompatImageView(context);
        back.setImageResource(R.drawable.abc_ic_ab_back_material);
        back.setScaleType(ImageView.ScaleType.CENTER);
        back.setOnClickListener(v -> notifyClick(v, ACTION_LEFT_BUTTON, null));
        addView(back, new LayoutParams(barHeight, barHeight, Gravity.START | Gravity.CENTER_VERTICAL));

        centerText = newText(context, 18);
        centerText.setGravity(Gravity.CENTER);
        LayoutParams centerParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        // Equal 64dp margins on both sides keep the title centred on the bar and clear of the 48dp
        // back button.
        centerParams.leftMargin = centerParams.rightMargin = dp(64);
        addView(centerText, centerParams);

        rightText = newText(context, 15);
        rightText.setPadding(dp(15), 0, dp(15), 0);
        rightText.setGravity(Gravity.CENTER);
        // The extra is the right text as it reads at tap time.
        rightText.setOnClickListener(v -> notifyClick(v, ACTION_RIGHT_TEXT, rightText.getText().toString()));
        addView(rightText, new LayoutParams(LayoutParams.WRAP_CONTENT, barHeight, Gravity.END | Gravity.CENTER_VERTICAL));

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleBar);
        centerText.setText(a.getString(R.styleable.CommonTitleBar_centerText));
        String right = a.getString(R.styleable.CommonTitleBar_rightText);
        // The right text is copied into a local before recycle, because a TypedArray must not be
        // read after it is recycled.
        a.recycle();
        rightText.setText(right);
        // A missing or empty rightText makes the view GONE, so it takes no space and cannot be
        // tapped.
        rightText.setVisibility(TextUtils.isEmpty(right) ? GONE : VISIBLE);
    }

    private TextView newText(Context context, int sp) {
        TextView tv = new TextView(context);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(0xFF333333);
        tv.setSingleLine(true);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        return tv;
    }

    private int dp(int value) {
        // Rounds to the nearest pixel. For example, 15dp at density 1.5 is 22.5, which becomes 23
        // px.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private void notifyClick(View v, int action, String extra) {
        // Taps that happen before setListener is called are dropped.
        if (listener != null) listener.onClicked(v, action, extra);
    }

    public void setListener(OnTitleBarListener listener) {
        this.listener = listener;
    }

    /**
     * Exposed so a screen can change the title after inflation, as WebViewActivity does with the
     * page title.
     */
    public TextView getCenterTextView() {
        return centerText;
    }

    public interface OnTitleBarListener {
        void onClicked(View v, int action, String extra);
    }
}
