package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.snippets.bImageTextSnippetType8.BImageTextSnippetType8;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Binding rooted in the snippet view itself, with an image, two dividers and two texts.
 */
public final class ImageTextSnippetBinding implements ViewBinding {
  @NonNull
  public final BImageTextSnippetType8 rootView;

  @NonNull
  public final ZRoundedImageView image;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final ZTextView subtitleText;

  @NonNull
  public final ZTextView titleText;

  /**
   * The two dividers are both plain View, so bottom must come before top in calls.
   */
  public ImageTextSnippetBinding(@NonNull BImageTextSnippetType8 rootView,
      @NonNull ZRoundedImageView image, @NonNull View dividerBottom, @NonNull View dividerTop,
      @NonNull ZTextView subtitleText, @NonNull ZTextView titleText) {
    this.rootView = rootView;
    this.image = image;
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
