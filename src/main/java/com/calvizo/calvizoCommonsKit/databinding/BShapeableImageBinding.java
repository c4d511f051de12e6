package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.image.BLottieAnimationViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.text.ZTextViewStub;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Binding for a shapeable image with an optional animation stub and text stub. contentLayout is a
 * second ConstraintLayout kept apart from the root.
 */
public final class BShapeableImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BLottieAnimationViewStub animation;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final BShapeableImageView image;

  @NonNull
  public final ZTextViewStub textStub;

  @NonNull
  public final CalvizoTextView titleText;

  @NonNull
  public final ZTextView subtitleText;

  /**
   * rootView and contentLayout are both ConstraintLayout, so swapping them compiles and puts the
   * wrong view in getRoot. animation comes after image here, though it is declared first.
   */
  public BShapeableImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull BShapeableImageView image,
      @NonNull BLottieAnimationViewStub animation, @NonNull ZTextViewStub textStub,
      @NonNull CalvizoTextView titleText, @NonNull ZTextView subtitleText) {
    this.rootView = rootView;
    this.animation = animation;
    this.contentLayout = contentLayout;
    this.image = image;
    this.textStub = textStub;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
