/*
 * Holds typed references to the input field, two text views, image and remove-file text of the
 * input_data layout. The inflate overloads differ only in whether the new root is added to a
 * parent, and all of them hand the root to bind, which resolves the five children in a fixed order
 * and either returns a complete binding or throws.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.calvizoCommonsKit.R;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.molecules.ZTextInputField;

/**
 * Binding of the input_data layout, with the views that InputDataVH reads.
 */
public final class InputDataBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ZTextInputField editTextInputField;

  @NonNull
  public final CalvizoTextView title;

  @NonNull
  public final CalvizoTextView subtitle1;

  @NonNull
  public final ZRoundedImageView image;

  @NonNull
  public final ZTextView removeFileText;

  /**
   * Public and unchecked: building the binding directly skips the id lookups, and nothing here
   * verifies that the views come from one inflated layout.
   */
  public InputDataBinding(@NonNull View rootView,
      @NonNull ZTextInputField editTextInputField,
      @NonNull CalvizoTextView title,
      @NonNull CalvizoTextView subtitle1,
      @NonNull ZRoundedImageView image,
      @NonNull ZTextView removeFileText) {
    this.rootView = rootView;
    this.editTextInputField = editTextInputField;
    this.title = title;
    this.subtitle1 = subtitle1;
    this.image = image;
    this.removeFileText = removeFileText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InputDataBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means no layout params are taken from a container; the caller
    // decides where the root goes.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static InputDataBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static InputDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.input_data, parent, false);
    if (attachToParent) {
      // Runs only for true; a null parent combined with true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child by id; the first one missing ends the lookup and its resource name is
   * reported.
   */
  @NonNull
  public static InputDataBinding bind(@NonNull View rootView) {
    int id;
    // The order of the checks decides which id is reported when several are absent: if both title
    // and image are missing, only title is named, because the block stops at the first failure.
    missingId: {
      id = R.id.edit_text_input_field;
      ZTextInputField editTextInputField = ViewBindings.findChildViewById(rootView, id);
      if (editTextInputField == null) {
        break missingId;
      }

      id = R.id.title;
      CalvizoTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle1;
      CalvizoTextView subtitle1 = ViewBindings.findChildViewById(rootView, id);
      if (subtitle1 == null) {
        break missingId;
      }

      id = R.id.image;
      ZRoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.remove_file_text;
      ZTextView removeFileText = ViewBindings.findChildViewById(rootView, id);
      if (removeFileText == null) {
        break missingId;
      }
      return new InputDataBinding(rootView, editTextInputField, title, subtitle1, image, removeFileText);
    }
    // id still holds its last assigned value, so for a missing remove_file_text the message is the
    // fixed prefix followed by a name ending in id/remove_file_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
