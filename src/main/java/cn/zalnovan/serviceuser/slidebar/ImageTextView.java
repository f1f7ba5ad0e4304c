/*
 * Shows an icon on the left of the text, made by BitmapUtil from the first character of the view's
 * current text.
 */
package cn.zalnovan.serviceuser.slidebar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that shows an icon built from the first character of its text on the left.
 */
public class ImageTextView extends TextView {
    Drawable drawable;
    private Bitmap bitmap;
    private String text;

    public ImageTextView(Context context) {
        super(context);
    }

    public ImageTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    /**
     * Reads the view's current text, not the text argument, so set the text first. An empty text
     * makes substring(0, 1) throw StringIndexOutOfBoundsException.
     */
    public void setIconText(Context context, String text) {
        this.bitmap = BitmapUtil.getIndustry(context, getText().toString().substring(0, 1));
        this.drawable = BitmapUtil.bitmapTodrawable(bitmap);
        this.setCompoundDrawables(drawable, null, null, null);
    }
}
