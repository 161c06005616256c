/*
 * Builds its content lazily: BasePickerView.show calls initDefault on the first show, which lets
 * the base create the container and dialog and then inflates the three lists and wires their taps.
 * select1 and select2 refill the later levels and keep mOption1, mOption2 and mOption3 matching
 * the checked rows; submit closes the sheet and hands the three indexes and the view given to
 * show(View) to the listener. In one-level mode mOption2 and mOption3 stay 0, and since
 * initDefault runs once, the indexes and checked rows carry over to later shows of the same
 * instance.
 */
package com.evdevex.android.lib.widget.pickerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.evdevex.android.R;
import com.evdevex.android.lib.widget.pickerview.view.BasePickerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Picker of one option, or of three linked options (e.g. province, city, district), each level a
 * list. Choosing in a level refills the levels after it; a tap in the last level, or the confirm
 * button, reports the chosen indexes. Each level starts at its first entry.
 */
public class OptionsPickerView extends BasePickerView {

    /**
     * Level 2 is indexed by the level-1 index and level 3 by [level-1][level-2] index, e.g.
     * mOptions3.get(province).get(city) is that city's district list.
     */
    private final List<String> mOptions1;
    private final List<List<String>> mOptions2;
    private final List<List<List<String>>> mOptions3;
    /**
     * May be null; submit then only closes the sheet.
     */
    private final OnOptionsSelectListener mListener;

    private ListView mList1;
    private ListView mList2;
    private ListView mList3;
    /**
     * Chosen indexes, all 0 until a row is picked.
     */
    private int mOption1;
    private int mOption2;
    private int mOption3;
    /**
     * Null when show() is called instead of show(View).
     */
    private View mClickView;

    /**
     * options2 and options3 are null for a one-level picker.
     */
    public OptionsPickerView(Context context, List<String> options1, List<List<String>> options2,
                             List<List<List<String>>> options3, OnOptionsSelectListener listener) {
        super(context);
        mOptions1 = options1;
        mOptions2 = options2;
        mOptions3 = options3;
        mListener = listener;
    }

    /**
     * v is handed back to the listener.
     */
    public void show(View v) {
        mClickView = v;
        show();
    }

    @Override
    public void initDefault() {
        // The order matters: initViews creates contentContainer, init builds the dialog around it,
        // initEvents needs that dialog, and the inflate below needs contentContainer.
        super.initDefault();
        initViews();
        init();
        initEvents();

        // With a non-null parent the layout is attached directly to contentContainer.
        View view = LayoutInflater.from(context).inflate(R.layout.picker_options, contentContainer);
        mList1 = (ListView) view.findViewById(R.id.picker_options1);
        mList2 = (ListView) view.findViewById(R.id.picker_options2);
        mList3 = (ListView) view.findViewById(R.id.picker_options3);
        view.findViewById(R.id.picker_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.picker_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });

        // In one-level mode only this list gets an adapter.
        setItems(mList1, mOptions1);
        // Three-level mode also needs mOptions3, because select2 reads it.
        if (mOptions2 != null) {
            mList2.setVisibility(View.VISIBLE);
            mList3.setVisibility(View.VISIBLE);
            // Fills level 2 from the first level-1 entry and, through select2, level 3 from the
            // first city.
            select1(0);
        }

        mList1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Set here too because one-level mode never calls select1.
                mOption1 = position;
                if (mOptions2 == null) {
                    // In one-level mode a single tap picks and closes.
                    submit();
                } else {
                    select1(position);
                }
            }
        });
        mList2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                select2(position);
            }
        });
        mList3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap in the last level reports it together with the current first and second
                // levels.
                mOption3 = position;
                submit();
            }
        });
    }

    /**
     * 选中第一级，第二、三级回到首项
     */
    private void select1(int position) {
        mOption1 = position;
        // A level-1 entry beyond options2 gives an empty second level.
        setItems(mList2, position < mOptions2.size() ? mOptions2.get(position) : null);
        // Resetting level 2 to its first entry also refills level 3.
        select2(0);
    }

    /**
     * 选中第二级，第三级回到首项
     */
    private void select2(int position) {
        mOption2 = position;
        mList2.setItemChecked(position, true);
        // Each lookup is bounds-checked, so a missing inner list gives an empty third level; the
        // confirm button then reports mOption3 as 0 though that level has no entry.
        List<List<String>> cities = mOption1 < mOptions3.size() ? mOptions3.get(mOption1) : null;
        setItems(mList3, cities != null && position < cities.size() ? cities.get(position) : null);
        // The row check is already reset by setItems, so only the index needs resetting.
        mOption3 = 0;
    }

    private void setItems(ListView list, List<String> items) {
        // Single-choice rows; a null list is shown as an empty one.
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice,
                items == null ? new ArrayList<String>() : items));
        // Checks the first row even when the list is empty.
        list.setItemChecked(0, true);
    }

    private void submit() {
        // The sheet closes before the listener runs.
        dismiss();
        if (mListener != null) {
            mListener.onOptionsSelect(mOption1, mOption2, mOption3, mClickView);
        }
    }

    public interface OnOptionsSelectListener {
        /**
         * The three indexes are positions in options1, options2.get(options1) and
         * options3.get(options1).get(option2).
         */
        void onOptionsSelect(int options1, int option2, int options3, View v);
    }
}
