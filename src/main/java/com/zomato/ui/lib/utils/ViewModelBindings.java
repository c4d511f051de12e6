/*
 * Static helpers that bind view properties from data: rounded clipping, image loading with a scale
 * type, and a constraint-layout aspect ratio. An image load either shows a ready bitmap at once or
 * gives the URL to the image loader with an ImageLoadCallback. That callback applies the final
 * scale type when the bitmap arrives.
 */
package com.zomato.ui.lib.utils;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zomato.ui.atomiclib.utils.ViewUtils;
import com.zomato.zimageloader.ZImageLoader;

public class ViewModelBindings {

    /**
     * The radius is in pixels and rounds every corner of the view's outline. setClipToOutline is
     * needed because without it the outline does not clip the view's content.
     */
    public static void clipToRoundedOutline(float radius, View view) {
        view.setOutlineProvider(new RoundedOutlineProvider(radius));
        view.setClipToOutline(true);
    }

    /**
     * [clipToRoundedOutline] for a radius in whole pixels, such as a dimension pixel size.
     */
    public static void clipToRoundedOutline(int radius, View view) {
        clipToRoundedOutline((float) radius, view);
    }

    /**
     * Rounds the corners of an image view by clipping it to a rounded outline of the given radius.
     */
    public static void setImageCornerRadius(float radius, View view) {
        clipToRoundedOutline(radius, view);
    }

    /**
     * Shows a video's thumbnail: the same loading as [loadImageWithScale], with the placeholder
     * scale type while the bitmap is missing and the image scale type once it is shown.
     */
    public static void bindThumbnail(ImageView imageView,
                                     String thumbnailUrl,
                                     Bitmap thumbnailBitmap,
                                     ImageView.ScaleType placeHolderScaleType,
                                     ImageView.ScaleType imageScaleType) {
        loadImageWithScale(imageView, thumbnailUrl, thumbnailBitmap, placeHolderScaleType, imageScaleType);
    }

    /**
     * A null or empty URL does nothing, even when a bitmap is given, so the view keeps its
     * previous image and scale type.
     */
    public static void loadImageWithScale(ImageView imageView,
                                          String imageUrl,
                                          Bitmap placeholderBitmap,
                                          ImageView.ScaleType placeHolderScaleType,
                                          ImageView.ScaleType imageScaleType) {

        if (!TextUtils.isEmpty(imageUrl)) {

            // The placeholder scale type is set first. It lasts only while the placeholder
            // drawable shows and is replaced by the image scale type once a bitmap is shown.
            if (placeHolderScaleType != null) {
                imageView.setScaleType(placeHolderScaleType);
            } else {
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            }

            // A supplied bitmap skips loading entirely; in that case the URL only serves as the
            // gate checked above.
            if (placeholderBitmap != null) {
                if (imageScaleType != null) {
                    imageView.setScaleType(imageScaleType);
                } else {
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                }

                imageView.setImageBitmap(placeholderBitmap);
            } else {

                // The callback gets imageScaleType and this same view, so a null image scale type
                // also ends up as FIT_XY, as in the bitmap branch.
                ZImageLoader.loadUrlWithPlaceholder(
                        imageView,
                        null,
                        imageUrl,
                        5,
                        new ImageLoadCallback(imageScaleType, imageView),
                        -2147483647,
                        -2147483647,
                        ViewUtils.INSTANCE.createPlaceholderDrawable(null, imageView, Boolean.FALSE),
                        null,
                        null,
                        true);
            }
        }
    }

    public static void setDimensionRatio(View view, String ratio) {
        // The ratio, such as "16:9", is set only when the view's layout params are
        // ConstraintLayout params. A null ratio leaves the current one untouched.
        if (ratio != null && view.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) view.getLayoutParams();
            if (params != null) {
                params.dimensionRatio = ratio;
            }
        }
    }
}
