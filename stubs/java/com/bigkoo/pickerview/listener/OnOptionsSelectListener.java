// Stand-in for Android-PickerView (com.bigkoo.pickerview): called by the submit button with the
// chosen index of each column (0 for a missing column).
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
