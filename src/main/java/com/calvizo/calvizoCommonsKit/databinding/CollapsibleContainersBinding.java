/*
 * Binds the collapsible_containers layout, whose root is itself a BCollapsibleContainer holding a
 * second BCollapsibleContainer and an arrow icon. inflate builds the tree detached, optionally
 * attaches it, then calls bind. bind finds the two children by id and fails with the name of the
 * first one it cannot find.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import com.calvizo.base.core.customviews.textview.CalvizoIconView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.customviews.collapsiblecontainer.BCollapsibleContainer;

public final class CollapsibleContainersBinding implements ViewBinding {
  @NonNull
  public final BCollapsibleContainer rootLayout;

  @NonNull
  public final BCollapsibleContainer secondaryContainer;

  @NonNull
  public final CalvizoIconView arrowIcon;

  /**
   * rootLayout and secondaryContainer share a type and sit next to each other, so passing them
   * swapped compiles but makes getRoot return the inner container.
   */
  public CollapsibleContainersBinding(@NonNull BCollapsibleContainer rootLayout,
      @NonNull BCollapsibleContainer secondaryContainer,
      @NonNull CalvizoIconView arrowIcon) {
    this.rootLayout = rootLayout;
    this.secondaryContainer = secondaryContainer;
    this.arrowIcon = arrowIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CollapsibleContainersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static CollapsibleContainersBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static CollapsibleContainersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes LayoutInflater return the inflated root itself; with true it would
    // return parent, which bind could not use as this layout's root.
    View root = inflater.inflate(R.layout.collapsible_containers, parent, false);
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
  public static CollapsibleContainersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The search covers the root's descendants, not the root itself, so the root cannot satisfy
      // this lookup even though it has the same type.
      id = R.id.secondary_container;
      BCollapsibleContainer secondaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondaryContainer == null) {
        break missingId;
      }

      id = R.id.arrow_icon;
      CalvizoIconView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }
      // The root is cast only after both children are found, so a wrongly typed root fails here
      // with ClassCastException.
      return new CollapsibleContainersBinding((BCollapsibleContainer) rootView, secondaryContainer, arrowIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
