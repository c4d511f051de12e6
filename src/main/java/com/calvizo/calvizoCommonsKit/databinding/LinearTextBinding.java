/*
 * Gives typed access to the linear_text layout: a ConstraintLayout root with a title, a
 * LinearLayout of items and a footer. All inflate overloads end in bind, which finds the three
 * children in order and throws, naming the first id it cannot find.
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

public final class LinearTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * itemsContainer is exposed as a plain LinearLayout, and the binding itself adds nothing to it.
   */
  @NonNull
  public final LinearLayout itemsContainer;

  @NonNull
  public final ZTextView footerText;

  @NonNull
  public final ZTextView titleText;

  public LinearTextBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layoutRoot,
                            @NonNull ZTextView titleText, @NonNull LinearLayout itemsContainer,
                            @NonNull ZTextView footerText) {
    this.rootView = rootView;
    this.itemsContainer = itemsContainer;
    this.footerText = footerText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static LinearTextBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static LinearTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false here lets the inflater build layout params from parent without attaching, so
    // the addView below is the one place where the root joins the parent.
    View root = inflater.inflate(R.layout.linear_text, parent, false);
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
  public static LinearTextBinding bind(@NonNull View rootView) {
    // The lookup order is title_text, items_container, footer_text; the first null result jumps to
    // the throw with id still set to that entry.
    int id;
    missingId: {
      id = R.id.title_text;
      ZTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.items_container;
      LinearLayout itemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemsContainer == null) {
        break missingId;
      }

      id = R.id.footer_text;
      ZTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }
      // rootView is passed twice, once for the root field and once for the second ConstraintLayout
      // parameter, and both casts need the root to be a ConstraintLayout.
      return new LinearTextBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, titleText, itemsContainer, footerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
