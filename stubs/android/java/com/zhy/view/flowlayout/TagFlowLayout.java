// Stand-in for the flowlayout library's TagFlowLayout: a FlowLayout filled from a TagAdapter where a
// tap on a tag (its TagView frame or the adapter view in it) selects it or, when selected, clears
// it. app:max_select limits how many tags may be selected (0 or less, the default -1, means no
// limit); at the limit a tap on another tag is ignored, except that with 1 it moves the selection.
// The OnSelectListener hears each tap that changes the selection, not the adapter's preselection.
// Each adapter view is held in a TagView frame (child i of this layout); the frame is checked and
// the adapter view selected while the tag is selected, so a tag drawable can use state_checked
// (through duplicateParentState) or state_selected.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;

import cn.zalnovan.serviceuser.R;

import java.util.Set;
import java.util.TreeSet;

public class TagFlowLayout extends FlowLayout {

    private final int maxSelect;
    private final Set<Integer> selected = new TreeSet<>();
    private OnSelectListener onSelectListener;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TagFlowLayout);
        maxSelect = a.getInt(R.styleable.TagFlowLayout_max_select, -1);
        a.recycle();
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        onSelectListener = listener;
    }

    /** Rebuilds the tags from the adapter; the selection becomes the adapter's preselected positions. */
    public void setAdapter(TagAdapter<?> adapter) {
        removeAllViews();
        selected.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = viewOf(adapter, i);
            TagView frame = new TagView(getContext());
            LayoutParams lp = tag.getLayoutParams();
            if (lp instanceof MarginLayoutParams) {
                MarginLayoutParams m = (MarginLayoutParams) lp;
                MarginLayoutParams outer = new MarginLayoutParams(m);
                tag.setLayoutParams(new FrameLayout.LayoutParams(m.width, m.height));
                frame.setLayoutParams(outer);
            } else {
                frame.setLayoutParams(generateDefaultLayoutParams());
            }
            frame.addView(tag);
            addView(frame);
            final int position = i;
            View.OnClickListener toggle = v -> toggle(position);
            frame.setOnClickListener(toggle);
            tag.setOnClickListener(toggle);
        }
        for (int p : adapter.getPreCheckedList()) {
            if (p >= 0 && p < getChildCount()) {
                setChecked(p, true);
            }
        }
    }

    private <T> View viewOf(TagAdapter<T> adapter, int position) {
        return adapter.getView(this, position, adapter.getItem(position));
    }

    /** A copy of the selected positions. */
    public Set<Integer> getSelectedList() {
        return new TreeSet<>(selected);
    }

    private void toggle(int position) {
        if (selected.contains(position)) {
            setChecked(position, false);
        } else if (maxSelect == 1 && selected.size() == 1) {
            setChecked(selected.iterator().next(), false);
            setChecked(position, true);
        } else if (maxSelect > 0 && selected.size() >= maxSelect) {
            return;
        } else {
            setChecked(position, true);
        }
        if (onSelectListener != null) {
            onSelectListener.onSelected(getSelectedList());
        }
    }

    private void setChecked(int position, boolean checked) {
        if (checked) {
            selected.add(position);
        } else {
            selected.remove(position);
        }
        TagView frame = (TagView) getChildAt(position);
        frame.setChecked(checked);
        frame.getChildAt(0).setSelected(checked);
    }

    /** The frame around one tag; its checked state reaches children that duplicate their parent's state. */
    public static class TagView extends FrameLayout implements Checkable {

        private static final int[] CHECKED = {android.R.attr.state_checked};
        private boolean checked;

        public TagView(Context context) {
            super(context);
        }

        @Override
        public void setChecked(boolean checked) {
            if (this.checked != checked) {
                this.checked = checked;
                refreshDrawableState();
            }
        }

        @Override
        public boolean isChecked() {
            return checked;
        }

        @Override
        public void toggle() {
            setChecked(!checked);
        }

        @Override
        protected int[] onCreateDrawableState(int extraSpace) {
            int[] state = super.onCreateDrawableState(extraSpace + 1);
            if (checked) {
                mergeDrawableStates(state, CHECKED);
            }
            return state;
        }
    }
}
