package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Holds direct references to the views of one inflated layout, so callers reach each child without
 * a lookup; every field is set once and never reassigned.
 */
public final class ButtonImageTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ZButton button;

  @NonNull
  public final BShapeableImageView image;

  @NonNull
  public final ZTextView subtitleText;

  @NonNull
  public final ZTextView titleText;

  @NonNull
  public final ZTextView footerText;

  /**
   * Each argument is stored unchanged; no view is created, inflated or checked here.
   */
  public ButtonImageTextBinding(@NonNull ConstraintLayout rootView, @NonNull ZButton button,
      @NonNull BShapeableImageView image, @NonNull ZTextView subtitleText,
      @NonNull ZTextView titleText, @NonNull ZTextView footerText) {
    this.rootView = rootView;
    this.button = button;
    this.image = image;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.footerText = footerText;
  }

  /**
   * getRoot returns the outer ConstraintLayout that owns the other five views.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
