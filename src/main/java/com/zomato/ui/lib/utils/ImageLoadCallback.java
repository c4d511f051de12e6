/*
 * Puts a bitmap from the image loader into one image view with a chosen scale type. Only a
 * successful load does anything; the start and failure callbacks are empty, so after a failed load
 * the view keeps whatever it already shows.
 */
package com.zomato.ui.lib.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.zomato.zimageloader.ZImageLoader;

import java.util.List;

public final class ImageLoadCallback implements ZImageLoader.ImageLoadCallback {
    public final ImageView.ScaleType scaleType;
    public final ImageView imageView;

    public ImageLoadCallback(ImageView.ScaleType scaleType, ImageView imageView) {
        this.scaleType = scaleType;
        this.imageView = imageView;
    }

    @Override
    public final void onLoadFailed(Exception ex, List failedLoadUrls) {
    }

    @Override
    public final void onLoadStarted() {
    }

    @Override
    public final void onResourceReady(Bitmap resource) {
        // A null scale type falls back to FIT_XY, the same default ViewModelBindings uses. The
        // scale type is set before the bitmap so the first draw already uses it.
        ImageView.ScaleType scaleType = this.scaleType;
        ImageView imageView = this.imageView;
        if(scaleType!=null) {
            imageView.setScaleType(scaleType);
        } else {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        imageView.setImageBitmap(resource);
    }
}
