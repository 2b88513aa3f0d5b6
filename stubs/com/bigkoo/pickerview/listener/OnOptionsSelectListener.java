/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview), a UI library no registry here serves.
 * Told the index of the item confirmed in an OptionsPickerView (one column: options2 and options3
 * are 0).
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
