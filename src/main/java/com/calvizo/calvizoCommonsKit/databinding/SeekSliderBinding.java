package com.calvizo.calvizoCommonsKit.databinding;

import com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;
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

  @NonNull
  public final ZTextView header;

  @NonNull
  public final ZIconFontTextView icon;

  @NonNull
  public final ZExoSeekbar seekbar;

  @NonNull
  public final ZTextView subHeader;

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
      @NonNull SeparatorV2VH separator,
      @NonNull ZTextView header,
      @NonNull ZIconFontTextView icon,
      @NonNull ZExoSeekbar seekbar,
      @NonNull ZTextView subHeader) {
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
    this.header = header;
    this.icon = icon;
    this.seekbar = seekbar;
    this.subHeader = subHeader;
  }

  /**
   * Returns the outer constraint layout.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SeekSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static SeekSliderBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static SeekSliderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.seek_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child by id; the first one missing ends the lookup and its resource name is
   * reported.
   */
  @NonNull
  public static SeekSliderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.left_lottie;
      ZLottieAnimationView leftLottie = ViewBindings.findChildViewById(rootView, id);
      if (leftLottie == null) {
        break missingId;
      }

      id = R.id.title_text;
      ZTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.right_lottie;
      ZLottieAnimationView rightLottie = ViewBindings.findChildViewById(rootView, id);
      if (rightLottie == null) {
        break missingId;
      }

      id = R.id.slider_container;
      LinearLayout sliderContainer = ViewBindings.findChildViewById(rootView, id);
      if (sliderContainer == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBarView seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.slider;
      SliderView slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      ZTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.separator;
      SeparatorV2VH separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.header;
      ZTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.icon;
      ZIconFontTextView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.seekbar;
      ZExoSeekbar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.sub_header;
      ZTextView subHeader = ViewBindings.findChildViewById(rootView, id);
      if (subHeader == null) {
        break missingId;
      }
      return new SeekSliderBinding((ConstraintLayout) rootView, leftLottie, titleText, rightLottie, sliderContainer, seekBar, slider, subtitleText, separator, header, icon, seekbar, subHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
