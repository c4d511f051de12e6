package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Binding for an icon-text row with icons on both sides. leftIcon and rightIcon share a type, so
 * which side each binds to depends on argument position only.
 */
public final class IconTextItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final BShapeableImageView imageView;

  @NonNull
  public final ZTextView priceText;

  @NonNull
  public final ZIconFontTextView leftIcon;

  @NonNull
  public final ZTextView subtitleText;

  @NonNull
  public final ZTextView titleText;

  @NonNull
  public final ZIconFontTextView rightIcon;

  /**
   * leftIcon is the second argument and rightIcon the fourth, separated by container; swapping
   * them compiles and mirrors the icons.
   */
  public IconTextItemBinding(@NonNull ConstraintLayout rootView, @NonNull ZIconFontTextView leftIcon,
                              @NonNull ConstraintLayout container,
                              @NonNull ZIconFontTextView rightIcon,
                              @NonNull BShapeableImageView imageView, @NonNull ZTextView priceText,
                              @NonNull ZTextView subtitleText, @NonNull ZTextView titleText) {
    this.rootView = rootView;
    this.container = container;
    this.imageView = imageView;
    this.priceText = priceText;
    this.rightIcon = rightIcon;
    this.leftIcon = leftIcon;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
