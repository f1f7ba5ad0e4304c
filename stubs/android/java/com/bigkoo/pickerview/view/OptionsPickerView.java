// Stand-in for the picker library's OptionsPickerView: a bottom dialog showing the layout given to
// OptionsPickerBuilder.setLayoutRes, with up to three linked option columns. The layout must hold
// three com.bigkoo.pickerview.view.OptionsColumn views (NumberPicker subclasses) with the ids
// options1, options2 and options3 (inside the LinearLayout optionspicker). A column's value is the
// index of the chosen option: pick one with column.setValue(index) (or by scrolling it); changing
// column 1 refills column 2 from options2.get(index1), and column 2 refills column 3 from
// options3.get(index1).get(index2). Columns without data are hidden and report 0. returnData()
// reports the three values to the OnOptionsSelectListener. An option shows getPickerViewText() when
// it is an IPickerViewData, else its toString(), followed by its column's label.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import cn.zalnovan.serviceuser.R;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> {

    private final OptionsPickerBuilder options;
    private final View root;
    private final OptionsColumn[] columns = new OptionsColumn[3];
    private final Dialog dialog;
    private List<T> options1;
    private List<? extends List<T>> options2;
    private List<? extends List<? extends List<T>>> options3;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        options = builder;
        Context context = builder.context;
        root = LayoutInflater.from(context).inflate(builder.layoutRes, null);
        int[] ids = {R.id.options1, R.id.options2, R.id.options3};
        for (int i = 0; i < 3; i++) {
            OptionsColumn column = root.findViewById(ids[i]);
            columns[i] = column;
            column.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, builder.contentTextSizeSp,
                    context.getResources().getDisplayMetrics()));
            if (builder.textColorCenter != null) {
                column.setTextColor(builder.textColorCenter);
            }
            column.setWrapSelectorWheel(builder.cyclic[i]);
            column.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            final int index = i;
            column.setOnValueChangedListener((picker, oldVal, newVal) -> linkFrom(index));
        }
        if (builder.customListener != null) {
            builder.customListener.customLayout(root);
        }
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setPicker(List<T> options1Items, List<? extends List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<? extends List<T>> options2Items,
                          List<? extends List<? extends List<T>>> options3Items) {
        options1 = options1Items;
        options2 = options2Items;
        options3 = options3Items;
        fill(0, options1);
        columns[0].setValue(0);
        linkFrom(0);
    }

    /** Refills the columns after the given one from the current choices. */
    private void linkFrom(int column) {
        int i1 = columns[0].getValue();
        if (column == 0) {
            fill(1, options2 == null ? null : item(options2, i1));
        }
        if (column <= 1) {
            List<? extends List<T>> level3 = options3 == null ? null : item(options3, i1);
            fill(2, level3 == null ? null : item(level3, columns[1].getValue()));
        }
    }

    private static <E> E item(List<E> list, int index) {
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    private void fill(int column, List<?> items) {
        OptionsColumn view = columns[column];
        if (items == null && (column == 1 ? options2 == null : column == 2 && options3 == null)) {
            view.setItems(new String[0]);
            view.setVisibility(View.GONE);
            return;
        }
        if (items == null) {
            items = Collections.emptyList();
        }
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            Object o = items.get(i);
            String text = o instanceof IPickerViewData ? ((IPickerViewData) o).getPickerViewText() : String.valueOf(o);
            texts[i] = options.labels[column] == null ? text : text + options.labels[column];
        }
        view.setItems(texts);
        view.setVisibility(View.VISIBLE);
    }

    /** Reports the chosen index of each column to the OnOptionsSelectListener. */
    public void returnData() {
        if (options.selectListener != null) {
            options.selectListener.onOptionsSelect(columns[0].getValue(), columns[1].getValue(),
                    columns[2].getValue(), root);
        }
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
