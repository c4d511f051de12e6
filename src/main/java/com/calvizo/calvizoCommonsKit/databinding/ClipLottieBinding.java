package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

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
}
