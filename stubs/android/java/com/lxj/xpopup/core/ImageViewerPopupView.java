// Part of the popup library stand-in: a full-screen dialog on black that shows the tapped picture
// large (first the source view's drawable, then whatever the image loader loads for the url). A tap
// anywhere closes it.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.lxj.xpopup.interfaces.XPopupImageLoader;

public class ImageViewerPopupView {

    private final Dialog dialog;

    public ImageViewerPopupView(Context context, ImageView srcView, Object url, XPopupImageLoader imageLoader) {
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setBackgroundColor(Color.BLACK);
        if (srcView != null) {
            image.setImageDrawable(srcView.getDrawable());
        }
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(image);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        image.setOnClickListener(v -> dialog.dismiss());
        if (url != null) {
            imageLoader.loadImage(0, url, image);
        }
    }

    public ImageViewerPopupView show() {
        dialog.show();
        return this;
    }
}
