/*
 * Gathers a review for a finished order and submits it through
 * ServiceCompletePresenter.confirmArrival. selectList holds a placeholder at index 0 followed by
 * picked photo paths. The adapter display, the gallery limit and the submit branch all read that
 * list. With no photos the submit goes straight out with empty images; otherwise AliyunUploadFile
 * uploads the list and the returned URL string reaches confirmArrival through the handler.
 * confirmArrivalSucc closes the screen.
 */
package cn.zalnovan.serviceuser.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnovan.serviceuser.R;
import cn.zalnovan.serviceuser.adapter.ChoiceImageAdapter;
import cn.zalnovan.serviceuser.base.BaseActivity;
import cn.zalnovan.serviceuser.mvp.presenter.ServiceCompletePresenter;
import cn.zalnovan.serviceuser.mvp.view.ServiceCompleteView;
import cn.zalnovan.serviceuser.utils.AliyunUploadFile;
import cn.zalnovan.serviceuser.utils.GlideEngine;
import cn.zalnovan.serviceuser.utils.ScreenUtils;
import cn.zalnovan.serviceuser.widget.RatingBar;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

/**
 * Confirms that a service order (String extra "orderNo") is done, with a star rank, a review and
 * up to three photos. The photos are uploaded first and their URLs sent as "images".
 */
public class ServiceCompleteActivity extends BaseActivity<ServiceCompletePresenter> implements ServiceCompleteView {
    @BindView(R.id.ratingbar)
    RatingBar ratingbar;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.recyclerView)
    RecyclerView mRv;

    private ChoiceImageAdapter adapter;
    private ArrayList<String> selectList = new ArrayList<>();
    private String orderNo = "";
    /**
     * Sent as "5" if the rating bar is never touched.
     */
    private String star = "5";

    @Override
    protected ServiceCompletePresenter initPresenter() {
        return new ServiceCompletePresenter();
    }

    @Override
    protected int setView() {
        return R.layout.activity_service_complete;
    }

    @Override
    protected void initView() {
        setTitleWithBack("确认完成", 0);
        // orderNo becomes null if the extra is missing, replacing the empty default.
        orderNo = getIntent().getStringExtra("orderNo");
        // Three columns share the screen width less 90 dp. For example, on a 1080 px screen where
        // dp2px(90) gives 270, each cell is (1080 - 270) / 3 = 270 px.
        int width = (ScreenUtils.getScreenWidth(this) - ScreenUtils.dp2px(this, 90)) / 3;
        mRv.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new ChoiceImageAdapter(this, width);
        mRv.setAdapter(adapter);
        // Placeholder entry at index 0 (the add button), so one entry means no photo.
        selectList.add("defaultimage");
        adapter.addList(selectList);
        adapter.setImageOnClickListener(new ChoiceImageAdapter.ImageOnClickListener() {
            @Override
            public void onAddClick(int pos) {
                openCallery();
            }

            @Override
            public void onCloseClick(int pos) {
                // The adapter and the list are trimmed at the same position so their entries stay
                // aligned.
                adapter.deleteList(pos);
                selectList.remove(pos);
            }
        });
        ratingbar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                // A float becomes text with a decimal part: a rating of 4 is sent as "4.0".
                star = "" + ratingCount;
            }
        });
    }

    public void openCallery() {
        // The limit is 3 - getItemCount() + 1. When getItemCount returns 1, up to 3 photos may be
        // picked; when it returns 3, just 1.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(3 - adapter.getItemCount() + 1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(true)
                .glideOverride(160, 160)
                .circleDimmedLayer(false)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            ArrayList<LocalMedia> mReturnList = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);
            if (mReturnList != null && mReturnList.size() > 0) {
                for (LocalMedia media : mReturnList) {
                    String path;
                    // A compressed copy is preferred, then a cropped one, then the original path;
                    // compress(true) above asks the picker for the compressed copy.
                    if (media.isCompressed()) {
                        path = media.getCompressPath();
                    } else if (media.isCut()) {
                        path = media.getCutPath();
                    } else {
                        path = media.getPath();
                    }
                    // New paths are appended after existing ones, and the adapter is then rebuilt
                    // from the whole list.
                    selectList.add(path);
                }
            }
            if (selectList.size() != 0) {
                adapter.clearList();
                adapter.addList(selectList);
            } else {
                Toast.makeText(this, "选择图片失败", Toast.LENGTH_LONG).show();
            }
        }
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        // The review text is required. A selectList of size 1 holds only the placeholder, so the
        // submit skips the upload and sends empty images.
        if (TextUtils.isEmpty(etContent.getText())) {
            toast("请输入评价内容");
        } else if (selectList.size() <= 1) {
            // The presenter's parameters go to the wire as order_no, content, rank, images.
            presenter.confirmArrival(this, orderNo, etContent.getText().toString(), star, "");
        } else {
            // Upload failures only show the message; nothing is submitted, and the user can press
            // submit again.
            new AliyunUploadFile(new AliyunUploadFile.AliyunUploadView() {
                @Override
                public void UploadSuccess(String url) {
                    // Message.obtain takes a pooled message; what = 1 is the only code
                    // handleMessage acts on.
                    Message msg = Message.obtain();
                    msg.what = 1;
                    msg.obj = url;
                    handler.sendMessage(msg);
                }

                @Override
                public void Uploaddefeated(String msg) {
                    toast(msg);
                }
            }).getMoreSignedUrl(this, selectList);
        }
    }

    /**
     * Submits on the main thread once the photos are uploaded.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // Reads the review text and star when the upload finishes, not when submit was
                // pressed.
                presenter.confirmArrival(ServiceCompleteActivity.this, orderNo, etContent.getText().toString(), star, (String) msg.obj);
            }
        }
    };

    @Override
    public void confirmArrivalSucc() {
        toast("评价成功");
        finish();
    }
}
