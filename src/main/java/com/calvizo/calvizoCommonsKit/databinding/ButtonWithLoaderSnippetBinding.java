/*
 * Binds the button_with_loader_snippet layout, a ConstraintLayout holding one ZButtonWithLoader
 * with id loaderButton. The two-argument inflate always attaches the new root to the parent and
 * does its own lookup, while bind does the same lookup on a root that already exists. Both expose
 * the one view they find under two field names, button and loaderButton.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader;

public final class ButtonWithLoaderSnippetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ZButtonWithLoader button;

  /** The same view as button, which the layout gives the id loaderButton. */
  @NonNull
  public final ZButtonWithLoader loaderButton;

  public ButtonWithLoaderSnippetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ZButtonWithLoader button) {
    this.rootView = rootView;
    this.button = button;
    this.loaderButton = button;
  }

  @NonNull
  public static ButtonWithLoaderSnippetBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent) {
    // The parent only supplies layout params here, and the explicit addView below attaches the
    // root, so parent must be non-null.
    View rootView = inflater.inflate(R.layout.button_with_loader_snippet, parent, false);
    parent.addView(rootView);
    int id;
    missingId: {
      id = R.id.loaderButton;
      // Searches the views under the new root; if none has R.id.loaderButton, control jumps to the
      // throw with that id.
      ZButtonWithLoader button = (ZButtonWithLoader) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      return new ButtonWithLoaderSnippetBinding((ConstraintLayout) rootView, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Looks up each child by id; the first one missing ends the lookup and its resource name is
   * reported.
   */
  @NonNull
  public static ButtonWithLoaderSnippetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loaderButton;
      ZButtonWithLoader button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      // The root must be a ConstraintLayout; any other root type throws ClassCastException here.
      return new ButtonWithLoaderSnippetBinding((ConstraintLayout) rootView, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
