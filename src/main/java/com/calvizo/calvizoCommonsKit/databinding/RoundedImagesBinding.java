package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Three rounded images share one FrameLayout; the Group toggles visibility of views it refers to.
 */
public final class RoundedImagesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ZIconFontTextView actionIcon;

  @NonNull
  public final ZTextView actionText;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final ZRoundedImageView imageOne;

  @NonNull
  public final ZRoundedImageView imageThree;

  @NonNull
  public final ZRoundedImageView imageTwo;

  @NonNull
  public final Group group;

  @NonNull
  public final ZIconFontTextView iconText;

  @NonNull
  public final View overlayView;

  @NonNull
  public final ZTextView titleText;

  /**
   * overlayView comes second here but is stored late; the three images pass in one, three, two
   * order, matching their fields, not their numbers.
   */
  public RoundedImagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull View overlayView, @NonNull ZIconFontTextView actionIcon,
      @NonNull ZTextView actionText, @NonNull FrameLayout imageContainer,
      @NonNull ZRoundedImageView imageOne, @NonNull ZRoundedImageView imageThree,
      @NonNull ZRoundedImageView imageTwo, @NonNull Group group,
      @NonNull ZIconFontTextView iconText, @NonNull ZTextView titleText) {
    this.rootView = rootView;
    this.actionIcon = actionIcon;
    this.actionText = actionText;
    this.imageContainer = imageContainer;
    this.imageOne = imageOne;
    this.imageThree = imageThree;
    this.imageTwo = imageTwo;
    this.group = group;
    this.iconText = iconText;
    this.overlayView = overlayView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
