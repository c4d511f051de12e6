/*
 * Maps the divided_layout view tree to fields: the root, an inner and a container
 * ConstraintLayout, and four plain Views for the top and bottom dividers, shadow and strip.
 * inflate produces the tree and delegates to bind. bind resolves all six children in order before
 * building the binding, so a returned instance has every field set.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;

public final class DividedLayoutBinding implements ViewBinding {
    @NonNull
    public final View bottomDivider;

    @NonNull
    public final ConstraintLayout innerLayout;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final View topDivider;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View shadow;

  @NonNull
  public final View strip;

    /**
     * Of the seven arguments, innerLayout and container are both ConstraintLayouts, and
     * topDivider, bottomDivider, shadow and strip are all plain Views. Only their position keeps
     * them apart, and bind passes them in this order.
     */
    public DividedLayoutBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout innerLayout, @NonNull View topDivider, @NonNull View bottomDivider,
      @NonNull ConstraintLayout container,
      @NonNull View shadow,
      @NonNull View strip) {
        this.rootLayout = rootLayout;
        this.innerLayout = innerLayout;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    this.container = container;
    this.shadow = shadow;
    this.strip = strip;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }

  @NonNull
  public static DividedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static DividedLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static DividedLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.divided_layout, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent is dereferenced, so a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child by id; the first one missing ends the lookup and its resource name is
   * reported.
   */
  @NonNull
  public static DividedLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor call straight to the
    // error code, with id still set to the missing view.
    missingId: {
      id = R.id.inner_layout;
      ConstraintLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }
      id = R.id.strip;
      View strip = ViewBindings.findChildViewById(rootView, id);
      if (strip == null) {
        break missingId;
      }

      // rootView itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DividedLayoutBinding((ConstraintLayout) rootView, innerLayout, topDivider, bottomDivider, container, shadow, strip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if strip is the only missing view, the five earlier lookups succeed and id is left
    // at R.id.strip, so the message ends in id/strip.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
