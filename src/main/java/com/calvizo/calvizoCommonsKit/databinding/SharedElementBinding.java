package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView;
import com.calvizo.calvizoCommonsKit.ui.customviews.SharedElementTransitionOverlayView;
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
import com.zomato.ui.atomiclib.molecules.ShimmerView;

/**
 * Binding for the shared element transition overlay, whose custom overlay view is the root. It
 * holds three images, a shimmer placeholder and an animation view.
 */
public final class SharedElementBinding implements ViewBinding {
    @NonNull
    public final ZLottieAnimationView animationView;
    @NonNull
    public final BShapeableImageView firstImage;
    @NonNull
    public final Group contentGroup;
    @NonNull
    public final SharedElementTransitionOverlayView rootView_;
    @NonNull
    public final ShimmerView shimmerView;
    @NonNull
    public final BShapeableImageView secondImage;
    @NonNull
    public final BShapeableImageView thirdImage;
    @NonNull
    public final Barrier imageBarrier;
    /** The first image under the name the return transition reads: the page background. */
    @NonNull
    public final BShapeableImageView backgroundImage;
    /** The second image under the name the return transition reads: it moves over the background. */
    @NonNull
    public final BShapeableImageView foregroundImage;
    /** The third image under the name the return transition reads: it fades over the background. */
    @NonNull
    public final BShapeableImageView backgroundOverlay;
    /** The animation view under the name the overlay view reads: the loader played while loading. */
    @NonNull
    public final ZLottieAnimationView transitionLoader;
    /**
     * The three images are all the same type, so only argument order decides which becomes first,
     * second and third. The barrier and group follow the second image, and the third image comes
     * only near the end.
     */
    public SharedElementBinding(@NonNull final SharedElementTransitionOverlayView rootView_, @NonNull final BShapeableImageView firstImage, @NonNull final BShapeableImageView secondImage, @NonNull final Barrier imageBarrier, @NonNull final Group contentGroup, @NonNull final ShimmerView shimmerView, @NonNull final BShapeableImageView thirdImage, @NonNull final ZLottieAnimationView animationView) {
        this.rootView_ = rootView_;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.imageBarrier = imageBarrier;
        this.contentGroup = contentGroup;
        this.shimmerView = shimmerView;
        this.thirdImage = thirdImage;
        this.animationView = animationView;
        this.backgroundImage = firstImage;
        this.foregroundImage = secondImage;
        this.backgroundOverlay = thirdImage;
        this.transitionLoader = animationView;
    }
    /**
     * Returns the overlay view itself, so callers get the transition-specific type as the attached
     * root.
     */
    @NonNull
    @Override
    public View getRoot() {
        return this.rootView_;
    }

  @NonNull
  public static SharedElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static SharedElementBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static SharedElementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.shared_element, parent, false);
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
  public static SharedElementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.first_image;
      BShapeableImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.second_image;
      BShapeableImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.image_barrier;
      Barrier imageBarrier = ViewBindings.findChildViewById(rootView, id);
      if (imageBarrier == null) {
        break missingId;
      }

      id = R.id.content_group;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.shimmer_view;
      ShimmerView shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.third_image;
      BShapeableImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.animation_view;
      ZLottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }
      return new SharedElementBinding((SharedElementTransitionOverlayView) rootView, firstImage, secondImage, imageBarrier, contentGroup, shimmerView, thirdImage, animationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
