package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * The image sits inside its own FrameLayout container, and both are kept.
 */
public final class ShapeImageTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BShapeableImageView image;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final ZTextView titleText;

  @NonNull
  public final ZTextView subtitleText;

  /**
   * The container comes before the image it holds; title and subtitle share a type, so their order
   * matters.
   */
  public ShapeImageTextBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout imageContainer,
                                @NonNull BShapeableImageView image, @NonNull ZTextView titleText,
                                @NonNull ZTextView subtitleText) {
    this.rootView = rootView;
    this.image = image;
    this.imageContainer = imageContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
