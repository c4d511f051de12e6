/*
 * Holds direct references to the views of the bottom navigation screen, with the ConstraintLayout
 * root returned by getRoot. It only stores what its constructor is given; no lookup or inflation
 * happens here.
 */
package com.calvizo.consumerappsdk.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;

import com.calvizo.base.core.customviews.textview.CalvizoIconView;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.image.ZLottieAnimationViewStub;
import com.calvizo.consumerappsdk.ui.bottomnavbar.BottomNavBar;
import com.calvizo.consumerappsdk.ui.bottomnavbar.indicators.BottomNavBarIndicator;
import com.calvizo.consumerappsdk.ui.nitroerroroverlay.NitroOverlay;

public final class BottomNavBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BottomNavBar bottomNavBar;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ConstraintLayout navContainer;

  @NonNull
  public final NitroOverlay errorOverlay;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * A nested binding rather than a View, so its own views are reached through its fields.
   */
  @NonNull
  public final AnimatedImagesBinding includedLayout;

  @NonNull
  public final CalvizoIconView iconView;

  @NonNull
  public final ZLottieAnimationViewStub lottieStub;

  @NonNull
  public final BottomNavBarIndicator navIndicator;

  @NonNull
  public final View divider;

  @NonNull
  public final View overlayView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Parameters come in a different order from the fields, and several share a type: two
   * FrameLayouts, two ConstraintLayouts and two plain Views. Swapped arguments therefore still
   * compile. Pass them as root, content frame, divider, nav bar, nav container, indicator,
   * fragment container, error overlay, icon, Lottie stub, overlay view, bottom container, included
   * layout, view pager.
   */
  public BottomNavBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout contentFrame,
      @NonNull View divider, @NonNull BottomNavBar bottomNavBar,
      @NonNull ConstraintLayout navContainer, @NonNull BottomNavBarIndicator navIndicator,
      @NonNull FrameLayout fragmentContainer, @NonNull NitroOverlay errorOverlay,
      @NonNull CalvizoIconView iconView, @NonNull ZLottieAnimationViewStub lottieStub,
      @NonNull View overlayView, @NonNull LinearLayout bottomContainer,
      @NonNull AnimatedImagesBinding includedLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottomNavBar = bottomNavBar;
    this.bottomContainer = bottomContainer;
    this.contentFrame = contentFrame;
    this.navContainer = navContainer;
    this.errorOverlay = errorOverlay;
    this.fragmentContainer = fragmentContainer;
    this.includedLayout = includedLayout;
    this.iconView = iconView;
    this.lottieStub = lottieStub;
    this.navIndicator = navIndicator;
    this.divider = divider;
    this.overlayView = overlayView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same object passed as the first constructor argument.
    return rootView;
  }

}
