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

/**
 * Binding of the item_address_field layout, with the views that AddressFieldView reads.
 */
public final class ItemAddressFieldBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View editTextOtherAddress;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View hintView;

  public ItemAddressFieldBinding(@NonNull View rootView,
      @NonNull View editTextOtherAddress,
      @NonNull ConstraintLayout rootLayout,
      @NonNull View hintView) {
    this.rootView = rootView;
    this.editTextOtherAddress = editTextOtherAddress;
    this.rootLayout = rootLayout;
    this.hintView = hintView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static ItemAddressFieldBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static ItemAddressFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_address_field, parent, false);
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
  public static ItemAddressFieldBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edit_text_other_address;
      View editTextOtherAddress = ViewBindings.findChildViewById(rootView, id);
      if (editTextOtherAddress == null) {
        break missingId;
      }

      id = R.id.root_layout;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.hint_view;
      View hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }
      return new ItemAddressFieldBinding(rootView, editTextOtherAddress, rootLayout, hintView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
