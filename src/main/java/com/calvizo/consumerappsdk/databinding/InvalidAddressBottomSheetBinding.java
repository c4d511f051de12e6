/*
 * Binds the invalid-address bottom sheet for the code that shows it. inflate creates the tree and
 * calls bind. bind resolves the included close button first, wrapping it in its own binding, then
 * the list, and throws naming the first id not found.
 */
package com.calvizo.consumerappsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.databinding.CloseButtonFrameBinding;
import com.calvizo.consumerappsdk.R;

/**
 * Binding of invalid_address_bottom_sheet: a ConstraintLayout root holding the included close-button
 * frame (cross_button) and the RecyclerView of the sheet's snippets (rv_view).
 */
public final class InvalidAddressBottomSheetBinding implements ViewBinding {
  /**
   * The ConstraintLayout root given to bind; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Binding of the include with id cross_button, made by CloseButtonFrameBinding.bind.
   */
  @NonNull
  public final CloseButtonFrameBinding crossButton;

  @NonNull
  public final RecyclerView rvView;

  public InvalidAddressBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull CloseButtonFrameBinding crossButton,
      @NonNull RecyclerView rvView) {
    this.rootView = rootView;
    this.crossButton = crossButton;
    this.rvView = rvView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvalidAddressBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout unattached, then adds it to the parent when attachToParent is true.
   */
  @NonNull
  public static InvalidAddressBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. attachToParent true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.invalid_address_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated invalid_address_bottom_sheet layout; a missing view fails with the name of its id.
   */
  @NonNull
  public static InvalidAddressBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so the throw below can name the missing view.
    missingId: {
      id = R.id.cross_button;
      View crossButtonView = ViewBindings.findChildViewById(rootView, id);
      if (crossButtonView == null) {
        break missingId;
      }
      // Only the include's root is checked here; its inner views are left to
      // CloseButtonFrameBinding.bind. If that call throws, rv_view is not searched.
      CloseButtonFrameBinding crossButton = CloseButtonFrameBinding.bind(crossButtonView);

      id = R.id.rv_view;
      RecyclerView rvView = ViewBindings.findChildViewById(rootView, id);
      if (rvView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast, or ClassCastException is thrown.
      return new InvalidAddressBottomSheetBinding((ConstraintLayout) rootView, crossButton, rvView);
    }
    // Example: with cross_button present and rv_view absent, id equals R.id.rv_view and the
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
