/*
 * Binds the lottie_image layout: a FrameLayout root with an animation view, an image view and a
 * ConstraintLayout child. inflate builds and optionally attaches the tree, then bind looks up the
 * three children and throws with the name of the first one absent.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;

public final class LottieImageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ZLottieAnimationView animationView;

  @NonNull
  public final ZRoundedImageView imageView;

  /**
   * A child found under root_layout, not the root itself; getRoot returns the FrameLayout held in
   * rootView.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  public LottieImageBinding(@NonNull FrameLayout rootView,
      @NonNull ZLottieAnimationView animationView, @NonNull ZRoundedImageView imageView,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.imageView = imageView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LottieImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no generated layout params and no attachment.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static LottieImageBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static LottieImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.lottie_image, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true; a null parent then throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child by id; the first one missing ends the lookup and its resource name is
   * reported.
   */
  @NonNull
  public static LottieImageBinding bind(@NonNull View rootView) {
    int id;
    // Breaking here skips the return. animation_view is checked first, so it is the one named when
    // it and root_layout are both missing.
    missingId: {
      id = R.id.animation_view;
      ZLottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.image_view;
      ZRoundedImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.root_layout;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }
      // Casts the root to FrameLayout, so any other root type throws ClassCastException.
      return new LottieImageBinding((FrameLayout) rootView, animationView, imageView, rootLayout);
    }
    // Converts the int id to its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
