/*
 * Binds the video_container layout: a ConstraintLayout root with an image, an inner
 * ConstraintLayout, a loading overlay stub and a video Container. inflate builds the tree
 * unattached, optionally adds it to a parent, and calls bind. bind checks the four ids in a fixed
 * order and throws NullPointerException with the first missing id's resource name.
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
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.LoadingOverlayViewStub;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container;

public final class VideoContainerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ZRoundedImageView image;

  @NonNull
  public final Container videoContainer;

  @NonNull
  public final LoadingOverlayViewStub loadingStub;

  @NonNull
  public final ConstraintLayout contentContainer;

  /**
   * Parameter order (image, contentContainer, loadingStub, videoContainer) follows bind's lookup
   * order, not the field order; contentContainer shares the ConstraintLayout type with the root,
   * so mixing those two up still compiles.
   */
  public VideoContainerBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ZRoundedImageView image, @NonNull ConstraintLayout contentContainer,
      @NonNull LoadingOverlayViewStub loadingStub, @NonNull Container videoContainer) {
    this.rootLayout = rootLayout;
    this.image = image;
    this.videoContainer = videoContainer;
    this.loadingStub = loadingStub;
    this.contentContainer = contentContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static VideoContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_* attributes produce no LayoutParams and the result is
    // unattached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static VideoContainerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static VideoContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false makes inflate return the inflated root; true would return parent instead.
    View root = inflater.inflate(R.layout.video_container, parent, false);
    // Attaching with a null parent throws NullPointerException at addView.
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
  public static VideoContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      ZRoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.content_container;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.loading_stub;
      LoadingOverlayViewStub loadingStub = ViewBindings.findChildViewById(rootView, id);
      if (loadingStub == null) {
        break missingId;
      }

      // video_container is searched last; if it is missing, the image, content container and
      // loading stub were all found and id is left at R.id.video_container.
      id = R.id.video_container;
      Container videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }
      // The root is cast to ConstraintLayout only after all four lookups succeed.
      return new VideoContainerBinding((ConstraintLayout) rootView, image, contentContainer, loadingStub, videoContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
