package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * View binding for a layout whose root is a ConstraintLayout holding one image and one title text;
 * fields hold the inflated views directly.
 */
public final class ConstraintImageTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BShapeableImageView image;

  @NonNull
  public final ZTextView title;

  public ConstraintImageTextBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final BShapeableImageView image, @NonNull final ZTextView title) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
