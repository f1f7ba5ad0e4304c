/*
 * Lists detail images by address, one per row, and separately measures their total display height.
 * setOnHeightListener starts one Glide bitmap load for each address, scales each image's height to
 * the screen width and adds it to sumHeight. countLoaded counts finished loads and calls the
 * listener when that count equals the list size. The counters start at zero only at construction,
 * so setOnHeightListener should be called once per adapter; a second call adds to the first call's
 * totals.
 */
package cn.zalnovan.serviceuser.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.zalnovan.serviceuser.R;
import cn.zalnovan.serviceuser.utils.ScreenUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.List;

/**
 * 积分商品详情图片，整屏宽度按原图比例显示。设置 OnHeightListener 后，所有图片加载结束时
 * 报告它们按屏宽缩放后的总高度（加载失败的图片计 0）。
 */
public class IntegralShopDetailAdapter extends RecyclerView.Adapter<IntegralShopDetailAdapter.ViewHolder> {

    private Context context;
    private List<String> list;
    private OnHeightListener listener;
    /**
     * Number of measuring loads that have finished, whether they succeeded or failed.
     */
    private int loaded = 0;
    /**
     * Running total, in pixels, of the heights scaled to screen width.
     */
    private int sumHeight = 0;

    public IntegralShopDetailAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_integral_shop_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The ImageView keeps the picture's aspect ratio (adjustViewBounds), so a full-width image
        // gets its proportional height.
        Glide.with(context).setDefaultRequestOptions(new RequestOptions().error(R.mipmap.default_rect).placeholder(R.mipmap.default_rect))
                .load(list.get(position)).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView image;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_thumb);
        }
    }

    /**
     * Reports once, after every picture has loaded or failed; at once when there is none.
     */
    public interface OnHeightListener {
        void onHeight(int i);
    }

    public void setOnHeightListener(OnHeightListener listener) {
        this.listener = listener;
        if (list.size() == 0) {
            // With no images there are no loads to wait for, so the height is reported as 0
            // straight away.
            listener.onHeight(0);
            return;
        }
        // The screen width is read once, before the loads start, and every height is scaled to it.
        int width = ScreenUtils.getScreenWidth(context);
        for (int i = 0; i < list.size(); i++) {
            // Each SimpleTarget is a separate request outside the RecyclerView, so it runs even
            // for rows that have not been bound yet.
            Glide.with(context).asBitmap().load(list.get(i)).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    // Integer scaling to screen width: an 800x1200 bitmap on a 1080-pixel screen
                    // adds 1080*1200/800 = 1620.
                    sumHeight += width * resource.getHeight() / resource.getWidth();
                    countLoaded();
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    // A failed load still counts toward the total so the report is still sent, but
                    // it adds no height.
                    countLoaded();
                }
            });
        }
    }

    private void countLoaded() {
        loaded++;
        // Loads finish in any order, so the report comes from whichever load brings the count to
        // list.size().
        if (loaded == list.size()) {
            listener.onHeight(sumHeight);
        }
    }
}
