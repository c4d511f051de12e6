/*
 * Defers one more call to bindImageWithRetry for a rounded image view, passing on the width, scale
 * type and image data unchanged.
 */
package com.calvizo.calvizoCommonsKit.utils.extensions;

import android.widget.ImageView;

import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.data.image.ImageData;

public final class ImageScaleRunnable implements Runnable {
    public final ZRoundedImageView imageView;
    public final ImageData imageData;
    public final int width;
    public final int index;
    public final ImageView.ScaleType scaleType;

    public ImageScaleRunnable(int width, int index, ImageView.ScaleType scaleType, ZRoundedImageView zRoundedImageView, ImageData imageData) {
        this.imageView = zRoundedImageView;
        this.imageData = imageData;
        this.width = width;
        this.index = index;
        this.scaleType = scaleType;
    }

    @Override
    public final void run() {
        // The index rises by one on each run, so a task built with index 0 calls with 1; any limit
        // on retries is left to that helper.
        ViewExtensionsKt.bindImageWithRetry(this.width, this.index + 1, this.scaleType, this.imageView, this.imageData);
    }
}
