/*
 * Cycles through a private copy of the notice list with one Runnable that moves current on by one,
 * shows that title and posts itself again. The notice list, the current index and that pending
 * callback are the state the setter, the tap handler and the timer share.
 * setTextArraysAndClickListener must run before a tap can report anything or the cycle can start.
 * Both it and releaseResources cancel the pending step.
 */
package cn.zalnovan.serviceuser.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import cn.zalnovan.serviceuser.bean.HomeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * One-line notice board: shows the notice titles one after the other, switching every 3 seconds.
 * A tap reports the id and title of the notice on show.
 */
public class MarqueeTextView extends AppCompatTextView {

    private static final long INTERVAL = 3000;

    private List<HomeBean.DataBean.NoticeBean> notices = new ArrayList<>();
    private int current;
    private MarqueeTextViewClickListener listener;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // Wraps back to 0 after the last notice: with 3 notices current runs 0, 1, 2, 0. The
            // step is only posted while there are at least two notices, so the modulo never
            // divides by zero.
            current = (current + 1) % notices.size();
            showCurrent();
            // Posting itself again keeps the 3-second cycle going until removeCallbacks stops it.
            postDelayed(this, INTERVAL);
        }
    };

    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.END);
        setGravity(Gravity.CENTER_VERTICAL);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an empty list current is 0, so the check fails and nothing is reported.
                if (current < notices.size()) {
                    HomeBean.DataBean.NoticeBean notice = notices.get(current);
                    listener.onClick(notice.getId(), notice.getTitle());
                }
            }
        });
    }

    /** Replaces the notices, starts again at the first and keeps switching while there are two or more. */
    public void setTextArraysAndClickListener(List<HomeBean.DataBean.NoticeBean> list, MarqueeTextViewClickListener listener) {
        // Cancels the pending step first, so an old cycle cannot advance the new list or run
        // alongside a second one.
        removeCallbacks(next);
        this.listener = listener;
        // Works on a copy, so later changes to the caller's list do not change what is shown or
        // indexed.
        notices = list != null ? new ArrayList<>(list) : new ArrayList<HomeBean.DataBean.NoticeBean>();
        current = 0;
        showCurrent();
        if (notices.size() > 1) {
            postDelayed(next, INTERVAL);
        }
    }

    private void showCurrent() {
        setText(notices.isEmpty() ? "" : notices.get(current).getTitle());
    }

    /** Stops the switching. */
    public void releaseResources() {
        removeCallbacks(next);
    }

    public interface MarqueeTextViewClickListener {
        void onClick(int id, String title);
    }
}
