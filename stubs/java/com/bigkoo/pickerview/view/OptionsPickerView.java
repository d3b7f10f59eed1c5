// Stand-in for Android-PickerView (com.bigkoo.pickerview): up to three independent option columns.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final OnOptionsSelectChangeListener changeListener;
    private final NumberPicker[] pickers = new NumberPicker[3];

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, OnOptionsSelectChangeListener changeListener,
                             int submitColor, int cancelColor, int textSizeSp) {
        super(context, submitColor, cancelColor, textSizeSp);
        this.listener = listener;
        this.changeListener = changeListener;
    }

    /** Sets the columns (items shown by toString); a null or empty list leaves its column out. */
    public void setNPicker(List<T> options1, List<T> options2, List<T> options3) {
        columns.removeAllViews();
        List<?>[] lists = {options1, options2, options3};
        for (int i = 0; i < 3; i++) {
            pickers[i] = null;
            if (lists[i] == null || lists[i].isEmpty()) continue;
            String[] names = new String[lists[i].size()];
            for (int j = 0; j < names.length; j++) names[j] = String.valueOf(lists[i].get(j));
            pickers[i] = column(names, 0);
            pickers[i].setOnValueChangedListener((picker, oldVal, newVal) -> {
                if (changeListener != null) changeListener.onOptionsSelectChanged(index(0), index(1), index(2));
            });
        }
    }

    /** Moves each column to the given index; an index the column lacks is ignored. */
    public void setSelectOptions(int option1, int option2, int option3) {
        int[] options = {option1, option2, option3};
        for (int i = 0; i < 3; i++) {
            if (pickers[i] != null && options[i] >= 0 && options[i] <= pickers[i].getMaxValue()) pickers[i].setValue(options[i]);
        }
    }

    private int index(int column) {
        return pickers[column] == null ? 0 : pickers[column].getValue();
    }

    /** Without a first column (no options) it only closes. */
    @Override
    public void returnData() {
        dismiss();
        if (listener != null && pickers[0] != null) listener.onOptionsSelect(index(0), index(1), index(2), submit);
    }
}
