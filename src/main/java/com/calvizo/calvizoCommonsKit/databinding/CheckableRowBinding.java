package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Fields are declared alphabetically, but the constructor takes rootView first.
 */
public final class CheckableRowBinding implements ViewBinding {
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final View divider;

  @NonNull
  public final ZRoundedImageView image;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ZTextView subtitleText;

  @NonNull
  public final ZTextView titleText;

  /**
   * The two ZTextView parameters, subtitle then title, can be swapped without a compile error.
   */
  public CheckableRowBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkbox,
      @NonNull View divider, @NonNull ZRoundedImageView image, @NonNull RadioButton radioButton,
      @NonNull ZTextView subtitleText, @NonNull ZTextView titleText) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.divider = divider;
    this.image = image;
    this.radioButton = radioButton;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
