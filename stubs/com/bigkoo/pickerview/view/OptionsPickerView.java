/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview), a UI library no registry here serves.
 * show() opens a dialog listing the items by toString(); confirming reports the chosen index to
 * the listener. The choice is kept for the next show().
 */
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {

    private final Context context;
    private final OnOptionsSelectListener listener;
    private final String title;
    private List<T> items = new ArrayList<>();
    private int selected;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title) {
        this.context = context;
        this.listener = listener;
        this.title = title;
    }

    public void setPicker(List<T> items) {
        this.items = items;
        selected = 0;
    }

    public void show() {
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = String.valueOf(items.get(i));
        }
        final int[] checked = {selected};
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setSingleChoiceItems(names, selected, (dialog, which) -> checked[0] = which)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    selected = checked[0];
                    listener.onOptionsSelect(selected, 0, 0, ((AlertDialog) dialog).getListView());
                })
                .show();
    }
}
