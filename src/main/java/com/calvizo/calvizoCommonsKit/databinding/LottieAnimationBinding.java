/*
 * Gives typed access to the lottie_animation layout: a ConstraintLayout root holding a container,
 * a ZLottieAnimationView, and title and subtitle texts. Every inflate overload ends in the
 * three-argument one, which inflates without attaching, attaches on request and passes the root to
 * bind. bind resolves the four children in order before casting the root.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class LottieAnimationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ZLottieAnimationView animation;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ZTextView subtitleText;

  @NonNull
  public final ZTextView titleText;

  /**
   * container is taken before animation, the reverse of the field order. subtitleText and
   * titleText share a type, so swapping them compiles but puts the subtitle view in titleText.
   */
  public LottieAnimationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ZLottieAnimationView animation,
      @NonNull ZTextView subtitleText, @NonNull ZTextView titleText) {
    this.rootView = rootView;
    this.animation = animation;
    this.container = container;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LottieAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static LottieAnimationBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The root is added to parent before bind runs, so if a child is missing, the exception leaves
    // the root already attached.
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static LottieAnimationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.lottie_animation, parent, false);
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
  public static LottieAnimationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.animation;
      ZLottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      ZTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.title_text;
      ZTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      // The cast comes last: when all four ids are found, a root that is not a ConstraintLayout
      // fails with ClassCastException instead.
      return new LottieAnimationBinding((ConstraintLayout) rootView, container, animation, subtitleText, titleText);
    }
    // If container is found but animation is not, id still holds the animation id, and that
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
