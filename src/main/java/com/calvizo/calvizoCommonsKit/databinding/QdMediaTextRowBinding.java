/*
 * Holds one row layout whose root is a LinearLayout, with a rounded image and a text view beneath
 * it. Only the no-parent and three-argument inflate overloads exist, and both lead to bind. bind
 * finds the two children and, since the constructor is private, is the only way to obtain an
 * instance.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.calvizoCommonsKit.R;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;

/**
 * Binds one row of the upload file card: a small image followed by its text.
 */
public final class QdMediaTextRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ZRoundedImageView imageView;

  @NonNull
  public final CalvizoTextView text;

  /**
   * Private, so every instance comes from bind with both children already checked.
   */
  private QdMediaTextRowBinding(@NonNull LinearLayout rootView, @NonNull ZRoundedImageView imageView, @NonNull CalvizoTextView text) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QdMediaTextRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QdMediaTextRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates the qd_layout_media_text_row resource; when attachToParent is true, parent must be
    // non-null because it is dereferenced below.
    View root = inflater.inflate(R.layout.qd_layout_media_text_row, parent, false);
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
  public static QdMediaTextRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_view;
      ZRoundedImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.text;
      CalvizoTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast runs only after both children are found; a root that is not a LinearLayout throws
      // a ClassCastException here, not the missing-view error.
      return new QdMediaTextRowBinding((LinearLayout) rootView, imageView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
