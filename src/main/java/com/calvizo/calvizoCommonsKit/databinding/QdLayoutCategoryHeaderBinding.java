/*
 * Holds one inflated category header layout: its root, plus two text views, a media view and a
 * shapeable image found beneath it. Every inflate overload ends in the three-argument one. That
 * overload inflates without attaching, optionally adds the root to the parent, and passes the root
 * to bind. bind resolves the four children in a fixed order and builds the instance only when all
 * are found, so any binding it returns has every field set; otherwise it throws.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.bmediaview.BMediaView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView;

/**
 * Binding of the qd_layout_category_header layout, with the views that PageHeaderSnippetType1VH reads.
 */
public final class QdLayoutCategoryHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CalvizoTextView title;

  @NonNull
  public final CalvizoTextView subtitle;

  @NonNull
  public final BMediaView bgImage;

  @NonNull
  public final BShapeableImageView rightImage;

  /**
   * Assigns the fields without any lookup or null check; bind is the path that first verifies each
   * view exists.
   */
  public QdLayoutCategoryHeaderBinding(@NonNull View rootView,
      @NonNull CalvizoTextView title,
      @NonNull CalvizoTextView subtitle,
      @NonNull BMediaView bgImage,
      @NonNull BShapeableImageView rightImage) {
    this.rootView = rootView;
    this.title = title;
    this.subtitle = subtitle;
    this.bgImage = bgImage;
    this.rightImage = rightImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QdLayoutCategoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static QdLayoutCategoryHeaderBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static QdLayoutCategoryHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.qd_layout_category_header, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true and dereferences parent, so parent must be non-null
      // in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child by id; the first one missing ends the lookup and its resource name is
   * reported.
   */
  @NonNull
  public static QdLayoutCategoryHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is overwritten before each lookup, so after a break it names the view that failed.
      // Example: if title is found but subtitle is missing, id is left at R.id.subtitle, the
      // message names subtitle, and bg_image and right_image are never searched.
      id = R.id.title;
      CalvizoTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      CalvizoTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.bg_image;
      // findChildViewById returns its generic type, so a view with this id but of another class
      // fails with a ClassCastException at this assignment rather than with the missing-view
      // error.
      BMediaView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.right_image;
      BShapeableImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }
      return new QdLayoutCategoryHeaderBinding(rootView, title, subtitle, bgImage, rightImage);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
