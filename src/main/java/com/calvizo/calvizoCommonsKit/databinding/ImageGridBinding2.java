package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView;
import com.calvizo.calvizoCommonsKit.ui.customviews.VerticalGroupImageGrid;

/**
 * View binding for a two-by-two image grid whose root VerticalGroupImageGrid lays out the four
 * corner images.
 */
public final class ImageGridBinding2 implements ViewBinding {
  @NonNull
  public final VerticalGroupImageGrid rootView;

  @NonNull
  public final BShapeableImageView bottomLeftImage;

  @NonNull
  public final BShapeableImageView bottomRightImage;

  @NonNull
  public final BShapeableImageView topLeftImage;

  @NonNull
  public final BShapeableImageView topRightImage;

  /**
   * Argument order is bottom-left, bottom-right, top-left, top-right, not row-major from the top;
   * swapping two would put images in the wrong corners.
   */
  public ImageGridBinding2(@NonNull VerticalGroupImageGrid rootView,
      @NonNull BShapeableImageView bottomLeftImage, @NonNull BShapeableImageView bottomRightImage,
      @NonNull BShapeableImageView topLeftImage, @NonNull BShapeableImageView topRightImage) {
    this.rootView = rootView;
    this.bottomLeftImage = bottomLeftImage;
    this.bottomRightImage = bottomRightImage;
    this.topLeftImage = topLeftImage;
    this.topRightImage = topRightImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
