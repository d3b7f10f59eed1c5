// Stand-in for Android-PickerView (com.bigkoo.pickerview): a date/time picker with one column per
// field chosen by the type flags (year, month, day, hours, minutes, seconds), starting at now.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;
import java.util.Locale;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] UNITS = {"年", "月", "日", "时", "分", "秒"};

    private final OnTimeSelectListener listener;
    private final NumberPicker[] pickers = new NumberPicker[6];
    /** The value of each column's index 0. */
    private final int[] from;

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type) {
        super(context, DEFAULT_SUBMIT_COLOR, DEFAULT_CANCEL_COLOR, DEFAULT_TEXT_SIZE);
        this.listener = listener;
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        // Years run from ten before to ten after the current year, narrower than the library's
        // default range of 1900 to 2100.
        from = new int[]{year - 10, 1, 1, 0, 0, 0};
        int[] to = {year + 10, 12, 31, 23, 59, 59};
        for (int i = 0; i < 6; i++) {
            if (type == null || i >= type.length || !type[i]) continue;
            String[] names = new String[to[i] - from[i] + 1];
            for (int j = 0; j < names.length; j++) names[j] = String.format(Locale.US, "%02d%s", from[i] + j, UNITS[i]);
            int current = now.get(FIELDS[i]) + (i == 1 ? 1 : 0);
            pickers[i] = column(names, current - from[i]);
        }
    }

    /** Fields without a column keep the current time's (seconds without a column are 0). */
    @Override
    public void returnData() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.MILLISECOND, 0);
        if (pickers[5] == null) c.set(Calendar.SECOND, 0);
        int day = pickers[2] != null ? value(2) : c.get(Calendar.DAY_OF_MONTH);
        c.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            if (i != 2 && pickers[i] != null) c.set(FIELDS[i], value(i) - (i == 1 ? 1 : 0));
        }
        // Day columns always list 31 days, unlike the library's, which fit the chosen month; here
        // a day past the month's end is clamped, so 31 with February gives February's last day.
        c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        dismiss();
        if (listener != null) listener.onTimeSelect(c.getTime(), submit);
    }

    private int value(int column) {
        return from[column] + pickers[column].getValue();
    }
}
