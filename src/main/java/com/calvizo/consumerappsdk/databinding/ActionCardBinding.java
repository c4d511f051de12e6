/*
 * Wraps the views of an inflated action card whose root is a ConstraintLayout, so callers reach
 * its title, icons, button, dividers, triangle and bottom container through final fields instead
 * of repeated lookups. The static bind method finds ten children by id in a fixed order, stops at
 * the first one that is missing and throws with that id's resource name. Only when every lookup
 * succeeds does it cast the root and pass all the views to the constructor.
 */
package com.calvizo.consumerappsdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvizo.consumerappsdk.R;

import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class ActionCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ZButton button;

  @NonNull
  public final View divider;

  @NonNull
  public final ZIconFontTextView leftIcon;

  @NonNull
  public final ZIconFontTextView rightIcon;

  @NonNull
  public final ZTextView title;

  @NonNull
  public final View triangle;

  @NonNull
  public final View bottomContainerBg;

  @NonNull
  public final ZTextView bottomContainerText;

  @NonNull
  public final View bottomContainerButton;

  /**
   * Parameters come in the order bind finds the views, not in field order. Five of them are plain
   * View, so swapping two of those still compiles and silently puts views in the wrong fields.
   */
  public ActionCardBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomDivider,
      @NonNull ZButton button, @NonNull ZTextView title, @NonNull ZIconFontTextView leftIcon,
      @NonNull ZIconFontTextView rightIcon, @NonNull View divider, @NonNull View triangle,
      @NonNull View bottomContainerBg, @NonNull ZTextView bottomContainerText,
      @NonNull View bottomContainerButton) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.button = button;
    this.title = title;
    this.divider = divider;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.triangle = triangle;
    this.bottomContainerBg = bottomContainerBg;
    this.bottomContainerText = bottomContainerText;
    this.bottomContainerButton = bottomContainerButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Binds an inflated action_card layout; a missing view fails with the name of its id.
   */
  @NonNull
  public static ActionCardBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after it can read the id whose lookup broke
    // out; each break leaves it holding the first missing id.
    int id;
    missingId: {
      id = R.id.bottom_divider;
      // findChildViewById searches only below the root, never the root itself, and finds nothing
      // if the root is not a ViewGroup, so such a root fails here on bottom_divider.
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.button;
      // The lookup is generic and the assignment casts, so a view of the wrong type under this id
      // throws ClassCastException instead of the missing-view error.
      ZButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.title;
      ZTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.left_icon;
      ZIconFontTextView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.right_icon;
      ZIconFontTextView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.triangle;
      View triangle = ViewBindings.findChildViewById(rootView, id);
      if (triangle == null) {
        break missingId;
      }

      id = R.id.bottom_container_bg;
      View bottomContainerBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainerBg == null) {
        break missingId;
      }

      id = R.id.bottom_container_text;
      ZTextView bottomContainerText = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainerText == null) {
        break missingId;
      }

      id = R.id.bottom_container_button;
      View bottomContainerButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainerButton == null) {
        break missingId;
      }

      // The root cast runs only after all ten lookups pass; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ActionCardBinding((ConstraintLayout) rootView, bottomDivider, button, title,
          leftIcon, rightIcon, divider, triangle, bottomContainerBg, bottomContainerText,
          bottomContainerButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
