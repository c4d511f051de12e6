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
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoTextViewStub;
import com.calvizo.calvizoCommonsKit.ui.snippets.horizontalSeparator.HorizontalProductSeparatorVH;

/**
 * Holds the views of one layout whose root is a HorizontalProductSeparatorVH, so the root can be
 * used directly as that type.
 */
public final class HorizontalProductSeparatorBinding implements ViewBinding {
  @NonNull
  public final HorizontalProductSeparatorVH rootView;

  @NonNull
  public final BShapeableImageView image;

  @NonNull
  public final CalvizoTextViewStub title;

  public HorizontalProductSeparatorBinding(@NonNull HorizontalProductSeparatorVH rootView,
      @NonNull BShapeableImageView image, @NonNull CalvizoTextViewStub title) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // The root is returned as a plain View to satisfy the ViewBinding contract.
    return rootView;
  }

  @NonNull
  public static HorizontalProductSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static HorizontalProductSeparatorBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The layout is a <merge> whose parent is the HorizontalProductSeparatorVH itself: its views are added to the
    // parent, which is the binding's root.
    inflater.inflate(R.layout.horizontal_product_separator, parent);
    return bind(parent);
  }

  /**
   * Makes a new HorizontalProductSeparatorVH, which inflates this merge layout into itself, then adds it to the
   * parent when asked.
   */
  @NonNull
  public static HorizontalProductSeparatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = new HorizontalProductSeparatorVH(inflater.getContext());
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
  public static HorizontalProductSeparatorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      BShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      CalvizoTextViewStub title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      return new HorizontalProductSeparatorBinding((HorizontalProductSeparatorVH) rootView, image, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
