package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;

/**
 * Binds a FrameLayout root holding an animation view and an image view.
 */
public final class LottieImageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ZLottieAnimationView animationView;

  @NonNull
  public final ZRoundedImageView imageView;

  /**
   * Parameter order matches field order; the two views have different types, so a swap will not
   * compile.
   */
  public LottieImageBinding(@NonNull FrameLayout rootView,
      @NonNull ZLottieAnimationView animationView, @NonNull ZRoundedImageView imageView) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
