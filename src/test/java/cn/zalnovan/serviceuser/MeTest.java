/*
 * Tests of the Me tab's screens, driven through the UI against the stub server, whose db, catalog
 * and upload stores each test inspects directly. A test logs in a seeded user with loginAs, opens
 * a screen through fromMeTab or start, types and taps, then waits on a toast or view text for the
 * asynchronous reply. The helpers at the end build WeChat auth replies, write one-colour PNGs,
 * answer the picture picker, read uploaded bytes back, lay out list items and call the server over
 * plain HTTP. Results are checked both on screen and in the stub's records.
 */
package cn.zalnovan.serviceuser;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.zalnovan.serviceuser.ui.BindPhoneActivity;
import cn.zalnovan.serviceuser.ui.FeedBackActivity;
import cn.zalnovan.serviceuser.ui.LoginCenterActivity;
import cn.zalnovan.serviceuser.ui.LoginPwdActivity;
import cn.zalnovan.serviceuser.ui.MyCouponActivity;
import cn.zalnovan.serviceuser.ui.MyInfoActivity;
import cn.zalnovan.serviceuser.ui.MyInvoiceActivity;
import cn.zalnovan.serviceuser.ui.MyShareActivity;
import cn.zalnovan.serviceuser.ui.SettingActivity;
import cn.zalnovan.serviceuser.ui.ShareRecordActivity;
import cn.zalnovan.serviceuser.ui.UpdatePhoneActivity;
import cn.zalnovan.serviceuser.utils.SPUtils;
import cn.zalnovan.serviceuser.wxapi.WXEntryActivity;

import com.google.gson.JsonParser;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.Catalog;
import stub.server.Db;

/** The Me tab's screens: profile and phone, WeChat, logging out, coupons, invites, feedback, customer service and invoices. */
public class MeTest extends AppTest {

    /**
     * Logins of two users the stub database is expected to hold. The second appears as the first
     * user's first invite record.
     */
    private static final String ZHANG = "13800000001";
    private static final String LI = "13800000002";

    // ---- profile, phone

    @Test
    public void profileEditWithNewAvatarShowsOnTheMeTab() throws Exception {
        loginAs(ZHANG);
        MyInfoActivity info = fromMeTab(R.id.ll_data, MyInfoActivity.class).get();
        waitFor("profile", () -> text(info, R.id.tv_nick).equals("张三"));
        // An empty nickname is rejected by a toast when save is tapped, before the real edits are
        // typed.
        type(info, R.id.tv_nick, "");
        click(info, R.id.tv_save);
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());

        type(info, R.id.tv_nick, "张小三");
        type(info, R.id.tv_sign, "爱好修理");
        click(info, R.id.tv_update_img);
        // Tapping text2 in the avatar dialog starts the picture picker for result, which pick()
        // then answers with the photo.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.text2));
        // The photo's single colour is used later to recognise the avatar by its top-left pixel.
        File photo = photo("avatar.png", 0xFF2E7D32);
        pick(info, photo);
        click(info, R.id.tv_save);
        waitForToast("修改成功");

        Db.User user = server.db.byPhone(ZHANG);
        assertEquals("张小三", user.name);
        assertEquals("爱好修理", user.elucidation);
        // The stored avatar must be a URL under the server's files/upload/ path, and its bytes
        // must equal the picked file's, so the image was uploaded unchanged.
        assertTrue(user.headimg, user.headimg.startsWith(server.url() + "files/upload/"));
        assertArrayEquals(Files.readAllBytes(photo.toPath()), served(user.headimg));

