/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview), a UI library no registry here serves.
 * Told the date that was confirmed in a TimePickerView.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
