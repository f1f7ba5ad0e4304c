/*
 * Lets the user view and edit their profile (avatar, nickname, signature) and links to changing
 * the phone and binding a WeChat account. initView builds a bottom sheet for choosing camera or
 * gallery, registers the WeChat API and asks the presenter for member info. That info comes back
 * through getUserInfo to fill the views and headImg. A picked image is kept as a local path in
 * selectList. On save it is uploaded first, and the upload callback posts the result through
 * handler, which calls editInfo. After a successful edit, or a return from the phone screen,
 * member info is reloaded.
 */
package cn.zalnovan.serviceuser.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnovan.serviceuser.R;
import cn.zalnovan.serviceuser.base.BaseActivity;
import cn.zalnovan.serviceuser.base.BaseDialog;
import cn.zalnovan.serviceuser.bean.UserInfoBean;
import cn.zalnovan.serviceuser.mvp.presenter.MyInfoPresenter;
import cn.zalnovan.serviceuser.mvp.view.MyInfoView;
import cn.zalnovan.serviceuser.utils.AliyunUploadFile;
import cn.zalnovan.serviceuser.utils.Conacts;
import cn.zalnovan.serviceuser.utils.GlideEngine;
import cn.zalnovan.serviceuser.utils.SPUtils;
import cn.zalnovan.serviceuser.utils.ScreenUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;

