/*
 * Pairs a FrameLayout root with an inner FrameLayout and a LoadingErrorOverlay so code can reach
 * them without lookups; the constructor just stores the three references and getRoot returns the
 * outer frame.
 */
package com.daldelia.quickdelivery.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay;

public final class ItemLoadingOverlayBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LoadingErrorOverlay loadingOverlay;

  public ItemLoadingOverlayBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull LoadingErrorOverlay loadingOverlay) {
    this.rootView = rootView;
    this.container = container;
    this.loadingOverlay = loadingOverlay;
  }

  /**
   * Returns the outer rootView, not the inner container.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
