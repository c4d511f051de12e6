package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.bmediaview.BMediaView;
import com.calvizo.calvizoCommonsKit.ui.customviews.recyclerview.BContainer;

/**
 * Binds a media container: a centre media view between top and bottom divider views, inside nested
 * frame layouts.
 */
public final class MediaContainerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final BContainer bMediaContainer;

  @NonNull
  public final FrameLayout bMediaTopLayout;

  @NonNull
  public final BMediaView mediaViewCenter;

  @NonNull
  public final View mediaViewDividerBottom;

  @NonNull
  public final View mediaViewDividerTop;

  /**
   * Two same-typed View dividers and two FrameLayouts are passed by position, so mixing them up
   * compiles.
   */
  public MediaContainerBinding(@NonNull FrameLayout rootView, @NonNull BMediaView mediaViewCenter,
      @NonNull BContainer bMediaContainer, @NonNull View mediaViewDividerBottom,
      @NonNull View mediaViewDividerTop, @NonNull FrameLayout bMediaTopLayout) {
    this.rootView = rootView;
    this.bMediaContainer = bMediaContainer;
    this.bMediaTopLayout = bMediaTopLayout;
    this.mediaViewCenter = mediaViewCenter;
    this.mediaViewDividerBottom = mediaViewDividerBottom;
    this.mediaViewDividerTop = mediaViewDividerTop;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