        // A fresh main activity fetches the member info again, so the Me tab shows what was just
        // saved.
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tv_tab_my);
        waitFor("new name", () -> text(main, R.id.tv_nick).equals("Hi! 张小三"));
        ImageView avatar = main.findViewById(R.id.iv_avatar);
        // The avatar loads asynchronously. colourOf gives 0 until a BitmapDrawable arrives, so the
        // wait keeps polling until the server's image is shown.
        waitFor("avatar from the server", () -> colourOf(avatar.getDrawable()) == 0xFF2E7D32);
    }

    @Test
    public void changedPhoneIsTheNewLogin() {
        loginAs(ZHANG);
        MyInfoActivity info = fromMeTab(R.id.ll_data, MyInfoActivity.class).get();
        click(info, R.id.ll_update_phone);
        // The profile starts UpdatePhoneActivity for a result with request code 0. The test then
        // starts that screen itself with the same intent.
        ShadowActivity.IntentForResult request = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(UpdatePhoneActivity.class.getName(), request.intent.getComponent().getClassName());
        assertEquals(0, request.requestCode);

        UpdatePhoneActivity update = start(UpdatePhoneActivity.class, request.intent);
        type(update, R.id.et_phone, "13800000009");
        click(update, R.id.cd_btn);
        waitForToast("验证码发送成功");
        // The SMS code is read from the stub database, which records the code it sent to each
        // phone.
        type(update, R.id.et_code, server.db.smsCode("13800000009"));
        click(update, R.id.tv_sure);
        waitForToast("修改成功");
        assertTrue(update.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(update).getResultCode());

        // The profile shows the new phone only after the OK result is handed back to it.
        shadowOf(info).receiveResult(request.intent, Activity.RESULT_OK, null);
        waitFor("new phone shown", () -> text(info, R.id.tv_phone).equals("13800000009"));

        // Clearing the token logs the app out. A fresh password login with the new phone then
        // succeeds, and the old phone no longer has a user.
        SPUtils.setParam(context(), "token", "");
        LoginPwdActivity login = start(LoginPwdActivity.class);
        login.findViewById(R.id.checkBox).performClick();
        type(login, R.id.et_phone, "13800000009");
        type(login, R.id.et_pwd, "123456");
        click(login, R.id.tv_login);
        waitForToast("登录成功");
        assertEquals(server.db.byPhone("13800000009"), server.db.byToken(token()));
        assertNull(server.db.byPhone(ZHANG));
    }

    // ---- WeChat login and binding

    @Test
    public void weChatLoginAsksForAPhoneOnceThenLogsIn() {
        LoginPwdActivity login = start(LoginPwdActivity.class);
        click(login, R.id.ll_wechat);
        // The login flow stores wechatLogin=1 before authorising, while profile binding stores 3,
        // so the stored value records which flow started the WeChat auth.
        assertEquals(1, SPUtils.getParam(context(), "wechatLogin", 0));

        // fromWeChat wraps the auth reply in an intent for WXEntryActivity. The code string
        // identifies one WeChat account on the stub server.
        WXEntryActivity entry = start(WXEntryActivity.class, fromWeChat(WXEntryActivity.class, auth("code-of-li-si")));
        // The entry screen starts the next activity only after the server replies, so the test
        // waits until any activity has been started.
        waitFor("phone binding", () -> shadowOf(entry).peekNextStartedActivity() != null);
        Intent bind = nextStarted(entry);
        assertEquals(BindPhoneActivity.class.getName(), bind.getComponent().getClassName());
        // The openid passed to the bind screen must end up on the user the phone belongs to.
        String openid = bind.getStringExtra("openid");
        assertTrue(bind.getStringExtra("headimg").startsWith(server.url()));

        BindPhoneActivity phone = start(BindPhoneActivity.class, bind);
        type(phone, R.id.et_phone, "13800000099");
        click(phone, R.id.cd_btn);
        waitForToast("验证码发送成功");
        type(phone, R.id.et_code, server.db.smsCode("13800000099"));
        click(phone, R.id.tv_sure);
        // A valid SMS code for an unregistered phone is still refused, so binding never creates an
        // account.
        waitForToast("该手机号未注册");

        type(phone, R.id.et_phone, LI);
        click(phone, R.id.cd_btn);
        waitForToast("验证码发送成功");
        type(phone, R.id.et_code, server.db.smsCode(LI));
        click(phone, R.id.tv_sure);
        waitForToast("登录成功");
        assertEquals(server.db.byPhone(LI), server.db.byToken(token()));
        assertEquals(openid, server.db.byPhone(LI).openid);

        // The same WeChat account on a logged-out app now logs straight in.
        SPUtils.setParam(context(), "token", "");
        // Resetting toasts stops waitForToast from matching the earlier login toast.
        ShadowToast.reset();
        WXEntryActivity again = start(WXEntryActivity.class, fromWeChat(WXEntryActivity.class, auth("code-of-li-si")));
        waitForToast("登录成功");
        assertEquals(server.db.byPhone(LI), server.db.byToken(token()));
        // With the openid already bound, the second auth logs in directly with no phone binding
        // step.
        assertEquals(LoginCenterActivity.class.getName(), nextStarted(again).getComponent().getClassName());
    }

    @Test
    public void weChatBindingFromTheProfile() {
        loginAs(ZHANG);
        MyInfoActivity info = fromMeTab(R.id.ll_data, MyInfoActivity.class).get();
        waitFor("profile", () -> text(info, R.id.tv_wx).equals("未绑定"));
        click(info, R.id.ll_update_wx);
        assertEquals(3, SPUtils.getParam(context(), "wechatLogin", 0));

        // A cancelled reply with no code makes the entry finish at once with a toast and leaves
        // the user's openid empty.
        SendAuth.Resp cancelled = auth(null);
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        assertTrue(start(WXEntryActivity.class, fromWeChat(WXEntryActivity.class, cancelled)).isFinishing());
        assertEquals("取消授权", ShadowToast.getTextOfLatestToast());
        assertEquals("", server.db.byPhone(ZHANG).openid);

        WXEntryActivity entry = start(WXEntryActivity.class, fromWeChat(WXEntryActivity.class, auth("code-of-zhang-san")));
        waitForToast("绑定成功");
        // After binding, the entry restarts MyInfoActivity. The test starts it from that intent to
        // see the bound status.
        Intent back = nextStarted(entry);
        assertEquals(MyInfoActivity.class.getName(), back.getComponent().getClassName());
        assertFalse(server.db.byPhone(ZHANG).openid.isEmpty());
        MyInfoActivity reopened = start(MyInfoActivity.class, back);
        waitFor("bound", () -> text(reopened, R.id.tv_wx).equals("已绑定"));
    }

    // ---- log out, delete the account

    @Test
    public void logOutAndDeleteTheAccount() throws Exception {
        loginAs(ZHANG);
        SettingActivity setting = fromMeTab(R.id.iv_setting, SettingActivity.class).get();
        click(setting, R.id.ll_loginout);
        assertEquals("确定要退出吗？", dialogText(R.id.text));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.sure));
        // The token is checked right after the confirm tap with no wait, so logging out clears it
        // without waiting for a server reply.
        assertEquals("", token());
        assertEquals(LoginCenterActivity.class.getName(), nextStarted(setting).getComponent().getClassName());
        assertTrue(setting.isFinishing());

        loginAs(ZHANG);
        // The old token is kept to show that the server stops accepting it once the account is
        // deleted.
        String old = token();
        SettingActivity again = fromMeTab(R.id.iv_setting, SettingActivity.class).get();
        click(again, R.id.tv_zx);
        assertEquals("确定要注销账号吗？", dialogText(R.id.text));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.sure));
        waitForToast("注销成功");
        assertEquals("", token());
        assertEquals(LoginCenterActivity.class.getName(), nextStarted(again).getComponent().getClassName());
        assertNull(server.db.byPhone(ZHANG));
        // The test expects reply code 100 when member_info is asked with the deleted account's
        // token.
        assertEquals(100, code("api/Member/member_info", old));
    }

    // ---- coupons

    @Test
    public void myCouponsListOrEmpty() {
        Db.User li = loginAs(LI);
        // The coupon is put straight into the stub database for the second user, with an id taken
        // from the database's counter.
        Db.Coupon coupon = new Db.Coupon();
        coupon.id = server.db.nextId();
        coupon.userId = li.id;
        coupon.title = "新人立减券";
        coupon.amount = new BigDecimal("20");
        coupon.lowAmount = new BigDecimal("100");
        coupon.start = "2026-12-01";
        coupon.end = "2026-12-31";
        server.db.coupons.add(coupon);
        MyCouponActivity mine = start(MyCouponActivity.class);
        RecyclerView list = mine.findViewById(R.id.recyclerView);
        // Waits for the list to be visible and to hold one item, since the empty state hides the
        // list.
        waitFor("coupons", () -> list.getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() == 1);
        View item = items(list).get(0);
        assertEquals("新人立减券", ((TextView) item.findViewById(R.id.tv_name)).getText().toString());
        // A lowAmount of BigDecimal("100") must be shown with two decimals, as 100.00, in the
        // threshold text.
        assertEquals("满100.00可用", ((TextView) item.findViewById(R.id.tv_xian)).getText().toString());

        loginAs(ZHANG);
        MyCouponActivity none = start(MyCouponActivity.class);
        waitFor("empty view", () -> none.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        // The first user has no coupons, so the empty view shows and the list is GONE.
        assertEquals(View.GONE, none.findViewById(R.id.recyclerView).getVisibility());
    }

    // ---- invite

    @Test
    public void inviteShowsTheLinkSharesAndListsTheRecords() throws Exception {
        loginAs(ZHANG);
        MyShareActivity share = fromMeTab(R.id.ll_share, MyShareActivity.class).get();
        // The invite text is a blurb, a newline, then a link on the server. The wait ends once
        // that second line appears.
        waitFor("invite text", () -> text(share, R.id.tv_spec).contains("\n" + server.url()));
        assertTrue(text(share, R.id.tv_spec).startsWith("邀请好友注册并下单"));
        // A friend opens the link in a browser and signs up through its form.
        String link = text(share, R.id.tv_spec).substring(text(share, R.id.tv_spec).indexOf('\n') + 1);
        // A plain GET returns the signup form. The next POST with send=1 asks for an SMS code, and
        // the last POST registers with that code and a password.
        assertTrue(browse(link, null).contains("<form"));
        browse(link, new FormBody.Builder().add("phone", "13900000099").add("send", "1").build());
        assertTrue(browse(link, new FormBody.Builder().add("phone", "13900000099")
                .add("code", server.db.smsCode("13900000099")).add("password", "abc123").build()).contains("注册成功"));
        click(share, R.id.tv_save);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Choosing ll_hy in the share sheet must dismiss the sheet.
        click(sheet.findViewById(R.id.ll_hy));
        assertFalse(sheet.isShowing());

        assertEquals("邀请记录", text(share, R.id.tv_right));
        click(share, R.id.tv_right);
        Intent next = nextStarted(share);
        assertEquals(ShareRecordActivity.class.getName(), next.getComponent().getClassName());
        ShareRecordActivity records = start(ShareRecordActivity.class, next);
        RecyclerView list = records.findViewById(R.id.recyclerView);
        // Two records are expected, in order: the seeded second user, then the phone registered
        // through the link above.
        waitFor("records", () -> list.getAdapter().getItemCount() == 2);
        View item = items(list).get(0);
        assertEquals("李四", ((TextView) item.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(LI, ((TextView) item.findViewById(R.id.tv_phone)).getText().toString());
        assertEquals("13900000099", ((TextView) items(list).get(1).findViewById(R.id.tv_phone)).getText().toString());
    }

    // ---- feedback

    @Test
    public void feedbackWithTwoPhotos() throws Exception {
        loginAs(ZHANG);
        FeedBackActivity feedback = fromMeTab(R.id.ll_feedback, FeedBackActivity.class).get();
        click(feedback, R.id.tv_commit);
        // Submitting with no question is refused by a toast before any request is sent.
        assertEquals("请输入问题", ShadowToast.getTextOfLatestToast());

        type(feedback, R.id.tv_questions, "师傅迟到了");
        type(feedback, R.id.et_suggestions, "希望准时");
        RecyclerView grid = feedback.findViewById(R.id.recyclerView);
        // Tapping the first grid cell's thumbnail starts the picture picker that pick() answers.
        click(items(grid).get(0).findViewById(R.id.iv_thumb));
        File a = photo("a.png", Color.RED);
        File b = photo("b.png", Color.BLUE);
        pick(feedback, a, b);
        // With two photos picked, the grid reports 3 items, one cell more than the photos.
        assertEquals(3, grid.getAdapter().getItemCount());
        click(feedback, R.id.tv_commit);
        waitForToast("提交成功");
        assertTrue(feedback.isFinishing());

        // The complaint is the first one in the stub catalog, and its images keep the order the
        // photos were picked in.
        Catalog.Complaint complaint = server.catalog.complaints.get(0);
        assertEquals("师傅迟到了", complaint.question);
        assertEquals("希望准时", complaint.suggest);
        assertEquals(2, complaint.images.size());
        assertArrayEquals(Files.readAllBytes(a.toPath()), served(complaint.images.get(0)));
        assertArrayEquals(Files.readAllBytes(b.toPath()), served(complaint.images.get(1)));
    }

    // ---- customer service, invoices

    @Test
    public void customerServiceDialsTheChosenPhone() {
        loginAs(ZHANG);
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tv_tab_my);
        waitFor("member info", () -> text(main, R.id.tv_nick).equals("Hi! 张三"));
        click(main, R.id.ll_custom);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The customer service dialog must sit at the bottom of the window.
        assertEquals(Gravity.BOTTOM, dialog.getWindow().getAttributes().gravity);
        assertEquals("区域客服电话：021-55550101", dialogText(R.id.tv_phone));
        assertEquals("平台监督电话：400-555-0199", dialogText(R.id.tv_phone1));
        // Tapping the second number starts ACTION_DIAL with a tel: URI, which opens the dialer
        // without placing the call, and closes the dialog.
        click(dialog.findViewById(R.id.tv_phone1));
        Intent dial = nextStarted(main);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-555-0199", dial.getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void tapsThatNeedTheProfileWaitWhileItFailsToLoad() {
        // A token the server does not know makes the member info request fail, so the Me tab asks
        // the user to log in.
        SPUtils.setParam(context(), "token", "stale");
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tv_tab_my);
        waitForToast("请先登录");
        click(main, R.id.iv_setting);
        click(main, R.id.tv_recharge);
        // null here means neither the settings tap nor the recharge tap started an activity while
        // the profile was missing.
        assertNull(nextStarted(main));
        click(main, R.id.ll_custom);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_phone1));
        // With no profile loaded there is no phone number, so dialing ends in a toast instead of
        // an intent.
        waitForToast("手机号为空");
    }

    @Test
    public void invoiceRowOpensMyInvoices() {
        loginAs(ZHANG);
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tv_tab_my);
        click(main, R.id.ll_invoice);
        Intent next = nextStarted(main);
        assertEquals(MyInvoiceActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("我的发票", text(start(MyInvoiceActivity.class, next), R.id.tv_common_title));
    }

    // ---- helpers

    private static String token() {
        // Reads the stored token, or "" when none is stored, which is how the logged-out checks
        // recognise logging out.
        return (String) SPUtils.getParam(context(), "token", "");
    }

    /**
     * Reads a view of the most recent dialog only, so call it right after the dialog opens.
     */
    private static String dialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    /** A WeChat auth reply carrying the code that stands for one WeChat account. */
    private static SendAuth.Resp auth(String code) {
        // The reply reports ERR_OK with a fixed state. A null code is passed for the cancelled
        // case, where errCode is then overwritten.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        resp.state = "test";
        return resp;
    }

    /** A small PNG of one colour, as the gallery would hold it. */
    private static File photo(String name, int colour) throws Exception {
        // A 16x16 bitmap filled with one colour, saved as PNG in the cache directory. PNG is
        // lossless, so pixel (0,0) can later be compared exactly with the colour.
        Bitmap bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        File file = new File(context().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        return file;
    }

    /** Answers the PictureSelector the activity opened with the picked (and compressed) photos. */
    private static void pick(Activity activity, File... photos) {
        // Answers the last activity started for a result, so it must follow the tap that opens the
        // picker. Every photo is marked as compressed, with its compressed path pointing at the
        // original file, so the app uploads the original bytes.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        List<LocalMedia> picked = new ArrayList<>();
        for (File photo : photos) {
            LocalMedia media = new LocalMedia();
            media.setPath(photo.getPath());
            media.setRealPath(photo.getPath());
            media.setCompressed(true);
            media.setCompressPath(photo.getPath());
            media.setMimeType("image/png");
            picked.add(media);
        }
        // The picked list is delivered with RESULT_OK in the picker's own result format.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        // Idling the main looper lets the activity handle the result before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The bytes the server holds for one of its file URLs. */
    private static byte[] served(String url) {
        // Strips the server URL plus "files/", so "<url>files/upload/x.png" becomes
        // "upload/x.png", the key the upload store uses.
        return server.upload.file(url.substring((server.url() + "files/").length()));
    }

    private static int colourOf(Drawable drawable) {
        // Any other drawable, including null, gives 0, which never equals the opaque colours used
        // in these tests.
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap().getPixel(0, 0) : 0;
    }

    /** The list's item views, laid out at a phone's size. */
    private static List<View> items(RecyclerView list) {
        // The RecyclerView creates item views only during layout, so it is laid out at 720x1280.
        // Only the items that fit in that area are returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        List<View> views = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            views.add(list.getChildAt(i));
        }
        return views;
    }

    /** The page at the URL, as a browser gets it, or posts the form there. */
    private static String browse(String url, FormBody form) throws Exception {
        // Sends a GET when form is null and a POST with the form otherwise. The body is returned
        // whatever the status.
        Request.Builder request = new Request.Builder().url(url);
        if (form != null) {
            request.post(form);
        }
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return response.body().string();
        }
    }

    /** The reply code of a request sent with the given token. */
    private static int code(String path, String token) throws Exception {
        // The token goes in a "token" header, and the integer "code" field of the JSON reply is
        // returned.
        Request request = new Request.Builder().url(server.url() + path).header("token", token).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject().get("code").getAsInt();
        }
    }
}
