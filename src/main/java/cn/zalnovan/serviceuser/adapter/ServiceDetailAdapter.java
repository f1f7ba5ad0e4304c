/*
 * Shows a vertical run of images from a list of image sources. Each image is scaled to the screen
 * width less 48dp, with its height set to keep the image's aspect ratio. Glide loads each one as a
 * bitmap, and the row's size is set only once the bitmap arrives.
 */
package cn.zalnovan.serviceuser.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.zalnovan.serviceuser.R;
import cn.zalnovan.serviceuser.utils.ScreenUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;

public class ServiceDetailAdapter extends RecyclerView.Adapter<ServiceDetailAdapter.ViewHolder> {

    private Context context;
    private List<String> list = new ArrayList<>();

    /**
     * Keeps the caller's list object, replacing the empty list from the field initializer.
     */
    public ServiceDetailAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_service_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // default_rect shows while loading and on failure. The custom target makes the sizing
        // below run before the bitmap is displayed.
        Glide.with(context).setDefaultRequestOptions(new RequestOptions().error(R.mipmap.default_rect).placeholder(R.mipmap.default_rect))
                .asBitmap()
                .load(list.get(position))
                // A target on the row's image, so binding the row again cancels its earlier request.
                .into(new BitmapImageViewTarget(holder.image) {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // Height is the width times the image's height over its width. With a
                        // 1080-pixel screen and 48dp equal to 144 pixels, the width is 936, so a
                        // 600x400 bitmap gets a height of 936 * 400 / 600 = 624.
                        float height = (ScreenUtils.getScreenWidth(context) - ScreenUtils.dp2px(context, 48.0F)) * resource.getHeight() / resource.getWidth();
                        Log.e("TAG", "height:" + height);
                        ViewGroup.LayoutParams lp = holder.image.getLayoutParams();
                        // Width is set to the same screen-based value, so every image spans the
                        // same width whatever its own size.
                        lp.width = ScreenUtils.getScreenWidth(context) - ScreenUtils.dp2px(context, 48.0F);
                        lp.height = (int) height;
                        holder.image.setImageBitmap(resource);
                    }
                });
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
}
