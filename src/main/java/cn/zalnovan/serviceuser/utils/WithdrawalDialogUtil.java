/*
 * Builds a fresh dialog on every showDialog call through BaseDialog's builder, spanning the screen
 * width and pinned to the bottom with its slide animation. Each option handler dismisses, then
 * reports its fixed type code; nothing is returned and nothing is kept between calls.
 */
package cn.zalnovan.serviceuser.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import cn.zalnovan.serviceuser.R;
import cn.zalnovan.serviceuser.base.BaseDialog;

/**
 * Bottom sheet for choosing where to withdraw to: 1 WeChat, 2 Alipay, 3 bank card. The dialog
 * closes before the listener hears the choice; cancel closes it without a choice.
 */
public class WithdrawalDialogUtil {

    /**
     * onTypeListener is only called when an option is tapped, so a null one fails at that tap, not
     * here.
     */
    public void showDialog(Context context, final OnTypeListener onTypeListener) {
        new BaseDialog.Builder(context)
                .setContentView(R.layout.dialog_withdrawal)
                .setWidth(ScreenUtils.getScreenWidth(context))
                .setAnimStyle(R.style.DialogBottomAnim)
                .setGravity(Gravity.BOTTOM)
                .setOnClickListener(R.id.tv_wechat, new BaseDialog.OnClickListener() {
                    @Override
                    public void onClick(BaseDialog dialog, View view) {
                        // Dismissing first means the sheet is already gone when the listener runs,
                        // whatever screen or request the listener starts.
                        dialog.dismiss();
                        onTypeListener.onType(1);
                    }
                })
                .setOnClickListener(R.id.tv_alipay, new BaseDialog.OnClickListener() {
                    @Override
                    public void onClick(BaseDialog dialog, View view) {
                        dialog.dismiss();
                        onTypeListener.onType(2);
                    }
                })
                .setOnClickListener(R.id.tv_bank, new BaseDialog.OnClickListener() {
                    @Override
                    public void onClick(BaseDialog dialog, View view) {
                        dialog.dismiss();
                        onTypeListener.onType(3);
                    }
                })
                .setOnClickListener(R.id.tv_cancel, new BaseDialog.OnClickListener() {
                    @Override
                    public void onClick(BaseDialog dialog, View view) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Callers map the code back to a channel; only the three values set above are ever passed.
     */
    public interface OnTypeListener {
        void onType(int type);
    }
}