public class MyInfoActivity extends BaseActivity<MyInfoPresenter> implements MyInfoView {
    @BindView(R.id.tv_nick)
    EditText tvNick;
    @BindView(R.id.tv_sign)
    EditText tvSign;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_wx)
    TextView tvWx;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    private BaseDialog avatarDialog;
    private IWXAPI api;
    /**
     * Avatar value sent on save. It is set from member info and then replaced by the upload
     * result; when no new image is picked, an empty value blocks saving.
     */
    private String headImg = "";
    //返回的图片集合
    private ArrayList<LocalMedia> mReturnList = new ArrayList<>();
    //上传用的list
    private ArrayList<String> selectList = new ArrayList<>();
    /**
     * Delivers the upload result on the looper of the thread that created the activity. Message
     * what 1 carries the uploaded value, which becomes headImg and is saved with the current
     * nickname and signature text.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            /*
             * 收到handler后的处理；
             */
            if (msg.what == 1) {
                headImg = (String) msg.obj;
                presenter.editInfo(headImg, tvNick.getText().toString(), tvSign.getText().toString());
            }
        }
    };

    @Override
    protected MyInfoPresenter initPresenter() {
        return new MyInfoPresenter(this);
    }

    @Override
    protected void initView() {
        setTitleWithBack("个人信息", 0);
        // Bottom-anchored dialog at full screen width; text1 opens the camera and text2 the
        // gallery, and each dismisses the dialog first.
        avatarDialog = new BaseDialog.Builder(this).setContentView(R.layout.avatar_dialog_layout)
                .setWidth(ScreenUtils.getScreenWidth(this))
                .setAnimStyle(R.style.DialogBottomAnim)
                .setGravity(Gravity.BOTTOM)
                .setOnClickListener(R.id.text1, new BaseDialog.OnClickListener() {
                    @Override
                    public void onClick(BaseDialog dialog, View view) {
                        dialog.dismiss();
                        openCamera();
                    }
                })
                .setOnClickListener(R.id.text2, new BaseDialog.OnClickListener() {
                    @Override
                    public void onClick(BaseDialog dialog, View view) {
                        dialog.dismiss();
                        openCallery();
                    }
                })
                .create();
        // Created and registered here because the ll_update_wx branch sends its authorization
        // request through this instance.
        api = WXAPIFactory.createWXAPI(this, Conacts.WECHAT_APP_ID, true);
        api.registerApp(Conacts.WECHAT_APP_ID);
        presenter.memberInfo();
    }

    @Override
    protected int setView() {
        return R.layout.activity_my_info;
    }

    @OnClick({R.id.tv_update_img, R.id.ll_update_phone, R.id.ll_update_wx, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_update_img:
                avatarDialog.show();
                break;
            case R.id.ll_update_phone:
                // Request code 0 is matched in onActivityResult, which reloads member info
                // whatever result the phone screen returns.
                startActivityForResult(new Intent(this, UpdatePhoneActivity.class), 0);
                break;
            case R.id.ll_update_wx:
                // Stores wechatLogin as 3 in preferences before sending the authorization request,
                // whose scope asks for user info.
                SPUtils.setParam(this, "wechatLogin", 3);
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "test";
                api.sendReq(req);
                break;
            case R.id.tv_save:
                // Save order: the nickname is required first. A newly picked image is uploaded and
                // saved from the handler; otherwise an existing headImg is required and saved
                // directly.
                if (TextUtils.isEmpty(tvNick.getText())) {
                    toast("昵称不能为空");
                } else if (selectList.size() > 0) {
                    AliyunUploadFile aliyunUploadFile = new AliyunUploadFile(new AliyunUploadFile.AliyunUploadView() {
                        @Override
                        public void UploadSuccess(String obj) {
                            // Message.obtain takes a pooled message; what 1 is the only code
                            // handleMessage acts on.
                            Message message = Message.obtain();
                            //可以分别为Message指定message.what和message.obj属性
                            message.what = 1;
                            message.obj = obj;
                            handler.sendMessage(message);
                        }

                        @Override
                        public void Uploaddefeated(String s) {
                            // On a failed upload only the message is shown and nothing is saved.
                            toast(s);
                        }
                    });
                    // Only the first path is uploaded, matching the single-selection picker.
                    aliyunUploadFile.getSignedUrl(this, selectList.get(0));
                } else if (TextUtils.isEmpty(headImg)) {
                    toast("头像不能为空");
                } else {
                    presenter.editInfo(headImg, tvNick.getText().toString(), tvSign.getText().toString());
                }
                break;
        }
    }

    /**
     * 从相册获取
     */
    public void openCallery() {
        // 进入相册
        PictureSelector.create(this)
                .openGallery(PictureConfig.TYPE_IMAGE)
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(3)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)
                .isPreviewImage(true)// 是否可预览图片
                .isCamera(false)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .isEnableCrop(false)// 是否裁剪
                .isCompress(true)// 是否压缩
                .circleDimmedLayer(false)// 是否圆形裁剪
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .forResult(PictureConfig.CHOOSE_REQUEST); //结果回调onActivityResult code
    }

    /**
     * 相机拍摄获取
     */
    public void openCamera() {
        // Same options as the gallery picker but opens the camera. Both report under
        // PictureConfig.CHOOSE_REQUEST, so one result branch handles either source.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(3)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)
                .isPreviewImage(true)// 是否可预览图片
                .isCamera(false)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .isEnableCrop(false)// 是否裁剪
                .isCompress(true)// 是否压缩
                .circleDimmedLayer(false)// 是否圆形裁剪
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .forResult(PictureConfig.CHOOSE_REQUEST); //结果回调onActivityResult code
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                // Reloads member info so a phone number changed on that screen is shown.
                presenter.memberInfo();
                break;
            case PictureConfig.CHOOSE_REQUEST:
                // A cancelled picker keeps the previous pick.
                if (resultCode != RESULT_OK) {
                    break;
                }
                // 图片、视频、音频选择结果回调
                mReturnList = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);
                // Drops any earlier pick, so selectList holds only the latest choice.
                if (selectList.size() > 0) {
                    selectList.clear();
                }
                if (mReturnList != null && mReturnList.size() > 0) {
                    for (LocalMedia localMedia : mReturnList) {
                        String path;
                        // 1.media.getPath(); 为原图path
                        // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                        // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                        // 如果裁剪并压缩了，已取压缩路径为准，因为是先裁剪后压缩的
                        if (localMedia.isCompressed()) {
                            path = localMedia.getCompressPath();
                        } else if (localMedia.isCut()) {
                            path = localMedia.getCutPath();
                        } else {
                            // 原图地址
                            path = localMedia.getRealPath();
                        }
                        selectList.add(path);
                    }
                }
                // selectList is still empty when the picker returned no media, which shows a
                // failure toast instead of a preview.
                if (selectList != null && selectList.size() != 0) {
                    // Previews the local file in the avatar view; headImg is not changed until the
                    // upload succeeds on save.
                    Glide.with(this).setDefaultRequestOptions(new RequestOptions()
                            .centerCrop()
                            .error(R.mipmap.default_avatar)
                            .placeholder(R.mipmap.default_avatar))
                            .load(new File(selectList.get(0)))
                            .into(ivAvatar);
                } else {
                    Toast.makeText(MyInfoActivity.this, "选择图片失败", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    @Override
    public void getUserInfo(UserInfoBean bean) {
        // Resets headImg to the server value, so a reload replaces any earlier upload result held
        // here.
        headImg = bean.getData().getHeadimg();
        Glide.with(this).setDefaultRequestOptions(new RequestOptions()
                .centerCrop()
                .error(R.mipmap.default_avatar)
                .placeholder(R.mipmap.default_avatar)).load(bean.getData().getHeadimg()).into(ivAvatar);
        tvNick.setText(bean.getData().getName());
        tvSign.setText(bean.getData().getElucidation());
        tvPhone.setText(bean.getData().getPhone());
        // An empty openid shows the account as unbound; any openid shows it as bound, each with
        // its own text colour.
        if(TextUtils.isEmpty(bean.getData().getOpenid())) {
            tvWx.setText("未绑定");
            tvWx.setTextColor(Color.parseColor("#999999"));
        }else{
            tvWx.setText("已绑定");
            tvWx.setTextColor(Color.parseColor("#FF1128"));
        }
    }

    @Override
    public void editInfoSucc() {
        toast("修改成功");
        // Reloads the profile so the fields show what the server now holds.
        presenter.memberInfo();
    }
}
