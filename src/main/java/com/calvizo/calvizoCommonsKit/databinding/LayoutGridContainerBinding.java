/*
 * Inflates or wraps the layout_grid_container view tree and keeps typed references to its recycler
 * view, bottom image, two bottom animation views and loading overlay. The inflate overloads all
 * end in the three-argument one, which inflates, attaches when asked, then passes the root to
 * bind. bind finds the five children in a fixed order and throws on the first one absent, so a
 * binding it returns has every field set.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.customviews.bottomClipLottieImageView.BottomClipLottieImageView;
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay;
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;

/**
 * Binding of the layout_grid_container layout, with the views that GridContainerView reads.
 */
public final class LayoutGridContainerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ZRoundedImageView bottomBgImage;

  @NonNull
  public final ZLottieAnimationView bottomLottieView;

  @NonNull
  public final BottomClipLottieImageView bottomClipLottieImageView;

  @NonNull
  public final LoadingErrorOverlay loadingView;

  /**
   * Stores the views as given, with no lookup or check; only bind ties them to views found under
   * rootView.
   */
  public LayoutGridContainerBinding(@NonNull View rootView,
      @NonNull RecyclerView recyclerView,
      @NonNull ZRoundedImageView bottomBgImage,
      @NonNull ZLottieAnimationView bottomLottieView,
      @NonNull BottomClipLottieImageView bottomClipLottieImageView,
      @NonNull LoadingErrorOverlay loadingView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.bottomBgImage = bottomBgImage;
    this.bottomLottieView = bottomLottieView;
    this.bottomClipLottieImageView = bottomClipLottieImageView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGridContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot build layout params, so the root's layout_ attributes
    // from the XML are dropped.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static LayoutGridContainerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static LayoutGridContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing true would make inflate return the parent instead of the layout root, and bind needs
    // the layout root.
    View root = inflater.inflate(R.layout.layout_grid_container, parent, false);
    if (attachToParent) {
      // A null parent here throws NullPointerException before any binding exists.
      parent.addView(root);
    }
    // If a child is missing, bind throws after the root has already been added to the parent.
    return bind(root);
  }

  /**
   * Looks up each child by id; the first one missing ends the lookup and its resource name is
   * reported.
   */
  @NonNull
  public static LayoutGridContainerBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the absent view.
    int id;
    missingId: {
      // The lookup order decides which id is reported: if bottom_lottie_view and loading_view are
      // both absent, the message names bottom_lottie_view.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.bottom_bg_image;
      ZRoundedImageView bottomBgImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomBgImage == null) {
        break missingId;
      }

      id = R.id.bottom_lottie_view;
      ZLottieAnimationView bottomLottieView = ViewBindings.findChildViewById(rootView, id);
      if (bottomLottieView == null) {
        break missingId;
      }

      id = R.id.bottom_clip_lottie_image_view;
      BottomClipLottieImageView bottomClipLottieImageView = ViewBindings.findChildViewById(rootView, id);
      if (bottomClipLottieImageView == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingErrorOverlay loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      return new LayoutGridContainerBinding(rootView, recyclerView, bottomBgImage, bottomLottieView, bottomClipLottieImageView, loadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the name from getResourceName, which is in
    // package:type/entry form and ends, for example, in id/recycler_view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
