/*
 * Exposes thirteen views of a card, counting its ConstraintLayout root. They are two buttons, two
 * Lottie animation views, a rounded image, a content LinearLayout, a tag, and five text views for
 * title, subtitle, price, label and count. Callers fill text, images and animations through these
 * fields; the class holds no data of its own.
 */
package com.daldelia.quickdelivery.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTag;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class QdProductCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ZButton primaryButton;

  @NonNull
  public final ZButton secondaryButton;

  @NonNull
  public final ZLottieAnimationView lottieAnimation;

  @NonNull
  public final ZTextView titleText;

  @NonNull
  public final ZRoundedImageView roundedImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ZTextView subtitleText;

  @NonNull
  public final ZTextView priceText;

  @NonNull
  public final ZTextView labelText;

  @NonNull
  public final ZLottieAnimationView lottieBadge;

  @NonNull
  public final ZTag tagView;

  @NonNull
  public final ZTextView countText;

  /**
   * Arguments must follow field order. Several parameters share a type (five ZTextViews, two
   * ZButtons, two ZLottieAnimationViews), so swapping two of them still compiles but binds the
   * wrong view.
   */
  public QdProductCardBinding(@NonNull ConstraintLayout rootView, @NonNull ZButton primaryButton,
      @NonNull ZButton secondaryButton, @NonNull ZLottieAnimationView lottieAnimation,
      @NonNull ZTextView titleText, @NonNull ZRoundedImageView roundedImage,
      @NonNull LinearLayout contentLayout, @NonNull ZTextView subtitleText,
      @NonNull ZTextView priceText, @NonNull ZTextView labelText,
      @NonNull ZLottieAnimationView lottieBadge, @NonNull ZTag tagView,
      @NonNull ZTextView countText) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.lottieAnimation = lottieAnimation;
    this.titleText = titleText;
    this.roundedImage = roundedImage;
    this.contentLayout = contentLayout;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.labelText = labelText;
    this.lottieBadge = lottieBadge;
    this.tagView = tagView;
    this.countText = countText;
  }

  /**
   * Returns the ConstraintLayout root, the view a caller attaches to a parent.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
