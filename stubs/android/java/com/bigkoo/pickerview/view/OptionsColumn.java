// Part of the picker library stand-in: one option column of OptionsPickerView, a NumberPicker whose
// value is the chosen index. Unlike a plain NumberPicker, setValue(int) from code also reports the
// change to the value-change listener, so a column set by code updates the columns linked to it.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

public class OptionsColumn extends NumberPicker {

    private OnValueChangeListener listener;

    public OptionsColumn(Context context) {
        super(context);
    }

    public OptionsColumn(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnValueChangedListener(OnValueChangeListener onValueChangedListener) {
        listener = onValueChangedListener;
        super.setOnValueChangedListener(onValueChangedListener);
    }

    @Override
    public void setValue(int value) {
        int old = getValue();
        super.setValue(value);
        if (listener != null && old != getValue()) {
            listener.onValueChange(this, old, getValue());
        }
    }

    /** Shows these texts; the chosen index stays where it was if still in range, else the last. */
    void setItems(String[] texts) {
        int keep = getValue();
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(0, texts.length - 1));
        setDisplayedValues(texts.length == 0 ? new String[]{""} : texts);
        super.setValue(Math.min(keep, getMaxValue()));
    }
}
