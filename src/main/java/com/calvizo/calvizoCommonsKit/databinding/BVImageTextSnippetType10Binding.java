package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.OverlayBadgeViewStub;
import com.calvizo.calvizoCommonsKit.ui.snippets.type10.BVImageTextSnippetType10;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;

/**
 * Binding whose root is the type 10 snippet view. The fields are filled only through the
 * constructor, with no lookup or null check here.
 */
public final class BVImageTextSnippetType10Binding implements ViewBinding {
  @NonNull
  public final BVImageTextSnippetType10 rootView;

  @NonNull
  public final OverlayBadgeViewStub badgeContainer;

  @NonNull
  public final CalvizoTextView subtitle;

  @NonNull
  public final ZRoundedImageView leftImage;

  @NonNull
  public final ZRoundedImageView rightImage;

  @NonNull
  public final CalvizoTextView title;

  @NonNull
  public final View divider;

  /**
   * Argument order differs from field order: subtitle and divider come before the images, and
   * title comes last. leftImage and rightImage share a type, as do subtitle and title, so swapping
   * either pair still compiles.
   */
  public BVImageTextSnippetType10Binding(@NonNull BVImageTextSnippetType10 rootView,
      @NonNull CalvizoTextView subtitle, @NonNull View divider,
      @NonNull ZRoundedImageView leftImage, @NonNull ZRoundedImageView rightImage,
      @NonNull OverlayBadgeViewStub badgeContainer, @NonNull CalvizoTextView title) {
    this.rootView = rootView;
    this.badgeContainer = badgeContainer;
    this.subtitle = subtitle;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.title = title;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
