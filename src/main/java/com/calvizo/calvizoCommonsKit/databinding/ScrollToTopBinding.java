package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.bmediaview.BMediaView;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoIconViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.image.BShapeableImageViewStub;
import com.calvizo.calvizoCommonsKit.ui.snippets.scrollToTopSnippet.ScrollToTopSnippet;

/**
 * View binding whose root is the ScrollToTopSnippet itself, so getRoot returns the custom snippet
 * rather than a plain layout.
 */
public final class ScrollToTopBinding implements ViewBinding {
  @NonNull
  public final ScrollToTopSnippet rootView;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Stubs let the icon, image and secondary icon stay uninflated until a caller needs them.
   */
  @NonNull
  public final CalvizoIconViewStub iconStub;

  @NonNull
  public final BShapeableImageViewStub imageStub;

  @NonNull
  public final BMediaView mediaView;

  @NonNull
  public final CalvizoIconViewStub secondaryIconStub;

  public ScrollToTopBinding(@NonNull final ScrollToTopSnippet rootView,
      @NonNull final ConstraintLayout container, @NonNull final CalvizoIconViewStub iconStub,
      @NonNull final BShapeableImageViewStub imageStub, @NonNull final BMediaView mediaView,
      @NonNull final CalvizoIconViewStub secondaryIconStub) {
    this.rootView = rootView;
    this.container = container;
    this.iconStub = iconStub;
    this.imageStub = imageStub;
    this.mediaView = mediaView;
    this.secondaryIconStub = secondaryIconStub;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
