package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView;
import com.calvizo.calvizoCommonsKit.ui.customviews.productCard.FlipperView;
import com.calvizo.calvizoCommonsKit.ui.snippets.typeAspirationImageCardV2.AspirationImageCardV2Vh;

/**
 * Binding whose root is the aspiration image card view holder, with a flipper view and three text
 * views.
 */
public final class AspirationImageCardBinding implements ViewBinding {
  @NonNull
  public final AspirationImageCardV2Vh rootView;
  @NonNull
  public final CalvizoTextView titleText;
  @NonNull
  public final FlipperView flipperView;
  @NonNull
  public final BShapeableImageView shapeableImage;
  @NonNull
  public final CalvizoTextView subtitleText;
  @NonNull
  public final CalvizoTextView priceText;

  /**
   * Three arguments are text views of the same type; keep title, subtitle and price in this order.
   */
  public AspirationImageCardBinding(
      @NonNull AspirationImageCardV2Vh rootView,
      @NonNull CalvizoTextView titleText,
      @NonNull FlipperView flipperView,
      @NonNull BShapeableImageView shapeableImage,
      @NonNull CalvizoTextView subtitleText,
      @NonNull CalvizoTextView priceText
  ) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.flipperView = flipperView;
    this.shapeableImage = shapeableImage;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
  }

  /**
   * Returns the view holder typed as View.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
