/*
 * Binds the children of a layout whose root is a BottomGroupImageSnippetView to typed fields.
 * Every inflate overload ends in the two-argument one, which inflates the layout into the given
 * parent and then calls bind on that parent, so the parent itself becomes the root. bind looks up
 * twelve child ids one after another and stops at the first one that is absent, throwing with its
 * resource name. Otherwise it builds the binding through the constructor, and getRoot then hands
 * back the root view.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.atom.ZTag;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.calvizoCommonsKit.ui.customviews.HorizontalGroupImageGrid;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoTextViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.image.BShapeableImageViewStub;
import com.calvizo.calvizoCommonsKit.ui.snippets.groupimagesnippet.bottom.BottomGroupImageSnippetView;

/**
 * Every field is final and set once by the constructor, so a binding never changes which views it
 * points to; a re-inflated tree needs a new binding from bind.
 */
public final class BottomGroupImageSnippetBinding implements ViewBinding {
  /**
   * In the two-argument inflate path this is the very parent the caller passed in, because bind is
   * called on that parent.
   */
  @NonNull
  public final BottomGroupImageSnippetView rootView;

  /**
   * Bound to R.id.bottom_text; a separate view from the one at R.id.bottom_text_view_id, which
   * bind also requires.
   */
  @NonNull
  public final CalvizoTextView bottomText;

  /**
   * Filled from the lookup of R.id.container_background_image; the field name and the id differ,
   * so match them by constructor position rather than by name.
   */
  @NonNull
  public final BShapeableImageViewStub containerBgImage;

  /**
   * Filled from the lookup of R.id.image_grid, which bind holds in a local named imageGrid.
   */
  @NonNull
  public final HorizontalGroupImageGrid groupImageGrid;

  /**
   * subtitle and tagView share the CalvizoTextViewStub type, so swapping their ids in the layout
   * would still bind but fill the wrong fields.
   */
  @NonNull
  public final CalvizoTextViewStub subtitle;

  @NonNull
  public final CalvizoTextViewStub tagView;

  @NonNull
  public final CalvizoTextView title;

  @NonNull
  public final BShapeableImageViewStub topImageView;

  // Only the root view is kept as a field.
  public BottomGroupImageSnippetBinding(@NonNull BottomGroupImageSnippetView rootView,
      @NonNull CalvizoTextView bottomTextViewId,
      @NonNull BShapeableImageViewStub containerBgImage,
      @NonNull HorizontalGroupImageGrid groupImageGrid, @NonNull CalvizoTextViewStub topImage00,
      @NonNull CalvizoTextViewStub topImageTitle, @NonNull CalvizoTextView topTextViewId,
      @NonNull BShapeableImageViewStub topTextViewImage,
      @NonNull CalvizoTextView bottomText,
      @NonNull CalvizoTextViewStub subtitle,
      @NonNull CalvizoTextViewStub tagView,
      @NonNull CalvizoTextView title,
      @NonNull BShapeableImageViewStub topImageView) {
    // bind fills the constructor's parameters by position, so a reordered or inserted parameter
    // must be matched at the same place in the call at the end of bind.
    this.rootView = rootView;
    this.bottomText = bottomText;
    this.containerBgImage = containerBgImage;
    this.groupImageGrid = groupImageGrid;
    this.subtitle = subtitle;
    this.tagView = tagView;
    this.title = title;
    this.topImageView = topImageView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the stored root widened to View, as ViewBinding declares; read rootView when the
    // snippet type is needed.
    return rootView;
  }

  @NonNull
  public static BottomGroupImageSnippetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static BottomGroupImageSnippetBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The layout is a <merge> whose parent is the BottomGroupImageSnippetView itself: its views are added to the
    // parent, which is the binding's root.
    inflater.inflate(R.layout.bottom_group_image_snippet, parent);
    // bind casts this parent to BottomGroupImageSnippetView, so any other ViewGroup type fails
    // with ClassCastException, and only after all twelve children have been found.
    return bind(parent);
  }

  /**
   * The layout is a merge, so its views are always added to the parent, which is the binding's
   * root.
   */
  @NonNull
  public static BottomGroupImageSnippetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent);
  }

  /**
   * Looks up each child by id; the first one missing ends the lookup and its resource name is
   * reported.
   */
  @NonNull
  public static BottomGroupImageSnippetBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names the child that
    // was missing.
    int id;
    // Each failed lookup breaks out of this labeled block; only a full run of all twelve lookups
    // reaches the return inside it.
    missingId: {
      id = R.id.bottom_text_view_id;
      // The lookup searches the root's children in order and returns the first match, so with
      // duplicate ids the view under the earliest child wins. A view of another class under this
      // id throws ClassCastException rather than returning null.
      CalvizoTextView bottomTextViewId = ViewBindings.findChildViewById(rootView, id);
      if (bottomTextViewId == null) {
        break missingId;
      }

      id = R.id.container_background_image;
      BShapeableImageViewStub containerBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (containerBackgroundImage == null) {
        break missingId;
      }

      id = R.id.image_grid;
      HorizontalGroupImageGrid imageGrid = ViewBindings.findChildViewById(rootView, id);
      if (imageGrid == null) {
        break missingId;
      }

      // top_image00, top_image_title, top_text_view_id and top_text_view_image must all be present
      // for bind to succeed, just like the views that end up in fields.
      id = R.id.top_image00;
      CalvizoTextViewStub topImage00 = ViewBindings.findChildViewById(rootView, id);
      if (topImage00 == null) {
        break missingId;
      }

      id = R.id.top_image_title;
      CalvizoTextViewStub topImageTitle = ViewBindings.findChildViewById(rootView, id);
      if (topImageTitle == null) {
        break missingId;
      }

      id = R.id.top_text_view_id;
      CalvizoTextView topTextViewId = ViewBindings.findChildViewById(rootView, id);
      if (topTextViewId == null) {
        break missingId;
      }

      id = R.id.top_text_view_image;
      BShapeableImageViewStub topTextViewImage = ViewBindings.findChildViewById(rootView, id);
      if (topTextViewImage == null) {
        break missingId;
      }

      id = R.id.bottom_text;
      CalvizoTextView bottomText = ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      id = R.id.subtitle;
      CalvizoTextViewStub subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.tag_view;
      CalvizoTextViewStub tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.title;
      CalvizoTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_image_view;
      BShapeableImageViewStub topImageView = ViewBindings.findChildViewById(rootView, id);
      if (topImageView == null) {
        break missingId;
      }
      // The cast to BottomGroupImageSnippetView runs only here, after every lookup, so a wrong
      // root type shows up as ClassCastException rather than as the missing-id error.
      return new BottomGroupImageSnippetBinding((BottomGroupImageSnippetView) rootView, bottomTextViewId, containerBackgroundImage, imageGrid, topImage00, topImageTitle, topTextViewId, topTextViewImage, bottomText, subtitle, tagView, title, topImageView);
    }
    // Example: if image_grid is absent, the third lookup breaks out with id still set to
    // R.id.image_grid, and getResourceName turns it into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child surfaces as NullPointerException, not as a resource error, so callers that
    // want to catch it must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
