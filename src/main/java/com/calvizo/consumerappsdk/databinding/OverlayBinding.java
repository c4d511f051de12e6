/*
 * Holds an overlay's views under a ConstraintLayout root: title, subtitle and action text, an
 * icon, an image and a lottie animation, an inner container, an anchor view, a NitroOverlay and
 * two nested bindings. Every value comes from the constructor, with no lookup and no runtime null
 * check.
 */
package com.calvizo.consumerappsdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvizo.consumerappsdk.ui.nitroerroroverlay.NitroOverlay;
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class OverlayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View anchor;

  @NonNull
  public final ZLottieAnimationView animation;

  @NonNull
  public final ZTextView action;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ZIconFontTextView icon;

  @NonNull
  public final ZRoundedImageView image;

  /**
   * Held as a binding, so the footer's views are reached through its fields rather than directly
   * on OverlayBinding.
   */
  @NonNull
  public final ProgressFrameBinding footer;

  @NonNull
  public final ChipInputBinding overlayContent;

  @NonNull
  public final NitroOverlay nitroOverlay;

  @NonNull
  public final ZTextView subtitle;

  @NonNull
  public final ZTextView title;

  /**
   * Arguments arrive in a different order from the fields. subtitle, title and action are all
   * ZTextView, and rootView and container are both ConstraintLayout, so swaps among them compile.
   */
  public OverlayBinding(@NonNull ConstraintLayout rootView, @NonNull ZIconFontTextView icon,
      @NonNull ConstraintLayout container, @NonNull ChipInputBinding overlayContent,
      @NonNull View anchor, @NonNull ZRoundedImageView image,
      @NonNull ZLottieAnimationView animation, @NonNull NitroOverlay nitroOverlay,
      @NonNull ZTextView subtitle, @NonNull ZTextView title, @NonNull ZTextView action,
      @NonNull ProgressFrameBinding footer) {
    this.rootView = rootView;
    this.anchor = anchor;
    this.animation = animation;
    this.action = action;
    this.container = container;
    this.icon = icon;
    this.image = image;
    this.footer = footer;
    this.overlayContent = overlayContent;
    this.nitroOverlay = nitroOverlay;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
