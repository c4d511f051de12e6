package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Binding for an image card. overlayStub is a raw ViewStub, so the view it inflates is not held
 * here and must be obtained separately once inflated.
 */
public final class RoundedImageCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final ZRoundedImageView leftImage;

  @NonNull
  public final ViewStub overlayStub;

  @NonNull
  public final ZTextView priceText;

  @NonNull
  public final ZRoundedImageView rightImage;

  @NonNull
  public final ZTextView subtitleText;

  @NonNull
  public final ZTextView titleText;

  /**
   * Constructor takes priceText first and overlayStub last, unlike the field order. Both images
   * are ZRoundedImageView, so left and right depend solely on argument position.
   */
  public RoundedImageCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ZTextView priceText, @NonNull ConstraintLayout container,
      @NonNull ZRoundedImageView leftImage, @NonNull View divider,
      @NonNull ZRoundedImageView rightImage, @NonNull ZTextView subtitleText,
      @NonNull ZTextView titleText, @NonNull ViewStub overlayStub) {
    this.rootView = rootView;
    this.container = container;
    this.divider = divider;
    this.leftImage = leftImage;
    this.overlayStub = overlayStub;
    this.priceText = priceText;
    this.rightImage = rightImage;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
