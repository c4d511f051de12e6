/*
 * Holds already-found views of a product card: a ConstraintLayout root, an image, three
 * BadgeLayoutBinding badges, an overlay stub, an ActionRowBinding row and three CalvizoTextView
 * texts. Its only entry point is the constructor, so the caller locates or binds every child and
 * passes them in. getRoot then returns the root.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.OverlayBadgeViewStub;

public final class ProductCardBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Nested binding of an included row; its own views hang off its fields.
   */
  @NonNull
  public final ActionRowBinding includedPrice;

  @NonNull
  public final BadgeLayoutBinding leftBadge;

  @NonNull
  public final CalvizoTextView subtitleText;

  @NonNull
  public final BadgeLayoutBinding rightBadge;

  @NonNull
  public final BadgeLayoutBinding centerBadge;

  @NonNull
  public final CalvizoTextView titleText;

  @NonNull
  public final BShapeableImageView image;

  @NonNull
  public final CalvizoTextView footerText;

  @NonNull
  public final OverlayBadgeViewStub overlay;

  /**
   * Three BadgeLayoutBinding and three CalvizoTextView parameters sit next to each other; passing
   * them out of order compiles but binds the wrong views.
   */
  public ProductCardBinding2(@NonNull ConstraintLayout rootLayout,
      @NonNull BShapeableImageView image, @NonNull BadgeLayoutBinding leftBadge,
      @NonNull BadgeLayoutBinding centerBadge, @NonNull BadgeLayoutBinding rightBadge,
      @NonNull OverlayBadgeViewStub overlay, @NonNull ActionRowBinding includedPrice,
      @NonNull CalvizoTextView titleText, @NonNull CalvizoTextView subtitleText,
      @NonNull CalvizoTextView footerText) {
    // Assignment order differs from parameter order, but each field gets its own parameter, so the
    // order here has no effect.
    this.rootLayout = rootLayout;
    this.includedPrice = includedPrice;
    this.leftBadge = leftBadge;
    this.subtitleText = subtitleText;
    this.rightBadge = rightBadge;
    this.centerBadge = centerBadge;
    this.titleText = titleText;
    this.image = image;
    this.footerText = footerText;
    this.overlay = overlay;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

}
