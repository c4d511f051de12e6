package com.calvizo.calvizoCommonsKit.databinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.ToggleButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;
import com.zomato.ui.atomiclib.molecules.ZTextInputField;

/**
 * Binding of the layout_location_tag_item_with_text layout, with the views that AddressTagItemWithTextView reads.
 */
public final class LayoutLocationTagItemWithTextBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View labelBinding;

  @NonNull
  public final ZTextInputField inputField;

  @NonNull
  public final ToggleButton secondToggle;

  public LayoutLocationTagItemWithTextBinding(@NonNull View rootView,
      @NonNull View labelBinding,
      @NonNull ZTextInputField inputField,
      @NonNull ToggleButton secondToggle) {
    this.rootView = rootView;
    this.labelBinding = labelBinding;
    this.inputField = inputField;
    this.secondToggle = secondToggle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLocationTagItemWithTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static LayoutLocationTagItemWithTextBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static LayoutLocationTagItemWithTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_location_tag_item_with_text, parent, false);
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
  public static LayoutLocationTagItemWithTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.label_binding;
      View labelBinding = ViewBindings.findChildViewById(rootView, id);
      if (labelBinding == null) {
        break missingId;
      }

      id = R.id.input_field;
      ZTextInputField inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.second_toggle;
      ToggleButton secondToggle = ViewBindings.findChildViewById(rootView, id);
      if (secondToggle == null) {
        break missingId;
      }
      return new LayoutLocationTagItemWithTextBinding(rootView, labelBinding, inputField, secondToggle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
