package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.snippets.typeCustomSliderCard.views.SeekBarView;
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCustomSliderCard.views.SliderView;
import com.calvizo.calvizoCommonsKit.ui.snippets.typeSeparatorV2.SeparatorV2VH;
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Holds a slider row with a lottie on each side and a separator view holder at the bottom.
 */
public final class SeekSliderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;
  @NonNull
  public final ZLottieAnimationView leftLottie;
  @NonNull
  public final ZTextView titleText;
  @NonNull
  public final ZLottieAnimationView rightLottie;
  @NonNull
  public final LinearLayout sliderContainer;
  @NonNull
  public final SeekBarView seekBar;
  @NonNull
  public final SliderView slider;
  @NonNull
  public final ZTextView subtitleText;
  @NonNull
  public final SeparatorV2VH separator;

  /**
   * Both lotties share a type, so left and right must stay in this order.
   */
  public SeekSliderBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ZLottieAnimationView leftLottie,
      @NonNull ZTextView titleText,
      @NonNull ZLottieAnimationView rightLottie,
      @NonNull LinearLayout sliderContainer,
      @NonNull SeekBarView seekBar,
      @NonNull SliderView slider,
      @NonNull ZTextView subtitleText,
      @NonNull SeparatorV2VH separator
  ) {
    // seekBar and slider are stored as separate views; both stay referenced even if one is hidden.
    this.rootView = rootView;
    this.leftLottie = leftLottie;
    this.titleText = titleText;
    this.rightLottie = rightLottie;
    this.sliderContainer = sliderContainer;
    this.seekBar = seekBar;
    this.slider = slider;
    this.subtitleText = subtitleText;
    this.separator = separator;
  }

  /**
   * Returns the outer constraint layout.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
