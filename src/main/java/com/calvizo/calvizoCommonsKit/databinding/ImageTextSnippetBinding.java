/*
 * Binds the image_text_snippet merge layout, whose views sit directly inside a
 * BImageTextSnippetType8 that serves as the binding's root. The layout has no root of its own, so
 * each inflate path either merges its views into a parent supplied by the caller or works on a
 * fresh BImageTextSnippetType8, and both paths finish in bind. bind resolves eight children by id
 * in a fixed order and throws on the first one it cannot find, naming it.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.zomato.ui.atomiclib.atom.ZTag;
import android.widget.TextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.snippets.bImageTextSnippetType8.BImageTextSnippetType8;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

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

  @NonNull
  public final ZRoundedImageView imagePlaceholder;

  @NonNull
  public final View itemBackground;

  @NonNull
  public final ZTag tag;

  /**
   * title is not looked up separately; the constructor points it at the same view as titleText.
   */
  @NonNull
  public final ZTextView title;

  public ImageTextSnippetBinding(@NonNull BImageTextSnippetType8 rootView,
      @NonNull ZRoundedImageView image, @NonNull View dividerBottom, @NonNull View dividerTop,
      @NonNull ZTextView subtitleText, @NonNull ZTextView titleText,
      @NonNull ZRoundedImageView imagePlaceholder,
      @NonNull View itemBackground,
      @NonNull ZTag tag) {
    this.rootView = rootView;
    this.image = image;
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.imagePlaceholder = imagePlaceholder;
    this.itemBackground = itemBackground;
    this.tag = tag;
    this.title = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextSnippetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false takes the branch that builds a new BImageTextSnippetType8 from the
    // inflater's context, so no parent is touched.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static ImageTextSnippetBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The layout is a <merge> whose parent is the BImageTextSnippetType8 itself: its views are added to the
    // parent, which is the binding's root.
    inflater.inflate(R.layout.image_text_snippet, parent);
    // bind casts this parent to BImageTextSnippetType8, so the parent given here must be one; any
    // other ViewGroup fails with ClassCastException after the views have already been merged into
    // it.
    return bind(parent);
  }

  /**
   * Merges the views into the parent when asked, as the two-argument inflate does; otherwise
   * makes a new BImageTextSnippetType8, which inflates this merge layout into itself.
   */
  @NonNull
  public static ImageTextSnippetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent true, parent must be a non-null BImageTextSnippetType8, because it
    // becomes the root through the two-argument inflate.
    if (attachToParent) {
      return inflate(inflater, parent);
    }
    // The new view is not added to any parent; placing it is left to the caller.
    View root = new BImageTextSnippetType8(inflater.getContext());
    return bind(root);
  }

  /**
   * Looks up each child by id; the first one missing ends the lookup and its resource name is
   * reported.
   */
  @NonNull
  public static ImageTextSnippetBinding bind(@NonNull View rootView) {
    // Eight ids are checked in order, image first and tag last; a view that exists but carries a
    // different id counts as missing.
    int id;
    missingId: {
      id = R.id.image;
      ZRoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      ZTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.title_text;
      ZTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.image_placeholder;
      ZRoundedImageView imagePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (imagePlaceholder == null) {
        break missingId;
      }

      id = R.id.item_background;
      View itemBackground = ViewBindings.findChildViewById(rootView, id);
      if (itemBackground == null) {
        break missingId;
      }

      id = R.id.tag;
      ZTag tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }
      // The root is cast, not checked, so calling bind on a view of another type can pass every
      // lookup and then throw ClassCastException.
      return new ImageTextSnippetBinding((BImageTextSnippetType8) rootView, image, dividerBottom, dividerTop, subtitleText, titleText, imagePlaceholder, itemBackground, tag);
    }
    // This line is reached only through break missingId, with id set to the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
