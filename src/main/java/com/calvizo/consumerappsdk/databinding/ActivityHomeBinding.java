/*
 * Inflates activity_home and resolves its required views into one holder of public final fields in
 * a single pass. The only entry point, inflate, looks each view up in layout order, descends into
 * the splash include to build its nested AnimatedImagesBinding, and throws NullPointerException
 * naming the first view it cannot find. Callers read the fields directly, and getRoot gives back
 * the root to set as the content view.
 */
package com.calvizo.consumerappsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView;
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay;
import com.calvizo.consumerappsdk.R;
import com.calvizo.consumerappsdk.ui.bottomnavbar.BottomNavBar;
import com.calvizo.consumerappsdk.ui.bottomnavbar.indicators.BottomNavBarIndicator;

/**
 * Binds the home screen layout: the bottom navigation pager and its bar, the content frame that
 * holds the feed and the aerobar, the loading/error overlay and the splash on top of them all.
 */
public final class ActivityHomeBinding implements ViewBinding {
  /**
   * Filled by casting the inflated root in inflate, so the root element of activity_home has to be
   * a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final BottomNavBar bottomNav;

  @NonNull
  public final BottomNavBarIndicator bottomNavIndicator;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final LoadingErrorOverlay loadingErrorOverlay;

  /**
   * Nested binding for the included splash layout; its four child views are looked up under
   * splashRoot only.
   */
  @NonNull
  public final AnimatedImagesBinding splash;

  /**
   * Stores the views as given without checking them; inflate is the path that makes sure none is
   * null.
   */
  public ActivityHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager2 viewPager,
      @NonNull BottomNavBar bottomNav, @NonNull BottomNavBarIndicator bottomNavIndicator,
      @NonNull FrameLayout content, @NonNull LoadingErrorOverlay loadingErrorOverlay,
      @NonNull AnimatedImagesBinding splash) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.bottomNav = bottomNav;
    this.bottomNavIndicator = bottomNavIndicator;
    this.content = content;
    this.loadingErrorOverlay = loadingErrorOverlay;
    this.splash = splash;
  }

  /**
   * Inflating and binding happen in this one method: there is no overload taking a parent and no
   * separate bind(View), so a view inflated elsewhere cannot be bound through this class.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent: the activity sets the root as its whole content view.
    View rootView = inflater.inflate(R.layout.activity_home, null, false);
    int id;
    // Each lookup sets id before checking, so a miss names the first absent view.
    missingId: {
      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.bottom_nav;
      BottomNavBar bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      id = R.id.bottom_nav_indicator;
      BottomNavBarIndicator bottomNavIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavIndicator == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.loading_error_overlay;
      LoadingErrorOverlay loadingErrorOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingErrorOverlay == null) {
        break missingId;
      }

      // The splash is an included animated_images layout, bound from its own views.
      id = R.id.splash;
      // Only the splash root is found in the whole home tree; the four lookups below search
      // beneath it, so a view with the same id elsewhere in activity_home would not satisfy them.
      ConstraintLayout splashRoot = ViewBindings.findChildViewById(rootView, id);
      if (splashRoot == null) {
        break missingId;
      }
      id = R.id.left_image;
      BShapeableImageView leftImage = ViewBindings.findChildViewById(splashRoot, id);
      if (leftImage == null) {
        break missingId;
      }
      id = R.id.right_image;
      BShapeableImageView rightImage = ViewBindings.findChildViewById(splashRoot, id);
      if (rightImage == null) {
        break missingId;
      }
      id = R.id.animation;
      LottieAnimationView animation = ViewBindings.findChildViewById(splashRoot, id);
      if (animation == null) {
        break missingId;
      }
      id = R.id.anchor_view;
      // Typed as a plain View, so a view of any type carrying this id passes the check.
      View anchorView = ViewBindings.findChildViewById(splashRoot, id);
      if (anchorView == null) {
        break missingId;
      }
      AnimatedImagesBinding splash =
          new AnimatedImagesBinding(splashRoot, leftImage, rightImage, animation, anchorView);

      // If the root were not a ConstraintLayout, this cast would throw ClassCastException instead
      // of the NullPointerException below.
      return new ActivityHomeBinding((ConstraintLayout) rootView, viewPager, bottomNav,
          bottomNavIndicator, content, loadingErrorOverlay, splash);
    }
    // Reached only after a break; id still holds the resource that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if loading_error_overlay is absent, the message names that resource and none of
    // the splash views is looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Declared to return View although the field is a ConstraintLayout; callers that need the typed
   * root read rootView.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
