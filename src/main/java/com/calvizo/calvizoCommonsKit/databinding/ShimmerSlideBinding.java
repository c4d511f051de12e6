package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.slider.SlideLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Holds a slide layout placeholder with a shimmer wrapper; content views sit inside contentLayout.
 */
public final class ShimmerSlideBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ZRoundedImageView imageView;

  @NonNull
  public final ZRoundedImageView thumbnailImage;

  @NonNull
  public final ZTextView titleText;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final SlideLayout slideLayout;

  @NonNull
  public final ZTextView subtitleText;

  /**
   * Parameters come in a different order from the fields; contentLayout is last, so a positional
   * mix-up compiles whenever the types match.
   */
  public ShimmerSlideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ZTextView titleText, @NonNull ZTextView subtitleText,
      @NonNull ZRoundedImageView imageView, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull SlideLayout slideLayout, @NonNull ZRoundedImageView thumbnailImage,
      @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.imageView = imageView;
    this.thumbnailImage = thumbnailImage;
    this.titleText = titleText;
    this.shimmerLayout = shimmerLayout;
    this.slideLayout = slideLayout;
    this.subtitleText = subtitleText;
  }

  /**
   * Returns the outer constraint layout, not contentLayout.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
