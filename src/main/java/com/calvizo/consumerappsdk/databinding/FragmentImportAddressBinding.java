/*
 * Ties an inflated import-address page to a binding of three child views plus the root: a list, a
 * save button and an overlay. Both inflate methods end in bind, which finds the three ids in turn
 * and throws on the first absent one instead of returning a partly filled binding.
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
import com.calvizo.consumerappsdk.R;
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay;
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader;

/**
 * Binds the import-address page: the list of addresses to import, the button that saves the
 * selected ones, and the loading and error overlay.
 */
public final class FragmentImportAddressBinding implements ViewBinding {
  /**
   * Cast from the view handed to bind, so that view must be the ConstraintLayout at the layout's
   * root.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvView;

  @NonNull
  public final ZButtonWithLoader saveAddress;

  @NonNull
  public final LoadingErrorOverlay overlay;

  /**
   * Assigns only; any link between the list, the button and the overlay is left to the code that
   * holds the binding.
   */
  public FragmentImportAddressBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvView, @NonNull ZButtonWithLoader saveAddress,
      @NonNull LoadingErrorOverlay overlay) {
    this.rootView = rootView;
    this.rvView = rvView;
    this.saveAddress = saveAddress;
    this.overlay = overlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImportAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout unattached, then adds it to the parent when attachToParent is true.
   */
  @NonNull
  public static FragmentImportAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so the root gets the parent's LayoutParams without being added yet.
    View root = inflater.inflate(R.layout.fragment_import_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated fragment_import_address layout; a missing view fails with the name of its id.
   */
  @NonNull
  public static FragmentImportAddressBinding bind(@NonNull View rootView) {
    // Records the id currently sought, so the failure message can name it.
    int id;
    missingId: {
      id = R.id.rv_view;
      RecyclerView rvView = ViewBindings.findChildViewById(rootView, id);
      if (rvView == null) {
        break missingId;
      }

      id = R.id.save_address;
      ZButtonWithLoader saveAddress = ViewBindings.findChildViewById(rootView, id);
      if (saveAddress == null) {
        break missingId;
      }

      id = R.id.overlay;
      LoadingErrorOverlay overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      // Reached only when rv_view, save_address and overlay were all found.
      return new FragmentImportAddressBinding((ConstraintLayout) rootView, rvView, saveAddress, overlay);
    }
    // If only overlay were missing, rv_view and save_address would already have been found, and
    // the message would name overlay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
