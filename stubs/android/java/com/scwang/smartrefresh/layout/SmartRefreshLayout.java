// Stand-in for the SmartRefreshLayout library's layout: a frame around one scrolling child.
// Pulling down while the child is at its top and letting go past the header height calls
// autoRefresh(); pulling up at its end and letting go, or scrolling a RecyclerView child to its last
// row, calls autoLoadMore() while load-more is enabled. Both mark their state and run their listener
// at once; finishRefresh()/finishLoadMore() end them. No XML attributes are read.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.view.ScrollingView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private final int barHeight;
    private final int touchSlop;
    private final TextView header;
    private final TextView footer;
    /** The child given in the layout, and the view whose scroll position decides a pull. */
    private View content;
    private View scrollTarget;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    /**
     * Load-more starts enabled here, and setting a load-more listener leaves it as it is. In the
     * library it starts disabled, and setOnLoadMoreListener turns it on unless setEnableLoadMore
     * was called first.
     */
    private boolean enableLoadMore = true;
    private boolean refreshing;
    private boolean loading;
    private float downY;
    /** 1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int dragDirection;
    private final Runnable loadMoreAtEnd = this::autoLoadMore;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        barHeight = (int) (50 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = bar(Gravity.TOP);
        footer = bar(Gravity.BOTTOM);
    }

    private TextView bar(int gravity) {
        TextView tv = new TextView(getContext());
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(0xFF888888);
        tv.setBackgroundColor(0xFFF0F0F0);
        tv.setVisibility(GONE);
        tv.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, barHeight, gravity));
        return tv;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
        addView(header, 0);
        addView(footer);
        scrollTarget = findScrolling(content);
        if (scrollTarget == null) {
            scrollTarget = content;
        }
        if (scrollTarget instanceof RecyclerView) {
            ((RecyclerView) scrollTarget).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        removeCallbacks(loadMoreAtEnd);
                        post(loadMoreAtEnd);
                    }
                }
            });
        }
    }

    /** The child itself or the first scrolling view inside it, breadth first. */
    private static View findScrolling(View v) {
        if (v == null || v instanceof ScrollingView || v instanceof ScrollView
                || v instanceof AbsListView || v instanceof WebView) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View c = g.getChildAt(i);
                if (c instanceof ScrollingView || c instanceof ScrollView || c instanceof AbsListView || c instanceof WebView) {
                    return c;
                }
            }
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findScrolling(g.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * These setters return nothing here, while the library's return the RefreshLayout so calls can
     * be chained.
     */
    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    /** Starts a refresh as the pull gesture does: false when already busy. */
    public boolean autoRefresh() {
        if (refreshing || loading) {
            return false;
        }
        refreshing = true;
        showState();
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
        return true;
    }

    /** Starts a load-more as reaching the end does: false when disabled or already busy. */
    public boolean autoLoadMore() {
        if (!enableLoadMore || refreshing || loading) {
            return false;
        }
        loading = true;
        showState();
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
        return true;
    }

    /**
     * The header hides and the content springs back at once here. The library's finishRefresh
     * waits a short time before it ends the refresh, and then animates the header closed.
     */
    public void finishRefresh() {
        refreshing = false;
        showState();
    }

    public void finishLoadMore() {
        loading = false;
        showState();
    }

    private void showState() {
        if (content != null) {
            content.setTranslationY(refreshing ? barHeight : 0);
        }
        header.setText("正在刷新...");
        header.setVisibility(refreshing ? VISIBLE : GONE);
        footer.setText("正在加载...");
        footer.setVisibility(loading ? VISIBLE : GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragDirection = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            startDrag(ev.getY() - downY);
        }
        return dragDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                startDrag(dy);
                showPull(dy / 2);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release(dy / 2);
                break;
        }
        return true;
    }

    private void startDrag(float dy) {
        if (dragDirection != 0 || refreshing || loading || scrollTarget == null) {
            return;
        }
        if (dy > touchSlop && !scrollTarget.canScrollVertically(-1)) {
            dragDirection = 1;
        } else if (dy < -touchSlop && enableLoadMore && !scrollTarget.canScrollVertically(1)) {
            dragDirection = -1;
        }
    }

    /** Moves the child with the finger (half its distance). */
    private void showPull(float offset) {
        if (dragDirection == 1) {
            content.setTranslationY(Math.max(0, Math.min(offset, barHeight * 2)));
        } else if (dragDirection == -1) {
            content.setTranslationY(Math.min(0, Math.max(offset, -barHeight * 2)));
        }
    }

    private void release(float offset) {
        int direction = dragDirection;
        dragDirection = 0;
        if (direction == 1 && offset >= barHeight) {
            autoRefresh();
        } else if (direction == -1 && -offset >= barHeight) {
            autoLoadMore();
        } else {
            showState();
        }
    }
}
