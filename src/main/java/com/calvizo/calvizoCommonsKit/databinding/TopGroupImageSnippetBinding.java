/*
 * Binds a TopGroupImageSnippetView to the views of the top_group_image_snippet merge layout, which
 * that view inflates into itself. Three inflate overloads lead to bind. The no-parent one calls
 * the three-argument form, which constructs a fresh TopGroupImageSnippetView and attaches it on
 * request. The parent-only one inflates the merge straight into the given parent and binds that
 * parent. bind requires all eighteen ids to resolve, in a fixed order, before it builds the
 * binding, and throws a NullPointerException naming the first one missing.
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
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.SeparatorV2ViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoTextViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.image.BShapeableImageViewStub;
import com.calvizo.calvizoCommonsKit.ui.snippets.groupimagesnippet.top.TopGroupImageSnippetView;

public final class TopGroupImageSnippetBinding implements ViewBinding {
  /**
   * Held with its own view type so callers can use TopGroupImageSnippetView methods without
   * casting; getRoot returns it as a View.
   */
  @NonNull
  public final TopGroupImageSnippetView rootView;

  /**
   * Typed as plain View, so the lookup checks only that the id container exists.
   */
  @NonNull
  public final View container;

  @NonNull
  public final CalvizoTextView bottomText;

  @NonNull
  public final BShapeableImageViewStub containerBgImage;

  @NonNull
  public final HorizontalGroupImageGrid groupImageGrid;

  @NonNull
  public final SeparatorV2ViewStub separator;

  @NonNull
  public final CalvizoTextViewStub subtitle;

  @NonNull
  public final CalvizoTextViewStub tagView;

  @NonNull
  public final CalvizoTextView title;

  @NonNull
  public final View topContentBg;

  @NonNull
  public final BShapeableImageViewStub topImageView;

  /**
   * Takes eighteen child views after the root, in an order that matches bind's lookup order.
   * Several arguments share a type (CalvizoTextView, BShapeableImageViewStub,
   * CalvizoTextViewStub), so a misplaced one still compiles.
   */
  public TopGroupImageSnippetBinding(@NonNull TopGroupImageSnippetView rootView,
      @NonNull CalvizoTextView labelBottom, @NonNull BShapeableImageViewStub stub,
      @NonNull HorizontalGroupImageGrid labelImage,
      @NonNull SeparatorV2ViewStub labelStubTop,
      @NonNull CalvizoTextViewStub labelSubtext,
      @NonNull CalvizoTextViewStub labelSubtext2,
      @NonNull CalvizoTextView labelText, @NonNull View container,
      @NonNull BShapeableImageViewStub stubBackground,
      @NonNull CalvizoTextView bottomText,
      @NonNull BShapeableImageViewStub containerBgImage,
      @NonNull HorizontalGroupImageGrid groupImageGrid,
      @NonNull SeparatorV2ViewStub separator,
      @NonNull CalvizoTextViewStub subtitle,
      @NonNull CalvizoTextViewStub tagView,
      @NonNull CalvizoTextView title,
      @NonNull View topContentBg,
      @NonNull BShapeableImageViewStub topImageView) {
    this.rootView = rootView;
    this.container = container;
    this.bottomText = bottomText;
    this.containerBgImage = containerBgImage;
    this.groupImageGrid = groupImageGrid;
    this.separator = separator;
    this.subtitle = subtitle;
    this.tagView = tagView;
    this.title = title;
    this.topContentBg = topContentBg;
    this.topImageView = topImageView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TopGroupImageSnippetBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false builds a new root that is not attached anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static TopGroupImageSnippetBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The layout is a <merge> whose parent is the TopGroupImageSnippetView itself: its views are added to the
    // parent, which is the binding's root.
    inflater.inflate(R.layout.top_group_image_snippet, parent);
    // bind casts its argument to TopGroupImageSnippetView, so parent must be one. Any other
    // ViewGroup throws ClassCastException, and only after the merge's views have already been
    // added to it.
    return bind(parent);
  }

  /**
   * Makes a new TopGroupImageSnippetView, which inflates this merge layout into itself, then adds it to the
   * parent when asked.
   */
  @NonNull
  public static TopGroupImageSnippetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is constructed from the inflater's context rather than inflated, and addView below
    // needs a non-null parent when attachToParent is true.
    View root = new TopGroupImageSnippetView(inflater.getContext());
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
  public static TopGroupImageSnippetBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the throw names the failing id. For example, if the first six
    // ids resolve but label_text does not, container and every later id go unsearched and
    // label_text is reported.
    int id;
    missingId: {
      // Lookups start with the label_ ids, so a layout missing any of them fails bind even when
      // every later view is present.
      id = R.id.label_bottom;
      CalvizoTextView labelBottom = ViewBindings.findChildViewById(rootView, id);
      if (labelBottom == null) {
        break missingId;
      }

      id = R.id.stub;
      BShapeableImageViewStub stub = ViewBindings.findChildViewById(rootView, id);
      if (stub == null) {
        break missingId;
      }

      id = R.id.label_image;
      HorizontalGroupImageGrid labelImage = ViewBindings.findChildViewById(rootView, id);
      if (labelImage == null) {
        break missingId;
      }

      id = R.id.label_stub_top;
      SeparatorV2ViewStub labelStubTop = ViewBindings.findChildViewById(rootView, id);
      if (labelStubTop == null) {
        break missingId;
      }

      id = R.id.label_subtext;
      CalvizoTextViewStub labelSubtext = ViewBindings.findChildViewById(rootView, id);
      if (labelSubtext == null) {
        break missingId;
      }

      id = R.id.label_subtext2;
      CalvizoTextViewStub labelSubtext2 = ViewBindings.findChildViewById(rootView, id);
      if (labelSubtext2 == null) {
        break missingId;
      }

      id = R.id.label_text;
      CalvizoTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.container;
      View container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.stub_background;
      BShapeableImageViewStub stubBackground = ViewBindings.findChildViewById(rootView, id);
      if (stubBackground == null) {
        break missingId;
      }

      id = R.id.bottom_text;
      CalvizoTextView bottomText = ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      id = R.id.container_bg_image;
      BShapeableImageViewStub containerBgImage = ViewBindings.findChildViewById(rootView, id);
      if (containerBgImage == null) {
        break missingId;
      }

      // groupImageGrid must be a HorizontalGroupImageGrid, the same type as label_image's view;
      // another class under this id throws ClassCastException.
      id = R.id.group_image_grid;
      HorizontalGroupImageGrid groupImageGrid = ViewBindings.findChildViewById(rootView, id);
      if (groupImageGrid == null) {
        break missingId;
      }

      id = R.id.separator;
      SeparatorV2ViewStub separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // subtitle and tag_view are both CalvizoTextViewStub, so only their ids tell them apart, and
      // their places in the constructor call must match its parameters.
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

      id = R.id.top_content_bg;
      View topContentBg = ViewBindings.findChildViewById(rootView, id);
      if (topContentBg == null) {
        break missingId;
      }

      id = R.id.top_image_view;
      BShapeableImageViewStub topImageView = ViewBindings.findChildViewById(rootView, id);
      if (topImageView == null) {
        break missingId;
      }
      // Reached only after all eighteen lookups succeed. The arguments follow lookup order, and
      // the cast requires the root to be a TopGroupImageSnippetView.
      return new TopGroupImageSnippetBinding((TopGroupImageSnippetView) rootView, labelBottom, stub, labelImage, labelStubTop, labelSubtext, labelSubtext2, labelText, container, stubBackground, bottomText, containerBgImage, groupImageGrid, separator, subtitle, tagView, title, topContentBg, topImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
