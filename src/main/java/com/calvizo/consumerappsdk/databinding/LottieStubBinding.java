package com.calvizo.consumerappsdk.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.image.BLottieAnimationViewStub;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Holds a card under a LinearLayout root that carries a Lottie view stub alongside image and text
 * views.
 */
public final class LottieStubBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ZButton button;

  @NonNull
  public final ZTextView caption;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ZRoundedImageView image;

  @NonNull
  public final ZTextView label;

  @NonNull
  public final ZButton secondaryButton;

  /**
   * A view stub, so the animation view it stands for is not present until the stub is inflated.
   */
  @NonNull
  public final BLottieAnimationViewStub lottieStub;

  @NonNull
  public final ZTextView subtitle;

  @NonNull
  public final CalvizoTextView title;

  /**
   * The parameter order differs from the field order. The two ZButton parameters and several
   * ZTextView parameters can be swapped without a compile error.
   */
  public LottieStubBinding(@NonNull LinearLayout rootView, @NonNull CalvizoTextView title,
      @NonNull ZRoundedImageView image, @NonNull LinearLayout container,
      @NonNull BLottieAnimationViewStub lottieStub, @NonNull ZTextView subtitle,
      @NonNull ZButton button, @NonNull ZTextView caption, @NonNull ZButton secondaryButton,
      @NonNull ZTextView label) {
    this.rootView = rootView;
    this.button = button;
    this.caption = caption;
    this.container = container;
    this.image = image;
    this.label = label;
    this.secondaryButton = secondaryButton;
    this.lottieStub = lottieStub;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
