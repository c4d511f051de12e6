package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.BLottieAnimationView;
import com.calvizo.calvizoCommonsKit.ui.customviews.bmediaview.BMediaView;
import com.calvizo.calvizoCommonsKit.ui.snippets.interactiveLottieSnippetType1.InteractiveLottieSnippetType1;

/**
 * Binding rooted in the snippet itself, holding a media view and a Lottie animation view.
 */
public final class InteractiveLottieBinding implements ViewBinding {
  @NonNull
  public final InteractiveLottieSnippetType1 rootView;

  @NonNull
  public final BLottieAnimationView animationView;

  @NonNull
  public final BMediaView mediaView;

  /**
   * Media view comes before the animation view here, opposite to the field order.
   */
  public InteractiveLottieBinding(@NonNull InteractiveLottieSnippetType1 rootView,
      @NonNull BMediaView mediaView, @NonNull BLottieAnimationView animationView) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.mediaView = mediaView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
