/*
 * Offers a bottom share sheet that sends a link to WeChat as a webpage card, either to a chat or
 * to Moments. The constructor creates and registers the WeChat API handle once, and each
 * showDialog call builds a fresh dialog whose two share buttons assemble the same message and
 * differ only in the target scene.
 */
package cn.zalnovan.serviceuser.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;

import cn.zalnovan.serviceuser.R;
import cn.zalnovan.serviceuser.base.BaseDialog;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class ShareDialogUtils {

    /**
     * WeChat API handle created in the constructor and reused for every share request.
     */
    private IWXAPI api;
    private Context context;

    public ShareDialogUtils(Context context) {
        this.context = context;
        // The handle is created with the app id from Conacts and registered under the same id
        // before any request is sent.
        api = WXAPIFactory.createWXAPI(context, Conacts.WECHAT_APP_ID);
        api.registerApp(Conacts.WECHAT_APP_ID);
    }

    /**
     * shareUrl becomes the link of the card; the sheet spans the screen width and slides in at the
     * bottom, and the close button only dismisses it.
     */
    public void showDialog(String shareUrl){
        new BaseDialog.Builder(context)
                .setContentView(R.layout.dialog_share)
                .setWidth(ScreenUtils.getScreenWidth(context))
                .setAnimStyle(R.style.DialogBottomAnim)
                .setGravity(Gravity.BOTTOM)
                .setOnClickListener(R.id.close, new BaseDialog.OnClickListener() {
                    @Override
                    public void onClick(BaseDialog dialog,View view) {
                        dialog.dismiss();
                    }
                })
                .setOnClickListener(R.id.ll_hy, new BaseDialog.OnClickListener() {
                    @Override
                    public void onClick(BaseDialog dialog,View view) {
                        // The sheet is dismissed before the request is sent, so it is gone when
                        // WeChat takes over the screen.
                        dialog.dismiss();

                        // Builds a webpage card from the link, a fixed title and description, and
                        // the app icon as its thumbnail.
                        WXWebpageObject webpage = new WXWebpageObject();
                        webpage.webpageUrl = shareUrl;
                        WXMediaMessage msg = new WXMediaMessage(webpage);
                        msg.title = "帮忙砍价，您可获得积分，商城内免费兑换礼品";
                        msg.description = "我正在参加小帮手上门维修砍价享优惠活动，帮我补一刀吧";

                        Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon);
                        // Util.bmpToByteArray turns the decoded icon into the byte array the
                        // message carries as its thumbnail.
                        msg.thumbData = Util.bmpToByteArray(thumb, true);

                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = buildTransaction("webpage");
                        req.message = msg;
                        // WXSceneSession sends the card to a chat the user picks inside WeChat.
                        req.scene = SendMessageToWX.Req.WXSceneSession;

                        api.sendReq(req);
                    }
                })
                .setOnClickListener(R.id.ll_pyq, new BaseDialog.OnClickListener() {
                    @Override
                    public void onClick(BaseDialog dialog,View view) {
                        dialog.dismiss();

                        WXWebpageObject webpage = new WXWebpageObject();
                        webpage.webpageUrl = shareUrl;
                        WXMediaMessage msg = new WXMediaMessage(webpage);
                        msg.title = "帮忙砍价，您可获得积分，商城内免费兑换礼品";
                        msg.description = "我正在参加小帮手上门维修砍价享优惠活动，帮我补一刀吧";

                        Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon);
                        msg.thumbData = Util.bmpToByteArray(thumb, true);

                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = buildTransaction("webpage");
                        req.message = msg;
                        // WXSceneTimeline posts the same card to Moments instead of a chat.
                        req.scene = SendMessageToWX.Req.WXSceneTimeline;
                        api.sendReq(req);
                    }
                })
                .create().show();
    }

    /**
     * Tags a request with type followed by the current millisecond count, so each request gets a
     * fresh transaction id that WeChat's reply echoes back; a null type gives the bare count.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

}
