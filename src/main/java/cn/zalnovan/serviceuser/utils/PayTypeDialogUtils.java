/*
 * Shows a bottom sheet warning that the service time is less than two hours away and that an
 * empty-order fee of the given price will be charged. It lets the user pick wallet, Alipay or
 * WeChat to pay. Apart from that text it works like PayDialogUtils. Each option's click stores its
 * code in payType and swaps the three check icons. The pay button closes the sheet and passes
 * payType to the OnPayListener, and the close button only dismisses it. payType is instance state,
 * reset to 1 on every call.
 */
package cn.zalnovan.serviceuser.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import cn.zalnovan.serviceuser.R;
import cn.zalnovan.serviceuser.base.BaseDialog;

public class PayTypeDialogUtils {

    /**
     * Set back to 1 on each showPayDialog, as the freshly inflated layout's icons show WeChat.
     */
    private int payType=1;

    public void showPayDialog(Context context,String title,String price,OnPayListener onPayListener){
        payType=1;

        View view= LayoutInflater.from(context).inflate(R.layout.dialog_pay_type,null);
        // Looked up once and captured by the option handlers, which set all three images on each
        // tap so that one shows selected.
        ImageView ivWallet=view.findViewById(R.id.iv_wallet);
        ImageView ivAli=view.findViewById(R.id.iv_alipay);
        ImageView ivWechat=view.findViewById(R.id.iv_wechat);
        new BaseDialog.Builder(context)
                .setContentView(view)// 设置总布局
                .setWidth(ScreenUtils.getScreenWidth(context))// 设置弹窗宽度
                .setHeight(ScreenUtils.getScreenHeight(context)/2)// 设置弹窗高度
                .setText(R.id.tv_title,title)//设置文本
                .setText(R.id.desc,"距离服务时间不足2小时 将支付空单费（"+price+"）元")//设置文本
                .setAnimStyle(R.style.DialogBottomAnim)//设置进出动画  底部
                .setGravity(Gravity.BOTTOM)// 设置重心
                .setOnClickListener(R.id.iv_close, new BaseDialog.OnClickListener() {//设置可点击控件的id
                    @Override
                    public void onClick(BaseDialog dialog, View view) {//onclick回调
                        dialog.dismiss();//关闭弹窗
                    }
                })
                .setOnClickListener(R.id.rel_wallet, new BaseDialog.OnClickListener() {//设置可点击控件的id
                    @Override
                    public void onClick(BaseDialog dialog, View view) {//onclick回调
                        // Wallet is 3, Alipay 2 and WeChat 1.
                        payType=3;
                        ivWallet.setImageResource(R.mipmap.icon_circle_select);
                        ivAli.setImageResource(R.mipmap.icon_circle_noselect);
                        ivWechat.setImageResource(R.mipmap.icon_circle_noselect);
                    }
                })
                .setOnClickListener(R.id.rel_alipay, new BaseDialog.OnClickListener() {//设置可点击控件的id
                    @Override
                    public void onClick(BaseDialog dialog, View view) {//onclick回调
                        payType=2;
                        ivWallet.setImageResource(R.mipmap.icon_circle_noselect);
                        ivAli.setImageResource(R.mipmap.icon_circle_select);
                        ivWechat.setImageResource(R.mipmap.icon_circle_noselect);
                    }
                })
                .setOnClickListener(R.id.rel_wechat, new BaseDialog.OnClickListener() {//设置可点击控件的id
                    @Override
                    public void onClick(BaseDialog dialog, View view) {//onclick回调
                        payType=1;
                        ivWallet.setImageResource(R.mipmap.icon_circle_noselect);
                        ivAli.setImageResource(R.mipmap.icon_circle_noselect);
                        ivWechat.setImageResource(R.mipmap.icon_circle_select);
                    }
                })
                .setOnClickListener(R.id.tv_pay, new BaseDialog.OnClickListener() {//设置可点击控件的id
                    @Override
                    public void onClick(BaseDialog dialog, View view) {//onclick回调
                        // The sheet closes first. Without any option tap, onPay gets 1.
                        dialog.dismiss();
                        onPayListener.onPay(payType);
                    }
                })
                .show();
    }

    /**
     * Its argument is the last code set before pay was tapped.
     */
    public interface OnPayListener{
        void onPay(int type);
    }
}
