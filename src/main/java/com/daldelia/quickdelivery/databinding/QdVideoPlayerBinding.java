/*
 * Binds the views of a video player screen rooted at a ConstraintLayout. These are an inner
 * content layout, a ZoomView, a seekbar, a loading/error overlay, a Lottie view, two Groups and
 * three separator Views. Five fields have stub types (titleStub, iconStub, closeIconStub,
 * playerStub, subtitleStub), and the binding keeps those objects as given without acting on them.
 */
package com.daldelia.quickdelivery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoTextViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.text.ZIconFontTextViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.video.PlayerViewContainerViewStub;
import com.daldelia.quickdelivery.common.custom.ZoomView;
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar;

public final class QdVideoPlayerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CalvizoTextViewStub titleStub;

  @NonNull
  public final ZoomView zoomView;

  @NonNull
  public final View divider;

  @NonNull
  public final LoadingErrorOverlay errorOverlay;

  @NonNull
  public final ZLottieAnimationView lottieView;

  @NonNull
  public final ZIconFontTextViewStub iconStub;

  @NonNull
  public final View separator;

  @NonNull
  public final ZIconFontTextViewStub closeIconStub;

  /**
   * groupOne and group are ConstraintLayout Groups, so setting visibility on either changes every
   * view it references at once. Visibility set directly on a referenced view can be overridden
   * when its group's visibility is next applied.
   */
  @NonNull
  public final Group groupOne;

  @NonNull
  public final PlayerViewContainerViewStub playerStub;

  @NonNull
  public final CalvizoTextViewStub subtitleStub;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ZExoSeekbar seekbar;

  @NonNull
  public final Group group;

  /**
   * Sixteen parameters, in field order. Several share types (three Views, two
   * ZIconFontTextViewStubs, two CalvizoTextViewStubs, two Groups, two ConstraintLayouts), so a
   * swapped argument compiles but binds the wrong view.
   */
  public QdVideoPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull CalvizoTextViewStub titleStub,
      @NonNull ZoomView zoomView, @NonNull View divider, @NonNull LoadingErrorOverlay errorOverlay,
      @NonNull ZLottieAnimationView lottieView, @NonNull ZIconFontTextViewStub iconStub,
      @NonNull View separator, @NonNull ZIconFontTextViewStub closeIconStub,
      @NonNull Group groupOne, @NonNull PlayerViewContainerViewStub playerStub,
      @NonNull CalvizoTextViewStub subtitleStub, @NonNull View bottomDivider,
      @NonNull ZExoSeekbar seekbar, @NonNull Group group) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.titleStub = titleStub;
    this.zoomView = zoomView;
    this.divider = divider;
    this.errorOverlay = errorOverlay;
    this.lottieView = lottieView;
    this.iconStub = iconStub;
    this.separator = separator;
    this.closeIconStub = closeIconStub;
    this.groupOne = groupOne;
    this.playerStub = playerStub;
    this.subtitleStub = subtitleStub;
    this.bottomDivider = bottomDivider;
    this.seekbar = seekbar;
    this.group = group;
  }

  /**
   * Returns rootView, not contentLayout, though both are ConstraintLayouts.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
