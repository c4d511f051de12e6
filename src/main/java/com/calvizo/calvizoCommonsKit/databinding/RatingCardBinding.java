package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView;
import com.calvizo.calvizoCommonsKit.ui.customviews.starRating.BStarRatingBar;
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Binds a rating card: icon animation and image, a star bar and two text lines.
 */
public final class RatingCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final ZLottieAnimationView iconAnimation;

  @NonNull
  public final BShapeableImageView iconImage;

  @NonNull
  public final BStarRatingBar starRating;

  @NonNull
  public final ZTextView subtitleText;

  @NonNull
  public final ZTextView titleText;

  /**
   * Parameter order differs from field order, with containerLayout after the icons. subtitleText
   * and titleText share a type, so swapping them compiles.
   */
  public RatingCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ZLottieAnimationView iconAnimation, @NonNull BShapeableImageView iconImage,
      @NonNull FrameLayout containerLayout, @NonNull BStarRatingBar starRating,
      @NonNull ZTextView subtitleText, @NonNull ZTextView titleText) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.iconAnimation = iconAnimation;
    this.iconImage = iconImage;
    this.starRating = starRating;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
