package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;

/**
 * View binding for an included top-right selectable icon row: a ConstraintLayout root (also
 * exposed as container) holding the icon image (R.id.top_right_icon) and its toggle Lottie
 * (R.id.top_right_icon_animation_view). Its readers name the image both icon and topRightIcon,
 * and the Lottie both animationView and animation; each pair is the one view.
 */
public final class ActionRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ZRoundedImageView topRightIcon;

  @NonNull
  public final ZRoundedImageView icon;

  @NonNull
  public final ZLottieAnimationView animationView;

  @NonNull
  public final ZLottieAnimationView animation;

  public ActionRowBinding(@NonNull ConstraintLayout rootView, @NonNull ZRoundedImageView topRightIcon,
      @NonNull ZLottieAnimationView animationView) {
    this.rootView = rootView;
    this.container = rootView;
    this.topRightIcon = topRightIcon;
    this.icon = topRightIcon;
    this.animationView = animationView;
    this.animation = animationView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Resolves top_right_icon and then top_right_icon_animation_view, and fails on the first one
   * that is missing.
   */
  @NonNull
  public static ActionRowBinding bind(@NonNull View rootView) {
    int id = R.id.top_right_icon;
    ZRoundedImageView topRightIcon = ViewBindings.findChildViewById(rootView, id);
    if (topRightIcon != null) {
      id = R.id.top_right_icon_animation_view;
      ZLottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView != null) {
        return new ActionRowBinding((ConstraintLayout) rootView, topRightIcon, animationView);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
