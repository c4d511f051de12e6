/*
 * Holds direct references to the views of an animated-image layout: a constraint root, a Lottie
 * animation, two shaped images and an anchor view. The caller passes in views it has already
 * found, and the constructor stores them; nothing here inflates or searches.
 */
package com.calvizo.consumerappsdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView;

public final class AnimatedImagesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final BShapeableImageView leftImage;

  @NonNull
  public final BShapeableImageView rightImage;

  /** The view that the splash content is constrained below. */
  @NonNull
  public final View anchorView;

  /**
   * Parameters come in this order: left image, right image, animation, anchor. The two image
   * parameters share a type, so swapping them still compiles.
   */
  public AnimatedImagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull BShapeableImageView leftImage, @NonNull BShapeableImageView rightImage,
      @NonNull LottieAnimationView animation, @NonNull View anchorView) {
    this.root = rootView;
    this.animation = animation;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.anchorView = anchorView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
