/*
 * Adapts Glide to XPopup's image loader interface. loadImage shows the image at its original size,
 * with a placeholder until it arrives, and getImageFile downloads the image into a file.
 */
package cn.zalnovan.serviceuser.utils;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import cn.zalnovan.serviceuser.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.io.File;

public class ImageLoader implements XPopupImageLoader {

    @Override
    public void loadImage(int position, @NonNull Object url, @NonNull ImageView imageView) {
        //按原图尺寸加载
        Glide.with(imageView).load(url).apply(new RequestOptions().placeholder(R.mipmap.default_rect).override(Target.SIZE_ORIGINAL)).into(imageView);
    }

    @Override
    public File getImageFile(@NonNull Context context, @NonNull Object uri) {
        try {
            // get() blocks the calling thread until the download ends. Any failure is printed, and
            // null is returned.
            return Glide.with(context).downloadOnly().load(uri).submit().get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
