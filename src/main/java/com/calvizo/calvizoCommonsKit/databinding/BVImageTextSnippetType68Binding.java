package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.OverlayBadgeViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.video.PlayerViewContainerViewStub;
import com.calvizo.calvizoCommonsKit.ui.snippets.type68.BVImageTextSnippetType68;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Binding whose root is the type 68 snippet view, with a left image, icon font, text, divider,
 * badge stub and video stub.
 */
public final class BVImageTextSnippetType68Binding implements ViewBinding {
  @NonNull
  public final BVImageTextSnippetType68 rootView;

  @NonNull
  public final OverlayBadgeViewStub badgeLayout;

  @NonNull
  public final ZIconFontTextView iconFont;

  @NonNull
  public final ZRoundedImageView imageLeft;

  @NonNull
  public final View snippetDivider;

  @NonNull
  public final PlayerViewContainerViewStub snippetVideo;

  @NonNull
  public final ZTextView textView;

  /**
   * Argument order differs from field order: textView comes first and snippetVideo last. All types
   * differ, so a wrong order fails to compile except between slots typed View.
   */
  public BVImageTextSnippetType68Binding(@NonNull BVImageTextSnippetType68 rootView,
      @NonNull ZTextView textView, @NonNull ZIconFontTextView iconFont,
      @NonNull View snippetDivider, @NonNull ZRoundedImageView imageLeft,
      @NonNull OverlayBadgeViewStub badgeLayout,
      @NonNull PlayerViewContainerViewStub snippetVideo) {
    this.rootView = rootView;
    this.badgeLayout = badgeLayout;
    this.iconFont = iconFont;
    this.imageLeft = imageLeft;
    this.snippetDivider = snippetDivider;
    this.snippetVideo = snippetVideo;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
