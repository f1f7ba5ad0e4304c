/*
 * Shows a centered confirm dialog with the given text; the close button just dismisses it, while
 * the sure button dismisses it and then notifies the caller.
 */
package cn.zalnovan.serviceuser.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import cn.zalnovan.serviceuser.R;
import cn.zalnovan.serviceuser.base.BaseDialog;

public class TextDialogUtils {

    private Context context;

    public TextDialogUtils(Context context) {
        this.context = context;
    }

    /**
     * Width is the screen width minus 200 pixels; listener is called without a null check, so it
     * must be supplied.
     */
    public void showDialog(String text, final OnSureClickListener listener){
        new BaseDialog.Builder(context)
                .setContentView(R.layout.text_dialog_layout)
                .setWidth(ScreenUtils.getScreenWidth(context) - 200)
                .setAnimStyle(R.style.DialogBottomAnim)
                .setGravity(Gravity.CENTER)
                .setText(R.id.text, text)
                .setOnClickListener(R.id.close, new BaseDialog.OnClickListener() {
                    @Override
                    public void onClick(BaseDialog dialog, View view) {
                        dialog.dismiss();
                    }
                })
                .setOnClickListener(R.id.sure, new BaseDialog.OnClickListener() {
                    @Override
                    public void onClick(BaseDialog dialog, View view) {
                        dialog.dismiss();
                        // The dialog is already dismissed when the callback runs.
                        listener.sureClick();
                    }
                })
                .create().show();
    }

    public interface OnSureClickListener {
        void sureClick();
    }
}
