package cn.zalnovan.serviceuser.base;

import android.app.Dialog;
import android.content.Context;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.zalnovan.serviceuser.R;

/**
 * The same builder dialog as BaseDialog, for the notices the background service raises over the
 * top activity; it can also be made not cancelable.
 */
public class BaseDialog1 extends Dialog {

    public BaseDialog1(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {

        private Context context;
        private View contentView;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int animStyle;
        private int gravity = Gravity.CENTER;
        private SparseArray<OnClickListener> clickListeners = new SparseArray<>();
        private boolean cancelable = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentView(int layoutId) {
            this.contentView = LayoutInflater.from(context).inflate(layoutId, null);
            return this;
        }

        /** Width in pixels. */
        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setAnimStyle(int animStyle) {
            this.animStyle = animStyle;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        /** Sets the text of the TextView with this id in the content view at once. */
        public Builder setText(int viewId, CharSequence text) {
            ((TextView) contentView.findViewById(viewId)).setText(text);
            return this;
        }

        public Builder setOnClickListener(int viewId, OnClickListener listener) {
            clickListeners.put(viewId, listener);
            return this;
        }

        /** With false, neither the back key nor a touch outside closes the dialog. */
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public BaseDialog1 create() {
            final BaseDialog1 dialog = new BaseDialog1(context, R.style.BaseDialogStyle);
            dialog.setContentView(contentView);
            dialog.setCancelable(cancelable);
            for (int i = 0; i < clickListeners.size(); i++) {
                final OnClickListener listener = clickListeners.valueAt(i);
                contentView.findViewById(clickListeners.keyAt(i)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onClick(dialog, v);
                    }
                });
            }
            Window window = dialog.getWindow();
            window.setGravity(gravity);
            if (animStyle != 0) {
                window.setWindowAnimations(animStyle);
            }
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = width;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            return dialog;
        }

        /** Creates the dialog and shows it. */
        public BaseDialog1 show() {
            BaseDialog1 dialog = create();
            dialog.show();
            return dialog;
        }
    }

    public interface OnClickListener {
        void onClick(BaseDialog1 dialog, View view);
    }
}
