/*
 * Binds the bottom_clip_lottie_image layout, a ConstraintLayout root with five required children,
 * to typed final fields. The inflate overloads all reach the three-argument form, which inflates
 * detached, adds the root to the parent only on request and hands it to bind. bind builds the
 * binding only when every child is found; otherwise it throws with the first missing id.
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
import com.calvizo.calvizoCommonsKit.ui.customviews.bottomClipLottieImageView.BottomClipLottieImageView;
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay;
import com.calvizo.calvizoCommonsKit.ui.customviews.recyclerview.BContainer;
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;

public final class BottomClipLottieImageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ZRoundedImageView image;

    @NonNull
    public final BottomClipLottieImageView clipImage;

    @NonNull
    public final ZLottieAnimationView animation;

    @NonNull
    public final LoadingErrorOverlay errorOverlay;

    @NonNull
    public final BContainer contentContainer;

    /**
     * Stores the root and the five children without checks; bind is the path that makes them
     * non-null.
     */
    public BottomClipLottieImageBinding(@NonNull ConstraintLayout rootView, @NonNull ZRoundedImageView image, @NonNull BottomClipLottieImageView clipImage, @NonNull ZLottieAnimationView animation, @NonNull LoadingErrorOverlay errorOverlay, @NonNull BContainer contentContainer) {
        this.rootView = rootView;
        this.image = image;
        this.clipImage = clipImage;
        this.animation = animation;
        this.errorOverlay = errorOverlay;
        this.contentContainer = contentContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static BottomClipLottieImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root is created standalone and not attached anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static BottomClipLottieImageBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static BottomClipLottieImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_clip_lottie_image, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it without a
    // check.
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
  public static BottomClipLottieImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Children are checked in this order: with both clip_image and error_overlay absent, only
      // clip_image is named in the exception.
      id = R.id.image;
      ZRoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.clip_image;
      BottomClipLottieImageView clipImage = ViewBindings.findChildViewById(rootView, id);
      if (clipImage == null) {
        break missingId;
      }

      id = R.id.animation;
      ZLottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.error_overlay;
      LoadingErrorOverlay errorOverlay = ViewBindings.findChildViewById(rootView, id);
      if (errorOverlay == null) {
        break missingId;
      }

      id = R.id.content_container;
      BContainer contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }
      // The root cast is done last, so a root that is not a ConstraintLayout fails with
      // ClassCastException only after all five children were found.
      return new BottomClipLottieImageBinding((ConstraintLayout) rootView, image, clipImage, animation, errorOverlay, contentContainer);
    }
    // id still holds the id whose lookup returned null, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
