package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZCircularImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Binds a FrameLayout root that wraps an inner ConstraintLayout of images, dividers and text.
 */
public final class CircularAvatarBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ZCircularImageView avatarImage;

  @NonNull
  public final ZCircularImageView logoImage;

  @NonNull
  public final View dividerView;

  @NonNull
  public final View separatorView;

  @NonNull
  public final ZTextView bottomText;

  @NonNull
  public final ZTextView middleText;

  @NonNull
  public final ZTextView rightText;

  @NonNull
  public final ZTextView topText;

  @NonNull
  public final View overlayView;

  /**
   * Four ZTextView and three plain View parameters share types, so a wrong order still compiles
   * and binds the wrong view. Both images share ZCircularImageView, so avatarImage and logoImage
   * can also be swapped silently.
   */
  public CircularAvatarBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ZCircularImageView avatarImage,
      @NonNull ZCircularImageView logoImage, @NonNull View dividerView,
      @NonNull View separatorView, @NonNull ZTextView bottomText,
      @NonNull ZTextView middleText, @NonNull ZTextView rightText,
      @NonNull ZTextView topText, @NonNull View overlayView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.avatarImage = avatarImage;
    this.logoImage = logoImage;
    this.dividerView = dividerView;
    this.separatorView = separatorView;
    this.bottomText = bottomText;
    this.middleText = middleText;
    this.rightText = rightText;
    this.topText = topText;
    this.overlayView = overlayView;
  }

  /**
   * Returns the outer FrameLayout, not contentLayout.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
