package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView;
import com.calvizo.calvizoCommonsKit.ui.customviews.productCard.VariantInfoView;

/**
 * Holds the variant info view with a title and three image slots.
 */
public final class VariantInfoBinding implements ViewBinding {
  @NonNull
  public final VariantInfoView rootView;

  @NonNull
  public final CalvizoTextView titleText;

  @NonNull
  public final BShapeableImageView image1;

  @NonNull
  public final BShapeableImageView image2;

  @NonNull
  public final BShapeableImageView image3;

  /**
   * All four child views are stored as passed.
   */
  public VariantInfoBinding(@NonNull VariantInfoView rootView,
      @NonNull CalvizoTextView titleText, @NonNull BShapeableImageView image1,
      @NonNull BShapeableImageView image2, @NonNull BShapeableImageView image3) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
