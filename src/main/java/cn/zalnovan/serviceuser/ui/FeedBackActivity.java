/*
 * Collects a question, a suggestion and up to three images and submits them through
 * presenter.submitComplain. selectList begins with a "defaultimage" entry, and picked image paths
 * are appended after it. When only that entry is present the complaint is sent with an empty image
 * string. Otherwise selectList is handed to AliyunUploadFile, each reported upload URL is posted
 * to handler, and handler submits it on the main thread; submitComplainSucc then shows a toast and
 * closes the screen.
 */
package cn.zalnovan.serviceuser.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnovan.serviceuser.R;
import cn.zalnovan.serviceuser.adapter.ChoiceImageAdapter;
import cn.zalnovan.serviceuser.base.BaseActivity;
import cn.zalnovan.serviceuser.mvp.presenter.FeedBackPresenter;
import cn.zalnovan.serviceuser.mvp.view.FeedBackView;
import cn.zalnovan.serviceuser.utils.AliyunUploadFile;
import cn.zalnovan.serviceuser.utils.GlideEngine;
import cn.zalnovan.serviceuser.utils.ScreenUtils;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

public class FeedBackActivity extends BaseActivity<FeedBackPresenter> implements FeedBackView {
    @BindView(R.id.recyclerView)
    RecyclerView mRv;
    @BindView(R.id.tv_questions)
    EditText tvQuestions;
    @BindView(R.id.et_suggestions)
    EditText etSuggestions;

    private ChoiceImageAdapter adapter;
    /**
     * Replaced by each picker result; only used to read paths into selectList.
     */
    private ArrayList<LocalMedia> mReturnList = new ArrayList<>();
    /**
     * Kept in the same order as the adapter's list, so onCloseClick can remove the same position
     * from both.
     */
    private ArrayList<String> selectList = new ArrayList<>();

    @Override
    protected FeedBackPresenter initPresenter() {
        return new FeedBackPresenter();
    }

    @Override
    protected void initView() {
        setTitleWithBack("建议反馈",0);

        // Screen width minus 90dp split over three columns; e.g. a 1080px screen at 3x density
        // loses 270px, leaving 810 / 3 = 270px per cell.
        int screenWidth = ScreenUtils.getScreenWidth(FeedBackActivity.this) - ScreenUtils.dp2px(FeedBackActivity.this, 90);
        int width = screenWidth/3;
        GridLayoutManager manager = new GridLayoutManager(FeedBackActivity.this,3);
        mRv.setLayoutManager(manager);
        adapter = new ChoiceImageAdapter(this,width);
        mRv.setAdapter(adapter);

        // Starting entry passed to the adapter before any image is chosen; selectList.size() of 1
        // later means no images were picked.
        selectList.add("defaultimage");
        adapter.addList(selectList);
        adapter.setImageOnClickListener(new ChoiceImageAdapter.ImageOnClickListener() {
            @Override
            public void onAddClick(int pos) {
                openCallery();
            }

            @Override
            public void onCloseClick(int pos) {
                // Both lists drop the same position so they stay aligned.
                adapter.deleteList(pos);
                selectList.remove(pos);
            }
        });
    }

    /**
     * Picker limit is 3 - itemCount + 1: an adapter count of 1 allows 3 images, a count of 3
     * allows 1.
     */
    public void openCallery() {
        PictureSelector.create(FeedBackActivity.this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(3 - adapter.getItemCount()+1)// 最大图片选择数量
                .minSelectNum(1)//最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .glideOverride(160, 160)// 列表图片加载宽高
                .circleDimmedLayer(false)// 是否圆形裁剪
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // CHOOSE_REQUEST matches forResult in openCallery.
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            mReturnList = (ArrayList) PictureSelector.obtainMultipleResult(data);
            if (mReturnList != null && mReturnList.size() > 0) {
                for (LocalMedia media : mReturnList) {
                    String path = "";
                    // Preference order is compressed path, then cropped path, then the original;
                    // with compress on and crop off the compressed path is the usual one.
                    if (media.isCompressed()) // 如果该图片启用了压缩，那就直接返回该图片压缩后的地址
                    {
                        path = media.getCompressPath();
                    } else if (media.isCut()) {
                        path = media.getCutPath();
                    } else {
                        path = media.getPath();
                    }

                    // Appended after the existing entries, so the starting entry stays at index 0.
                    selectList.add(path);
                }
            }
            // The adapter is rebuilt from the whole selectList rather than just the new picks.
            if (selectList != null && selectList.size() != 0) {
                adapter.clearList();
                adapter.addList(selectList);
            }else {
                Toast.makeText(FeedBackActivity.this,"选择图片失败",Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    protected int setView() {
        return R.layout.activity_feed_back;
    }

    @OnClick(R.id.tv_commit)
    public void onViewClicked() {
        // Both text fields are required; the first empty one gets its own toast.
        if (TextUtils.isEmpty(tvQuestions.getText())){
            Toast.makeText(FeedBackActivity.this,"请输入问题",Toast.LENGTH_LONG).show();
        }else if (TextUtils.isEmpty(etSuggestions.getText())){
            Toast.makeText(FeedBackActivity.this,"请输入建议",Toast.LENGTH_LONG).show();
        }else {
            // Only the starting entry is present, so no upload happens and the image argument is
            // empty.
            if (selectList.size() <=1){
               presenter.submitComplain(FeedBackActivity.this,tvQuestions.getText().toString(),"",etSuggestions.getText().toString());
               return;
            }
            // Success is handed to handler so the submission runs on the thread that created the
            // activity's handler.
            AliyunUploadFile.AliyunUploadView uoloadView = new AliyunUploadFile.AliyunUploadView() {
                @Override
                public void UploadSuccess(String url) {
                    Message message = Message.obtain();
                    message.what = 1;
                    message.obj = url;
                    handler.sendMessage(message);
                }

                @Override
                public void Uploaddefeated(String url) {
                    // The string passed to the failure callback is shown as is.
                    Toast.makeText(FeedBackActivity.this,url,Toast.LENGTH_LONG).show();
                }
            };
            AliyunUploadFile aliyunUploadFile = new AliyunUploadFile(uoloadView);
            // The whole selectList is passed, including the entry at index 0.
            aliyunUploadFile.getMoreSignedUrl(FeedBackActivity.this,selectList);
        }
    }

    @Override
    public void submitComplainSucc() {
        Toast.makeText(FeedBackActivity.this,"提交成功",Toast.LENGTH_LONG).show();
        finish();
    }


    /**
     * A no-argument Handler binds to the creating thread's looper, here the main thread, because
     * the field is set when the activity is constructed.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each what == 1 message submits once, so each success callback from the uploader
            // produces its own submitComplain call.
            if (msg.what ==1){
                Log.e("TAG", "url:"+msg.obj);
                presenter.submitComplain(FeedBackActivity.this,tvQuestions.getText().toString(),(String) msg.obj,etSuggestions.getText().toString());
            }
        }
    };
}
