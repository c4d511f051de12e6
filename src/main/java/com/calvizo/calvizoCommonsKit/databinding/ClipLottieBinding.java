package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.customviews.bottomClipLottieImageView.BottomClipLottieImageView;

/**
 * Binds a clip view whose bottom product info parts start as plain ViewStubs.
 */
public final class ClipLottieBinding implements ViewBinding {
  @NonNull
  public final BottomClipLottieImageView rootView;

  /**
   * Once it is inflated the stub leaves the hierarchy, so keep the inflated view rather than this
   * reference.
   */
  @NonNull
  public final ViewStub bottomProductInfoBgStub;

  @NonNull
  public final ViewStub bottomProductInfoContainerStub;

  public ClipLottieBinding(@NonNull BottomClipLottieImageView rootView,
      @NonNull ViewStub bottomProductInfoBgStub,
      @NonNull ViewStub bottomProductInfoContainerStub) {
    this.rootView = rootView;
    this.bottomProductInfoBgStub = bottomProductInfoBgStub;
    this.bottomProductInfoContainerStub = bottomProductInfoContainerStub;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ClipLottieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static ClipLottieBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The layout is a <merge> whose parent is the BottomClipLottieImageView itself: its views are added to the
    // parent, which is the binding's root.
    inflater.inflate(R.layout.clip_lottie, parent);
    return bind(parent);
  }

  /**
   * Makes a new BottomClipLottieImageView, which inflates this merge layout into itself, then adds it to the
   * parent when asked.
   */
  @NonNull
  public static ClipLottieBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = new BottomClipLottieImageView(inflater.getContext());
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
  public static ClipLottieBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_product_info_bg_stub;
      ViewStub bottomProductInfoBgStub = ViewBindings.findChildViewById(rootView, id);
      if (bottomProductInfoBgStub == null) {
        break missingId;
      }

      id = R.id.bottom_product_info_container_stub;
      ViewStub bottomProductInfoContainerStub = ViewBindings.findChildViewById(rootView, id);
      if (bottomProductInfoContainerStub == null) {
        break missingId;
      }
      return new ClipLottieBinding((BottomClipLottieImageView) rootView, bottomProductInfoBgStub, bottomProductInfoContainerStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
