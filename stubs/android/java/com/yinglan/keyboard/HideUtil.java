// Stand-in for the hide-keyboard library: init(activity) moves the activity's content into a frame
// that watches each touch; a touch that starts outside every EditText hides the soft keyboard of the
// activity's window. The touch still goes on to the views below as usual.
package com.yinglan.keyboard;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

public class HideUtil {

    public static void init(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        HideFrame frame = new HideFrame(activity);
        while (content.getChildCount() > 0) {
            View child = content.getChildAt(0);
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            content.removeViewAt(0);
            frame.addView(child, lp);
        }
        content.addView(frame, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private static class HideFrame extends FrameLayout {

        private final Activity activity;

        HideFrame(Activity activity) {
            super(activity);
            this.activity = activity;
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN
                    && !onEditText(this, (int) ev.getRawX(), (int) ev.getRawY())) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindowToken(), 0);
            }
            return false;
        }

        private static boolean onEditText(View view, int x, int y) {
            if (view.getVisibility() != VISIBLE) {
                return false;
            }
            if (view instanceof EditText) {
                int[] at = new int[2];
                view.getLocationOnScreen(at);
                return x >= at[0] && x < at[0] + view.getWidth() && y >= at[1] && y < at[1] + view.getHeight();
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    if (onEditText(group.getChildAt(i), x, y)) {
                        return true;
                    }
                }
            }
            return false;
        }
    }
}
