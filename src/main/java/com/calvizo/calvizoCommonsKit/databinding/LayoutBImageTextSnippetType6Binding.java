/*
 * Gives a view holder typed references to the twelve views of one inflated snippet layout, so it
 * never has to search for ids itself. The inflate overloads create the view tree and end by
 * calling bind, and callers with an existing root call bind directly. bind is the single place
 * where ids are resolved, and it builds a binding only when all twelve are found. Every field is
 * final and set once in the constructor.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoIconViewStub;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTag;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Binding of the layout_b_image_text_snippet_type6 layout, with the views that BImageTextSnippetType6VH reads.
 */
public final class LayoutBImageTextSnippetType6Binding implements ViewBinding {
  /**
   * The view handed to bind, kept so getRoot can return it; the lookups search below it, never the
   * root itself, so it may be any View class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CalvizoTextView subtitle2;

  @NonNull
  public final CalvizoIconViewStub rightIcon;

  @NonNull
  public final ZRoundedImageView image;

  @NonNull
  public final ZIconFontTextView leftIcon;

  @NonNull
  public final ZTextView title;

  @NonNull
  public final ZTextView subtitle;

  /**
   * Guidelines are ConstraintLayout helpers that draw nothing; a reference lets code move one at
   * runtime, for example with setGuidelineBegin.
   */
  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final Guideline guidelineBottom;

  /**
   * container is found below the root by id, so it is never the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ZTag tag;

  /**
   * Stores each reference as given, with no null checks; only bind guarantees that every field
   * points at a found view, so direct callers must uphold that themselves.
   */
  public LayoutBImageTextSnippetType6Binding(@NonNull View rootView,
      @NonNull CalvizoTextView subtitle2,
      @NonNull CalvizoIconViewStub rightIcon,
      @NonNull ZRoundedImageView image,
      @NonNull ZIconFontTextView leftIcon,
      @NonNull ZTextView title,
      @NonNull ZTextView subtitle,
      @NonNull Guideline guidelineStart,
      @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineTop,
      @NonNull Guideline guidelineBottom,
      @NonNull ConstraintLayout container,
      @NonNull ZTag tag) {
    this.rootView = rootView;
    this.subtitle2 = subtitle2;
    this.rightIcon = rightIcon;
    this.image = image;
    this.leftIcon = leftIcon;
    this.title = title;
    this.subtitle = subtitle;
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.guidelineTop = guidelineTop;
    this.guidelineBottom = guidelineBottom;
    this.container = container;
    this.tag = tag;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater cannot build layout params for the root, so the root's XML width
   * and height attributes are dropped until it is added somewhere.
   */
  @NonNull
  public static LayoutBImageTextSnippetType6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static LayoutBImageTextSnippetType6Binding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static LayoutBImageTextSnippetType6Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false even when attaching is requested: the parent still supplies layout
    // params, and the inflater returns the layout's own root rather than the parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.layout_b_image_text_snippet_type6, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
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
  public static LayoutBImageTextSnippetType6Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the id whose
    // lookup failed.
    int id;
    missingId: {
      // Lookups run in this order; if both right_icon and tag were absent, only right_icon is
      // reported, because the first break skips every later check.
      id = R.id.subtitle2;
      CalvizoTextView subtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (subtitle2 == null) {
        break missingId;
      }

      id = R.id.right_icon;
      CalvizoIconViewStub rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.image;
      ZRoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.left_icon;
      ZIconFontTextView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.title;
      ZTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      ZTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.guideline_bottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.tag;
      ZTag tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }
      // Reached only after all twelve lookups returned non-null.
      return new LayoutBImageTextSnippetType6Binding(rootView, subtitle2, rightIcon, image, leftIcon, title, subtitle, guidelineStart, guidelineEnd, guidelineTop, guidelineBottom, container, tag);
    }
    // getResourceName gives the package:type/entry form, so a layout lacking image produces a
    // message ending in :id/image.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on failure, so no caller can hold a partly filled one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
