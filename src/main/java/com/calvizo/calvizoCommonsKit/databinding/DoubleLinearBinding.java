/*
 * Gives typed access to the double_linear layout, whose root LinearLayout is also exposed as
 * bottomlayout; inflate creates the tree and bind wraps it without any child lookup.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.calvizo.calvizoCommonsKit.R;

public final class DoubleLinearBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomlayout;

  public DoubleLinearBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomlayout) {
    this.rootView = rootView;
    this.bottomlayout = bottomlayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DoubleLinearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static DoubleLinearBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static DoubleLinearBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so that parent only supplies layout params; the root is added below only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.double_linear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoubleLinearBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would yield a binding whose
    // fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Both fields get the root itself, so bottomlayout is the same LinearLayout as rootView; a
    // root of any other class throws ClassCastException.
    return new DoubleLinearBinding((LinearLayout) rootView, (LinearLayout) rootView);
  }
}
