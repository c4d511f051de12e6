/*
 * Binds the divider_layout layout, a ConstraintLayout root with three required children: two plain
 * views and a LinearLayout. inflate builds the tree and may attach it, then bind looks up each
 * child. bind either throws with the resource name of the first missing child or returns the
 * filled binding.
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

public final class DividerLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final View containerDivider;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Parameters come in lookup order, with bottomDivider before bottomContainer, not in field
   * order. bottomDivider and containerDivider are both View, so exchanging them at the call site
   * would compile.
   */
  public DividerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull LinearLayout bottomContainer,
      @NonNull View containerDivider) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.bottomDivider = bottomDivider;
    this.containerDivider = containerDivider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DividerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no generated layout params and stays detached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static DividerLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static DividerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.divider_layout, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child by id; the first one missing ends the lookup and its resource name is
   * reported.
   */
  @NonNull
  public static DividerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Any break lands on the error path with id still naming the view that was not found.
    // bottom_divider is checked first, so it is the one named when several are missing.
    missingId: {
      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.container_divider;
      View containerDivider = ViewBindings.findChildViewById(rootView, id);
      if (containerDivider == null) {
        break missingId;
      }
      // Casts the root to ConstraintLayout, which throws ClassCastException for any other root
      // type.
      return new DividerLayoutBinding((ConstraintLayout) rootView, bottomDivider, bottomContainer, containerDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
