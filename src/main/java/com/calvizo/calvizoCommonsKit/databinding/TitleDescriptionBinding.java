/*
 * Binds a ConstraintLayout-rooted layout to a nested ConstraintLayout and two ZTextView fields.
 * inflate inflates against an optional parent without attaching, adds the root when asked and
 * passes it to bind. bind finds header_main_view, description and title in that order and throws
 * naming the first one that is absent.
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
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class TitleDescriptionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ZTextView description;

  /**
   * Found by R.id.header_main_view below the root, so it is a different ConstraintLayout from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout headerMainView;

  @NonNull
  public final ZTextView title;

  public TitleDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headerMainView, @NonNull ZTextView description,
      @NonNull ZTextView title) {
    // The constructor takes headerMainView before description, while the fields list description
    // first; bind passes its arguments in constructor order, so a new parameter must be matched
    // there by position.
    this.rootView = rootView;
    this.description = description;
    this.headerMainView = headerMainView;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static TitleDescriptionBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static TitleDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.title_description, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child by id; the first one missing ends the lookup and its resource name is
   * reported.
   */
  @NonNull
  public static TitleDescriptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header_main_view;
      ConstraintLayout headerMainView = ViewBindings.findChildViewById(rootView, id);
      if (headerMainView == null) {
        break missingId;
      }

      id = R.id.description;
      ZTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.title;
      ZTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The root cast runs only after all three lookups pass, so a wrong root type shows up as
      // ClassCastException.
      return new TitleDescriptionBinding((ConstraintLayout) rootView, headerMainView, description, title);
    }
    // Example: with description absent, header_main_view passes and the second lookup breaks out,
    // so the message names description and title is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
