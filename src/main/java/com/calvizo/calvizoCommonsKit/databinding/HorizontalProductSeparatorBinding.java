package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoTextViewStub;
import com.calvizo.calvizoCommonsKit.ui.snippets.horizontalSeparator.HorizontalProductSeparatorVH;

/**
 * Holds the views of one layout whose root is a HorizontalProductSeparatorVH, so the root can be
 * used directly as that type.
 */
public final class HorizontalProductSeparatorBinding implements ViewBinding {
  @NonNull
  public final HorizontalProductSeparatorVH rootView;

  @NonNull
  public final BShapeableImageView image;

  @NonNull
  public final CalvizoTextViewStub title;

  public HorizontalProductSeparatorBinding(@NonNull HorizontalProductSeparatorVH rootView,
      @NonNull BShapeableImageView image, @NonNull CalvizoTextViewStub title) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // The root is returned as a plain View to satisfy the ViewBinding contract.
    return rootView;
  }
}
