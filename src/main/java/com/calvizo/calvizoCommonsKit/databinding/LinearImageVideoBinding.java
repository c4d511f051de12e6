package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.video.PlayerViewContainerViewStub;

/**
 * View binding for a vertical or horizontal LinearLayout pairing a static image with a video
 * container stub.
 */
public final class LinearImageVideoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BShapeableImageView image;

  @NonNull
  public final PlayerViewContainerViewStub videoContainer;

  public LinearImageVideoBinding(@NonNull final LinearLayout rootView,
      @NonNull final BShapeableImageView image,
      @NonNull final PlayerViewContainerViewStub videoContainer) {
    this.rootView = rootView;
    this.image = image;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
