/*
 * Binds the linear_text_layout views, under a ConstraintLayout root, to final fields. All inflate
 * paths end in the three-argument overload. It inflates detached, attaches to the parent when
 * asked, then calls bind. bind checks five children in order and throws with the resource name of
 * the first missing one.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class LinearTextLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final ZTextView subtitle;

  @NonNull
  public final ZTextView title;

  @NonNull
  public final ZTextView value;

  /**
   * value comes second here, before container, matching bind's lookup order rather than field
   * order. value, subtitle and title are all ZTextView, so their argument positions must stay
   * aligned with the call in bind.
   */
  public LinearTextLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ZTextView value,
      @NonNull LinearLayout container, @NonNull View divider, @NonNull ZTextView subtitle,
      @NonNull ZTextView title) {
    this.rootView = rootView;
    this.container = container;
    this.divider = divider;
    this.subtitle = subtitle;
    this.title = title;
    this.value = value;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach off never reaches addView, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static LinearTextLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static LinearTextLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.linear_text_layout, parent, false);
    if (attachToParent) {
      // Valid only with a non-null parent; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child by id; the first one missing ends the lookup and its resource name is
   * reported.
   */
  @NonNull
  public static LinearTextLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.value;
      // value is checked before container, so if both are missing the message names value.
      ZTextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      id = R.id.container;
      // container must be a LinearLayout inside the ConstraintLayout root; a different class under
      // this id throws ClassCastException.
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.subtitle;
      ZTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      ZTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The cast requires a ConstraintLayout root; the five children found above are passed in
      // constructor order.
      return new LinearTextLayoutBinding((ConstraintLayout) rootView, value, container, divider, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
