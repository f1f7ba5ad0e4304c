/*
 * Runs the countdown on the view's own message queue: startCD posts a runnable that takes one from
 * secondsLeft each second and reposts itself until the count reaches zero, then calls
 * removeCountDown. A secondsLeft of zero also marks the button as idle.
 */
package cn.zalnovan.serviceuser.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The "get code" button. startCD disables it and counts 60 seconds down on its face ("60s",
 * "59s", ...); at the end, or on removeCountDown, the original text comes back and it is enabled.
 */
public class CountDownButton extends AppCompatTextView {

    private static final int TOTAL_SECONDS = 60;

    private CharSequence normalText;
    private int secondsLeft;
    /**
     * Starting at 60, ticks show 59 down to 1; the tick that reaches 0 restores the button, 60
     * seconds after startCD.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            secondsLeft--;
            if (secondsLeft <= 0) {
                removeCountDown();
            } else {
                setText(secondsLeft + "s");
                postDelayed(this, 1000);
            }
        }
    };

    public CountDownButton(Context context) {
        this(context, null);
    }

    public CountDownButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public CountDownButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The default label applies only when the layout gave no text.
        if (getText().length() == 0) {
            setText("获取验证码");
        }
    }

    public void startCD() {
        // Cancelling first keeps a restart mid-count from running two ticks at once.
        removeCallbacks(tick);
        // Text is saved only when idle, so restarting mid-count does not save "42s" as the normal
        // text.
        if (secondsLeft <= 0) {
            normalText = getText();
        }
        secondsLeft = TOTAL_SECONDS;
        setEnabled(false);
        setText(secondsLeft + "s");
        postDelayed(tick, 1000);
    }

    public void removeCountDown() {
        removeCallbacks(tick);
        if (normalText != null) {
            setText(normalText);
        }
        // Zero marks idle for the next startCD.
        secondsLeft = 0;
        setEnabled(true);
    }
}
