/*
 * star holds the score as a float clamped to 0–5. The layout attribute, setStar and touches all go
 * through that clamp, and setStar ends in invalidate so onDraw repaints. onMeasure asks for five
 * 18 dp squares with 4 dp gaps, while starSize works out the real square from the size the parent
 * gave. onDraw and onTouchEvent both use that same size and spacing, so drawing and hit-testing
 * agree.
 */
package cn.zalnovan.serviceuser.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five squares, one per point, showing a score from 0 to 5 (fractions fill part of a square).
 * Touching or sliding over them sets a whole score of 1 to 5 and reports it, unless the bar was made
 * unclickable with setClickable(false), which makes it display only. The layout may give the
 * starting score as android:rating.
 */
public class RatingBar extends View {

    private static final int STAR_COUNT = 5;
    private static final int COLOR_ON = 0xFFFFB400;
    private static final int COLOR_OFF = 0xFFDDDDDD;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float star;
    private int defaultStarSize;
    private int starSpacing;
    private OnRatingChangeListener onRatingChangeListener;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        defaultStarSize = (int) (18 * density);
        starSpacing = (int) (4 * density);
        // Clickable by default. A later setClickable(false) is what onTouchEvent checks to become
        // display-only.
        setClickable(true);
        // The starting score comes from android:rating in the layout.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.rating});
        // Index 0 is android:rating, the only attribute requested. It reads 0 when absent, and a
        // value of 7 would become 5.
        star = Math.max(0, Math.min(STAR_COUNT, a.getFloat(0, 0)));
        // The TypedArray must be recycled once it has been read.
        a.recycle();
    }

    public void setStar(float star) {
        this.star = Math.max(0, Math.min(STAR_COUNT, star));
        invalidate();
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.onRatingChangeListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At density 2 the bar asks for 5 × 36 + 4 × 8 = 212 px of width and 36 px of height, plus
        // padding. resolveSize then honours an exact or at-most size from the parent.
        int width = getPaddingLeft() + getPaddingRight() + STAR_COUNT * defaultStarSize + (STAR_COUNT - 1) * starSpacing;
        int height = getPaddingTop() + getPaddingBottom() + defaultStarSize;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    /** Side of one star: the height available, but no more than the width allows for five. */
    private float starSize() {
        float byHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float byWidth = (getWidth() - getPaddingLeft() - getPaddingRight() - (STAR_COUNT - 1) * starSpacing) / (float) STAR_COUNT;
        // Example: 300 × 40 px with no padding gives byWidth (300 − 32) / 5 = 53.6 and byHeight
        // 40, so the square is 40. The floor of 1 keeps the size positive on a tiny view.
        return Math.max(1, Math.min(byHeight, byWidth));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = starSize();
        // Centres the row vertically when the height is larger than the square.
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (size + starSpacing);
            paint.setColor(COLOR_OFF);
            canvas.drawRect(left, top, left + size, top + size, paint);
            // The fraction of square i to fill: a score of 3.4 fills squares 0–2 wholly, 40% of
            // square 3 and none of square 4. The grey square is drawn first, so the gold part
            // covers its left side.
            float fill = Math.max(0, Math.min(1, star - i));
            if (fill > 0) {
                paint.setColor(COLOR_ON);
                canvas.drawRect(left, top, left + size * fill, top + size, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isClickable()) {
            // Not taking the down event lets the whole gesture go to other views.
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float size = starSize();
                // The pitch is one square plus one gap. Size 36 and spacing 8 give 44, so x = 50
                // maps to ceil(1.14) = 2. A touch in a gap counts toward the square on its left,
                // and x = 0 gives 0, which is raised to 1 below.
                int touched = (int) Math.ceil((event.getX() - getPaddingLeft()) / (size + starSpacing));
                touched = Math.max(1, Math.min(STAR_COUNT, touched));
                // Compares against the float score, so a shown 2.5 becomes 2 on touch. Sliding
                // within one square reports only once.
                if (touched != star) {
                    setStar(touched);
                    if (onRatingChangeListener != null) {
                        onRatingChangeListener.onRatingChange(touched);
                    }
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // performClick runs once per gesture, so click listeners and accessibility see
                    // the tap.
                    performClick();
                }
                return true;
            default:
                // Other actions, such as cancel, are still consumed.
                return true;
        }
    }

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }
}
