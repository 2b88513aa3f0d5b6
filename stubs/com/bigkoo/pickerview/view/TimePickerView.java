/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview), a UI library no registry here serves.
 * show() opens a dialog with one number column per field that setType enables, starting at the
 * set date (or now), kept within the range. Confirming reports the date to the listener; fields
 * without a column keep the start date's values. The date is kept for the next show().
 */
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;
import java.util.Locale;

public class TimePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final TimePickerBuilder options;
    private Calendar current;

    public TimePickerView(TimePickerBuilder options) {
        this.options = options;
        current = within(options.date != null ? options.date : Calendar.getInstance());
    }

    /**
     * In this stub show() builds a platform AlertDialog of NumberPicker columns, where the
     * library's TimePickerView shows its own wheel views in a popup.
     */
    public void show() {
        LinearLayout row = new LinearLayout(options.context);
        row.setGravity(Gravity.CENTER);
        NumberPicker[] pickers = new NumberPicker[FIELDS.length];
        for (int i = 0; i < FIELDS.length; i++) {
            if (!options.type[i]) continue;
            int min = i == 0 ? year(options.startDate, 1900) : (i == 1 || i == 2 ? 1 : 0);
            int max = new int[]{year(options.endDate, 2100), 12, 31, 23, 59, 59}[i];
            // Here the day column always runs from 1 to 31, and the day is cut to the month's
            // length only when confirmed; the library resizes its day wheel as the month changes.
            String[] shown = new String[max - min + 1];
            for (int v = min; v <= max; v++) {
                shown[v - min] = String.format(Locale.getDefault(), "%02d%s", v, options.labels[i]);
            }
            NumberPicker picker = new NumberPicker(options.context);
            picker.setMinValue(min);
            picker.setMaxValue(max);
            picker.setDisplayedValues(shown);
            picker.setValue(current.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            picker.setWrapSelectorWheel(options.cyclic);
            row.addView(picker);
            pickers[i] = picker;
        }
        AlertDialog dialog = new AlertDialog.Builder(options.context)
                .setTitle(options.title)
                .setView(row)
                .setNegativeButton(options.cancelText, null)
                .setPositiveButton(options.submitText, (d, which) -> {
                    current = within(picked(pickers));
                    options.listener.onTimeSelect(current.getTime(), row);
                })
                .create();
        dialog.setCanceledOnTouchOutside(options.outSideCancelable);
        dialog.show();
        if (options.cancelColor != null) {
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(options.cancelColor);
        }
        if (options.submitColor != null) {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(options.submitColor);
        }
    }

    private Calendar picked(NumberPicker[] pickers) {
        Calendar date = (Calendar) current.clone();
        int day = pickers[2] != null ? pickers[2].getValue() : date.get(Calendar.DAY_OF_MONTH);
        // Day 1 while year and month change, then the chosen day cut to the month's length.
        date.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < FIELDS.length; i++) {
            if (pickers[i] != null && i != 2) {
                date.set(FIELDS[i], pickers[i].getValue() - (i == 1 ? 1 : 0));
            }
        }
        date.set(Calendar.DAY_OF_MONTH, Math.min(day, date.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return date;
    }

    private Calendar within(Calendar date) {
        if (options.startDate != null && date.before(options.startDate)) return (Calendar) options.startDate.clone();
        if (options.endDate != null && date.after(options.endDate)) return (Calendar) options.endDate.clone();
        return (Calendar) date.clone();
    }

    private static int year(Calendar date, int otherwise) {
        return date != null ? date.get(Calendar.YEAR) : otherwise;
    }
}
