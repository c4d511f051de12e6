/*
 * Binds the media_container layout with a FrameLayout root. inflate creates the tree and calls
 * bind, which looks up nine descendants by id and throws on the first absent one, naming it. Found
 * views are stored in public final fields for callers to drive directly, and getRoot returns the
 * root passed to bind.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.customviews.bmediaview.BMediaView;
import com.calvizo.calvizoCommonsKit.ui.customviews.recyclerview.BContainer;

public final class MediaContainerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * bMediaContainer and horizontalRecyclerView are both BContainer, found under b_media_container
   * and horizontal_recycler_view; nothing but their ids and constructor positions separates them.
   */
  @NonNull
  public final BContainer bMediaContainer;

  @NonNull
  public final FrameLayout bMediaTopLayout;

  /**
   * Same class as bgLottieImageView, which comes from bg_lottie_image_view; this one comes from
   * media_view_center.
   */
  @NonNull
  public final BMediaView mediaViewCenter;

  @NonNull
  public final View mediaViewDividerBottom;

  @NonNull
  public final View mediaViewDividerTop;

  @NonNull
  public final BMediaView bgLottieImageView;

  @NonNull
  public final BContainer horizontalRecyclerView;

  /**
   * rightGradient, leftGradient and the two divider fields are plain Views.
   */
  @NonNull
  public final View rightGradient;

  @NonNull
  public final View leftGradient;

  /**
   * Parameters are in bind's lookup order, starting with mediaViewCenter before bMediaContainer,
   * unlike the field order; same-typed arguments such as the four plain Views can be swapped
   * without a compile error.
   */
  public MediaContainerBinding(@NonNull FrameLayout rootView, @NonNull BMediaView mediaViewCenter,
      @NonNull BContainer bMediaContainer, @NonNull View mediaViewDividerBottom,
      @NonNull View mediaViewDividerTop, @NonNull FrameLayout bMediaTopLayout,
      @NonNull BMediaView bgLottieImageView,
      @NonNull BContainer horizontalRecyclerView,
      @NonNull View rightGradient,
      @NonNull View leftGradient) {
    this.rootView = rootView;
    this.bMediaContainer = bMediaContainer;
    this.bMediaTopLayout = bMediaTopLayout;
    this.mediaViewCenter = mediaViewCenter;
    this.mediaViewDividerBottom = mediaViewDividerBottom;
    this.mediaViewDividerTop = mediaViewDividerTop;
    this.bgLottieImageView = bgLottieImageView;
    this.horizontalRecyclerView = horizontalRecyclerView;
    this.rightGradient = rightGradient;
    this.leftGradient = leftGradient;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params are built from the root's layout_ attributes and the
    // root is not attached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static MediaContainerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static MediaContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.media_container, parent, false);
    // attachToParent true requires a non-null parent; the root is added before bind, so it stays
    // attached even if bind throws.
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
  public static MediaContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // First id checked; when several ids are absent, the one earliest in this sequence is named,
      // e.g. media_view_center over left_gradient.
      id = R.id.media_view_center;
      BMediaView mediaViewCenter = ViewBindings.findChildViewById(rootView, id);
      if (mediaViewCenter == null) {
        break missingId;
      }

      id = R.id.b_media_container;
      BContainer bMediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (bMediaContainer == null) {
        break missingId;
      }

      id = R.id.media_view_divider_bottom;
      View mediaViewDividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (mediaViewDividerBottom == null) {
        break missingId;
      }

      id = R.id.media_view_divider_top;
      View mediaViewDividerTop = ViewBindings.findChildViewById(rootView, id);
      if (mediaViewDividerTop == null) {
        break missingId;
      }

      id = R.id.b_media_top_layout;
      FrameLayout bMediaTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (bMediaTopLayout == null) {
        break missingId;
      }

      id = R.id.bg_lottie_image_view;
      BMediaView bgLottieImageView = ViewBindings.findChildViewById(rootView, id);
      if (bgLottieImageView == null) {
        break missingId;
      }

      id = R.id.horizontal_recycler_view;
      BContainer horizontalRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalRecyclerView == null) {
        break missingId;
      }

      id = R.id.right_gradient;
      View rightGradient = ViewBindings.findChildViewById(rootView, id);
      if (rightGradient == null) {
        break missingId;
      }

      id = R.id.left_gradient;
      View leftGradient = ViewBindings.findChildViewById(rootView, id);
      if (leftGradient == null) {
        break missingId;
      }
      // The FrameLayout cast is last, after all nine lookups; another root class throws
      // ClassCastException here, while any FrameLayout subclass passes.
      return new MediaContainerBinding((FrameLayout) rootView, mediaViewCenter, bMediaContainer, mediaViewDividerBottom, mediaViewDividerTop, bMediaTopLayout, bgLottieImageView, horizontalRecyclerView, rightGradient, leftGradient);
    }
    // id holds the last value set, which is the failing lookup's, and getResourceName turns it
    // into package:type/entry text.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers therefore get either a binding with all ten fields set or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
