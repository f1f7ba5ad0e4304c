/*
 * Finds the picture view once in initView and reloads it through Glide each time updateUI hands it
 * a banner entry.
 */
package cn.zalnovan.serviceuser.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.zalnovan.serviceuser.R;
import cn.zalnovan.serviceuser.bean.HomeBean;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * One page of the home banner (layout item_banner): the banner's picture, cropped to fill.
 */
public class ImageHolderView extends Holder<HomeBean.DataBean.BannerBean> {

    private ImageView imageView;
    private Context context;

    /**
     * The context is kept for the Glide loads in updateUI.
     */
    public ImageHolderView(View itemView, Context context) {
        super(itemView);
        this.context = context;
    }

    @Override
    protected void initView(View itemView) {
        imageView = itemView.findViewById(R.id.iv_banner);
    }

    @Override
    public void updateUI(HomeBean.DataBean.BannerBean data) {
        // The default_banner image shows while the picture loads and stays if the load fails.
        Glide.with(context).setDefaultRequestOptions(new RequestOptions().centerCrop()
                .error(R.mipmap.default_banner).placeholder(R.mipmap.default_banner))
                .load(data.getImage()).into(imageView);
    }
}
