package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;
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

  @NonNull
  public static GroupImageV2SnippetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static GroupImageV2SnippetBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The layout is a <merge> whose parent is the GroupImageV2SnippetVH itself: its views are added to the
    // parent, which is the binding's root.
    inflater.inflate(R.layout.group_image_v2_snippet, parent);
    return bind(parent);
  }

  /**
   * Makes a new GroupImageV2SnippetVH, which inflates this merge layout into itself, then adds it to the
   * parent when asked.
   */
  @NonNull
  public static GroupImageV2SnippetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = new GroupImageV2SnippetVH(inflater.getContext());
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child by id; the first one missing ends the lookup and its resource name is
   * reported.
   */
  @NonNull
  public static GroupImageV2SnippetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      BShapeableImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.image_grid;
      VerticalGroupImageGrid imageGrid = ViewBindings.findChildViewById(rootView, id);
      if (imageGrid == null) {
        break missingId;
      }

      id = R.id.text;
      ZTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new GroupImageV2SnippetBinding((GroupImageV2SnippetVH) rootView, icon, imageGrid, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
