package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView;
import com.calvizo.calvizoCommonsKit.ui.customviews.bottomClipLottieImageView.BottomClipLottieImageView;
import com.calvizo.calvizoCommonsKit.ui.snippets.pageHeaderSnippetType1.PageHeaderSnippetType1VH;

/**
 * Holds the views of a page header whose root is the snippet view itself, so getRoot returns the
 * view holder type, not a plain layout.
 */
public final class PageHeaderBinding implements ViewBinding {

  @NonNull
  public final PageHeaderSnippetType1VH rootView;

  @NonNull
  public final BottomClipLottieImageView bottomClipLottieImage;

  @NonNull
  public final BShapeableImageView shapeableImage;

  @NonNull
  public final CalvizoTextView subtitleText;

  @NonNull
  public final CalvizoTextView titleText;

  /**
   * Stores the given views as they are; nothing is checked or copied, so callers must pass views
   * from the same inflated tree.
   */
  public PageHeaderBinding(@NonNull PageHeaderSnippetType1VH rootView,
      @NonNull BottomClipLottieImageView bottomClipLottieImage,
      @NonNull BShapeableImageView shapeableImage, @NonNull CalvizoTextView subtitleText,
      @NonNull CalvizoTextView titleText) {
    this.rootView = rootView;
    this.bottomClipLottieImage = bottomClipLottieImage;
    this.shapeableImage = shapeableImage;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  /**
   * Returns the root typed as View; callers needing the snippet methods can read rootView
   * directly.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
