package cn.zalnovan.serviceuser.base;

import android.content.Context;
import android.view.View;

import cn.zalnovan.serviceuser.R;

/**
 * BaseDialog for the notices the background service raises over the top activity: its builder's
 * calls return this Builder, its click handlers get a BaseDialog1, and it can be made not cancelable.
 */
public class BaseDialog1 extends BaseDialog {

    public BaseDialog1(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder extends BaseDialog.Builder {

        private boolean cancelable = true;

        public Builder(Context context) {
            super(context);
        }

        @Override
        public Builder setContentView(int layoutId) {
            super.setContentView(layoutId);
            return this;
        }

        @Override
        public Builder setWidth(int width) {
            super.setWidth(width);
            return this;
        }

        @Override
        public Builder setAnimStyle(int animStyle) {
            super.setAnimStyle(animStyle);
            return this;
        }

        @Override
        public Builder setGravity(int gravity) {
            super.setGravity(gravity);
            return this;
        }

        @Override
        public Builder setText(int viewId, CharSequence text) {
            super.setText(viewId, text);
            return this;
        }

        public Builder setOnClickListener(int viewId, final OnClickListener listener) {
            super.setOnClickListener(viewId, new BaseDialog.OnClickListener() {
                @Override
                public void onClick(BaseDialog dialog, View view) {
                    listener.onClick((BaseDialog1) dialog, view);
                }
            });
            return this;
        }

        /** With false, neither the back key nor a touch outside closes the dialog. */
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        @Override
        public BaseDialog1 create() {
            BaseDialog1 dialog = new BaseDialog1(context, R.style.BaseDialogStyle);
            dialog.setCancelable(cancelable);
            create(dialog);
            return dialog;
        }
    }

    public interface OnClickListener {
        void onClick(BaseDialog1 dialog, View view);
    }
}
