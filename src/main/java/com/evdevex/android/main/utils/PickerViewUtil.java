/*
 * Each method builds a new picker from the lib.widget.pickerview package out of the given lists or
 * time type and shows it against the anchor in the same call, keeping no reference to it
 * afterwards.
 */
package com.evdevex.android.main.utils;

import android.app.Activity;
import android.widget.TextView;

import com.evdevex.android.lib.widget.pickerview.OptionsPickerView;
import com.evdevex.android.lib.widget.pickerview.TimePickerView;

import java.util.List;

/**
 * Shows the pickers of lib.widget.pickerview. The anchor is handed back to the listener as its
 * View; the listener sets the anchor's text itself.
 */
public class PickerViewUtil {

    /**
     * 单列选择器
     */
    public static void showPickerView(Activity activity, TextView anchor, List<String> items,
                                      OptionsPickerView.OnOptionsSelectListener listener) {
        // The second and third option lists are passed as null for the one-column form.
        new OptionsPickerView(activity, items, null, null, listener).show(anchor);
    }

    /**
     * 三级联动选择器（省、市、区）
     */
    public static void showPickerView(Activity activity, TextView anchor, List<String> options1,
                                      List<List<String>> options2, List<List<List<String>>> options3,
                                      OptionsPickerView.OnOptionsSelectListener listener) {
        // The three option lists go to the picker unchanged and in the order received.
        new OptionsPickerView(activity, options1, options2, options3, listener).show(anchor);
    }

    /**
     * Same as the one-column showPickerView.
     */
    public static void showPickerViewText(Activity activity, TextView anchor, List<String> items,
                                          OptionsPickerView.OnOptionsSelectListener listener) {
        showPickerView(activity, anchor, items, listener);
    }

    /**
     * 日期选择器；cyclic: 滚到头后是否循环
     */
    public static void showTimePickerViewYearMonth(Activity activity, TextView anchor, String title, boolean cyclic,
                                                   TimePickerView.Type type,
                                                   TimePickerView.OnTimeSelectListener listener) {
        // TimePickerView takes type before title, the reverse of this method's parameter order;
        // cyclic is passed straight through.
        new TimePickerView(activity, type, title, cyclic, listener).show(anchor);
    }
}
