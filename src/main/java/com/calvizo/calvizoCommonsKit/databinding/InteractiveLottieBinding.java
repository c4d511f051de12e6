package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;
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

  @NonNull
  public static InteractiveLottieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static InteractiveLottieBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The layout is a <merge> whose parent is the InteractiveLottieSnippetType1 itself: its views are added to the
    // parent, which is the binding's root.
    inflater.inflate(R.layout.interactive_lottie, parent);
    return bind(parent);
  }

  /**
   * Makes a new InteractiveLottieSnippetType1, which inflates this merge layout into itself, then adds it to the
   * parent when asked.
   */
  @NonNull
  public static InteractiveLottieBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = new InteractiveLottieSnippetType1(inflater.getContext());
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
  public static InteractiveLottieBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.media_view;
      BMediaView mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      id = R.id.animation_view;
      BLottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }
      return new InteractiveLottieBinding((InteractiveLottieSnippetType1) rootView, mediaView, animationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
