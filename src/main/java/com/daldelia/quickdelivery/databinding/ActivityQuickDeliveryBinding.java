/*
 * Holds direct references to the views of one screen layout so callers can reach them without
 * repeated view lookups. The constructor takes twelve views and stores each in a final field, and
 * getRoot hands back the top ConstraintLayout so it can be set as content or attached to a parent.
 * Nothing here inflates or looks up views, so whoever builds the binding supplies every reference,
 * and the object keeps no state beyond them.
 */
package com.daldelia.quickdelivery.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.CustomViewPager;
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay;
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.suboverlays.OverlayContainer;
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.suboverlays.StickyFooterContainer;
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.suboverlays.StickyHeaderContainer;
import com.calvizo.commonWidgetizedUiKit.ui.view.pagelevel.toolbar.CwToolbar;

public final class ActivityQuickDeliveryBinding implements ViewBinding {
  /**
   * Top-level view of the layout; getRoot returns this same reference, so it is the view to attach
   * to a window or parent.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout footerContainer;

  @NonNull
  public final FrameLayout headerContainer;

  @NonNull
  public final View viewFooterSeparator;

  @NonNull
  public final View viewHeaderSeparator;

  @NonNull
  public final CwToolbar cwToolbar;

  @NonNull
  public final LoadingErrorOverlay loadingOverlay;

  @NonNull
  public final OverlayContainer overlayContainer;

  @NonNull
  public final StickyFooterContainer stickyFooter;

  @NonNull
  public final StickyHeaderContainer stickyHeader;

  @NonNull
  public final View viewBackground;

  @NonNull
  public final CustomViewPager viewPager;

  public ActivityQuickDeliveryBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout footerContainer, @NonNull FrameLayout headerContainer,
      @NonNull View viewFooterSeparator, @NonNull View viewHeaderSeparator,
      @NonNull CwToolbar cwToolbar, @NonNull LoadingErrorOverlay loadingOverlay,
      @NonNull OverlayContainer overlayContainer, @NonNull StickyFooterContainer stickyFooter,
      @NonNull StickyHeaderContainer stickyHeader, @NonNull View viewBackground,
      @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.footerContainer = footerContainer;
    this.headerContainer = headerContainer;
    this.viewFooterSeparator = viewFooterSeparator;
    this.viewHeaderSeparator = viewHeaderSeparator;
    this.cwToolbar = cwToolbar;
    this.loadingOverlay = loadingOverlay;
    this.overlayContainer = overlayContainer;
    this.stickyFooter = stickyFooter;
    this.stickyHeader = stickyHeader;
    this.viewBackground = viewBackground;
    this.viewPager = viewPager;
  }

  /**
   * Meets the ViewBinding contract by returning the stored rootView reference itself, not a new
   * view.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
