package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.LoadingOverlayViewStub;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container;

/**
 * Binding for a video area with an image, a video Container and a loading overlay stub.
 */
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
   * contentContainer and the root are both ConstraintLayout; videoContainer comes last in the
   * arguments though it is declared second.
   */
  public VideoContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ZRoundedImageView image, @NonNull ConstraintLayout contentContainer,
      @NonNull LoadingOverlayViewStub loadingStub, @NonNull Container videoContainer) {
    this.rootLayout = rootView;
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

}
