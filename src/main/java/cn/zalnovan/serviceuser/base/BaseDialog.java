package cn.zalnovan.serviceuser.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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
 * Dialog put together by its Builder: a layout (or a ready view), its size, gravity and window
 * animation, texts and click handlers looked up by view id.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {

        protected Context context;
        private View contentView;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int animStyle;
        private int gravity = Gravity.CENTER;
        private SparseArray<OnClickListener> clickListeners = new SparseArray<>();
        private DialogInterface.OnDismissListener onDismissListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentView(int layoutId) {
            this.contentView = LayoutInflater.from(context).inflate(layoutId, null);
            return this;
        }

        /**
         * The given view itself becomes the content, so references the caller keeps to its
         * children stay valid.
         */
        public Builder setContentView(View view) {
            this.contentView = view;
            return this;
        }

        /** Width in pixels. */
        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        /** Height in pixels. */
        public Builder setHeight(int height) {
            this.height = height;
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

        public Builder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            this.onDismissListener = listener;
            return this;
        }

        public BaseDialog create() {
            return create(new BaseDialog(context, R.style.BaseDialogStyle));
        }

        /** Puts the content, click handlers and window settings on the given dialog. */
        protected BaseDialog create(final BaseDialog dialog) {
            dialog.setContentView(contentView);
            for (int i = 0; i < clickListeners.size(); i++) {
                final OnClickListener listener = clickListeners.valueAt(i);
                contentView.findViewById(clickListeners.keyAt(i)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onClick(dialog, v);
                    }
                });
            }
            if (onDismissListener != null) {
                dialog.setOnDismissListener(onDismissListener);
            }
            Window window = dialog.getWindow();
            window.setGravity(gravity);
            if (animStyle != 0) {
                window.setWindowAnimations(animStyle);
            }
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = width;
            lp.height = height;
            window.setAttributes(lp);
            return dialog;
        }

        /** Creates the dialog and shows it. */
        public BaseDialog show() {
            BaseDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }

    public interface OnClickListener {
        void onClick(BaseDialog dialog, View view);
    }
}
