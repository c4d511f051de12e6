package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView;
import com.calvizo.calvizoCommonsKit.ui.customviews.VerticalGroupImageGrid;
import com.calvizo.calvizoCommonsKit.ui.snippets.groupImageV2Snippet.GroupImageV2SnippetVH;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Binds the group image V2 snippet. The root is that snippet's view holder view, with an icon, a
 * vertical image grid and a text.
 */
public final class GroupImageV2SnippetBinding implements ViewBinding {
  @NonNull
  public final GroupImageV2SnippetVH rootView;

  @NonNull
  public final BShapeableImageView icon;

  @NonNull
  public final VerticalGroupImageGrid imageGrid;

  @NonNull
  public final ZTextView text;

  /**
   * The order is icon, grid, text, and each one is stored as passed.
   */
  public GroupImageV2SnippetBinding(@NonNull GroupImageV2SnippetVH rootView,
      @NonNull BShapeableImageView icon, @NonNull VerticalGroupImageGrid imageGrid,
      @NonNull ZTextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.imageGrid = imageGrid;
    this.text = text;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
