package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.collapsiblecontainer.BCollapsibleContainer;

/**
 * The root and the inner container are both BCollapsibleContainer, so one is nested inside the
 * other.
 */
public final class CollapsibleContainersBinding implements ViewBinding {
  @NonNull
  public final BCollapsibleContainer rootLayout;

  @NonNull
  public final BCollapsibleContainer secondaryContainer;

  /**
   * Both parameters share a type; swapping them compiles and silently treats the inner container
   * as the root.
   */
  public CollapsibleContainersBinding(@NonNull BCollapsibleContainer rootView,
      @NonNull BCollapsibleContainer secondaryContainer) {
    this.rootLayout = rootView;
    this.secondaryContainer = secondaryContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

}
