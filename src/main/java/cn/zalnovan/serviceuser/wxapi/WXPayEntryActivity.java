package cn.zalnovan.serviceuser.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import cn.zalnovan.serviceuser.utils.AppManager;
import cn.zalnovan.serviceuser.utils.Conacts;
import cn.zalnovan.serviceuser.utils.SPUtils;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Receives the WeChat pay result. "pay" names the paying screen (1 ShopPlaceOrder, 2 Recharge, 3 AppointOrder,
 * 4 RepairComplete, 5/7 ServiceOrderDetail order / night fee, 6 RepairOrderDetail, 8 PlaceOrder,
 * 9 PayPriceDifference); on success it says what that screen says after a paid Alipay order and,
 * like it, closes that screen, except the order detail, which reloads by itself.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, Conacts.WECHAT_APP_ID, false);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            String msg = "支付成功";
            boolean close = true;
            switch ((Integer) SPUtils.getParam(this, "pay", 0)) {
                case 1:
                    msg = "兑换成功";
                    break;
                case 2:
                    msg = "充值成功";
                    break;
                case 3:
                    msg = "购买成功";
                    break;
                case 5:
                case 7:
                    close = false;
                    break;
                case 6:
                    msg = "取消成功";
                    break;
                case 8:
                case 9:
                    msg = "下单成功";
                    break;
            }
            Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
            // This activity is not registered with AppManager, so its top is the paying screen.
            Activity payer = AppManager.getInstance().getTopActivity();
            if (close && payer != null) {
                payer.finish();
            }
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            Toast.makeText(this, "取消支付", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this, "支付失败", Toast.LENGTH_LONG).show();
        }
        finish();
    }
}
