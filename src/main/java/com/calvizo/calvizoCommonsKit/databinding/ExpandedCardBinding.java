package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.calvizo.base.core.customviews.textview.CalvizoIconView;
import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.calvizoCommonsKit.ui.customviews.OverlayBadgeView;
import com.calvizo.calvizoCommonsKit.ui.customviews.bmediaview.BMediaView;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoIconViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.image.BLottieAnimationViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.text.ZTextViewStub;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;

/**
 * Holds the views of one inflated card so callers reach each child without repeated lookups. Every
 * field is final and set once in the constructor, so a binding always points at the same view
 * tree.
 */
public final class ExpandedCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BMediaView mediaView;

  @NonNull
  public final View textContainer;

  @NonNull
  public final ZButton actionButton;

  @NonNull
  public final CalvizoTextView badgeText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final BMediaView secondaryMediaView;

  @NonNull
  public final ZTextViewStub textStub;

  @NonNull
  public final OverlayBadgeView overlayBadge;

  @NonNull
  public final CalvizoTextView subtitleText;

  @NonNull
  public final CalvizoTextView titleText;

  @NonNull
  public final CalvizoTextView captionText;

  @NonNull
  public final CalvizoIconView iconView;

  @NonNull
  public final ZRoundedImageView backgroundImage;

  @NonNull
  public final View dividerView;

  @NonNull
  public final BLottieAnimationViewStub iconAnimation;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final CalvizoIconViewStub iconStub;

  public ExpandedCardBinding(@NonNull ConstraintLayout rootView, @NonNull BMediaView mediaView,
      @NonNull View textContainer, @NonNull ZButton actionButton,
      @NonNull CalvizoTextView badgeText, @NonNull ConstraintLayout contentLayout,
      @NonNull Guideline bottomGuideline, @NonNull Guideline endGuideline,
      @NonNull Guideline startGuideline, @NonNull Guideline topGuideline,
      @NonNull BMediaView secondaryMediaView, @NonNull ZTextViewStub textStub,
      @NonNull OverlayBadgeView overlayBadge, @NonNull CalvizoTextView subtitleText,
      @NonNull CalvizoTextView titleText, @NonNull CalvizoTextView captionText,
      @NonNull CalvizoIconView iconView, @NonNull ZRoundedImageView backgroundImage,
      @NonNull View dividerView, @NonNull BLottieAnimationViewStub iconAnimation,
      @NonNull FrameLayout frameContainer, @NonNull CalvizoIconViewStub iconStub) {
    this.rootView = rootView;
    this.mediaView = mediaView;
    this.textContainer = textContainer;
    this.actionButton = actionButton;
    this.badgeText = badgeText;
    this.contentLayout = contentLayout;
    this.bottomGuideline = bottomGuideline;
    this.endGuideline = endGuideline;
    this.startGuideline = startGuideline;
    this.topGuideline = topGuideline;
    this.secondaryMediaView = secondaryMediaView;
    this.textStub = textStub;
    this.overlayBadge = overlayBadge;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.captionText = captionText;
    this.iconView = iconView;
    this.backgroundImage = backgroundImage;
    this.dividerView = dividerView;
    this.iconAnimation = iconAnimation;
    this.frameContainer = frameContainer;
    this.iconStub = iconStub;
  }

  /**
   * Always returns the ConstraintLayout passed to the constructor, never the inner contentLayout.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
