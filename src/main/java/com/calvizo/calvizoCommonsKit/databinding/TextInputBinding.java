/*
 * Binds the text_input layout with a ConstraintLayout root. inflate builds the tree and calls
 * bind, which fetches five children by id and throws naming the first one missing. The text input
 * field is reachable through two fields that hold the same object.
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
import com.zomato.ui.atomiclib.molecules.ZTextInputField;

public final class TextInputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ZTextView bottomText;

  @NonNull
  public final ConstraintLayout innerLayout;

  @NonNull
  public final ZTextInputField textInputField;

  @NonNull
  public final ZTextView helperText;

  /**
   * Not a separate view: the constructor assigns it the textInputField argument, so both fields
   * refer to the one ZTextInputField under text_input_field.
   */
  @NonNull
  public final ZTextInputField inputField;

  /**
   * Parameters follow bind's lookup order; bottomText and helperText are both ZTextView, so
   * swapping them compiles.
   */
  public TextInputBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomDivider,
      @NonNull ZTextInputField textInputField, @NonNull ZTextView bottomText,
      @NonNull ConstraintLayout innerLayout,
      @NonNull ZTextView helperText) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.bottomText = bottomText;
    this.innerLayout = innerLayout;
    this.textInputField = textInputField;
    this.helperText = helperText;
    // No lookup feeds this field; it reuses textInputField, so a change through either name shows
    // on the same view.
    this.inputField = textInputField;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TextInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static TextInputBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static TextInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.text_input, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; since it precedes bind, a failing
      // bind leaves the root attached.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child by id; the first one missing ends the lookup and its resource name is
   * reported.
   */
  @NonNull
  public static TextInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so with bottom_divider and helper_text both absent the message names
      // bottom_divider.
      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.text_input_field;
      ZTextInputField textInputField = ViewBindings.findChildViewById(rootView, id);
      if (textInputField == null) {
        break missingId;
      }

      id = R.id.bottom_text;
      ZTextView bottomText = ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      id = R.id.inner_layout;
      ConstraintLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }

      id = R.id.helper_text;
      ZTextView helperText = ViewBindings.findChildViewById(rootView, id);
      if (helperText == null) {
        break missingId;
      }
      // The ConstraintLayout cast runs after all five lookups and throws ClassCastException for
      // any other root class.
      return new TextInputBinding((ConstraintLayout) rootView, bottomDivider, textInputField, bottomText, innerLayout, helperText);
    }
    // id still holds the failing lookup's value, rendered as package:type/entry, e.g. ending in
    // id/helper_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
