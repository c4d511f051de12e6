/*
 * Inflates the base search layout and binds its five required children: a content frame, the frame
 * around the search bar, the search bar, a shadow view and a toolbar. The static inflate method
 * inflates, optionally attaches, and then looks up the ids in a fixed order. It either builds the
 * binding or throws, naming the first id it could not find.
 */
package com.daldelia.quickdelivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvizo.calvizoCommonsKit.ui.snippets.searchBar.QdSearchBar;
import com.calvizo.commonWidgetizedUiKit.ui.view.pagelevel.toolbar.CwToolbar;
import com.daldelia.quickdelivery.R;

public final class QdFragmentBaseSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout containerFrame;

  @NonNull
  public final FrameLayout flSearchBar;

  @NonNull
  public final QdSearchBar qdSearchBar;

  /** The same view as qdSearchBar, under the name some older callers read. */
  @NonNull
  public final QdSearchBar searchBar;

  @NonNull
  public final View searchShadow;

  @NonNull
  public final CwToolbar toolbar;

  public QdFragmentBaseSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout containerFrame, @NonNull FrameLayout flSearchBar,
      @NonNull QdSearchBar qdSearchBar, @NonNull View searchShadow, @NonNull CwToolbar toolbar) {
    this.rootView = rootView;
    this.containerFrame = containerFrame;
    this.flSearchBar = flSearchBar;
    this.qdSearchBar = qdSearchBar;
    this.searchBar = qdSearchBar;
    this.searchShadow = searchShadow;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static QdFragmentBaseSearchBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use parent for layout params without adding the
    // view. The attach is done by hand below, so parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.qd_fragment_base_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // id keeps the last looked-up view id, so a missing child can be named in the exception.
    int id;
    // Each break skips the return and reaches the throw with id still set to the id just tried. A
    // view found under an id but of another class fails its cast with ClassCastException instead.
    missingId: {
      id = R.id.fl_container;
      FrameLayout containerFrame = (FrameLayout) ViewBindings.findChildViewById(root, id);
      if (containerFrame == null) {
        break missingId;
      }

      id = R.id.fl_search_bar;
      FrameLayout flSearchBar = (FrameLayout) ViewBindings.findChildViewById(root, id);
      if (flSearchBar == null) {
        break missingId;
      }

      id = R.id.qd_search_bar;
      QdSearchBar qdSearchBar = (QdSearchBar) ViewBindings.findChildViewById(root, id);
      if (qdSearchBar == null) {
        break missingId;
      }

      id = R.id.search_bar_shadow_view;
      View searchShadow = ViewBindings.findChildViewById(root, id);
      if (searchShadow == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CwToolbar toolbar = (CwToolbar) ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }

      return new QdFragmentBaseSearchBinding((ConstraintLayout) root, containerFrame,
          flSearchBar, qdSearchBar, searchShadow, toolbar);
    }
    // Example: with fl_search_bar absent, the break comes with id equal to R.id.fl_search_bar, and
    // getResourceName gives a name of the form package:id/fl_search_bar for the message. If
    // attachToParent was true, root is already in parent at this point.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
