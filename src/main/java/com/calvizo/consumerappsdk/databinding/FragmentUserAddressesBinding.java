/*
 * Binds the two views of the saved addresses page once its layout is inflated. inflate creates the
 * tree and calls bind. bind looks up overlay and then rv_user_address and throws naming the first
 * one missing; otherwise the constructor stores both along with the root.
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
import com.calvizo.consumerappsdk.ui.nitroerroroverlay.NitroOverlay;

/**
 * Binds the saved-addresses page: the loading/error overlay and the list of the user's addresses.
 */
public final class FragmentUserAddressesBinding implements ViewBinding {
  /**
   * The ConstraintLayout root given to bind; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NitroOverlay overlay;

  @NonNull
  public final RecyclerView rvUserAddress;

  public FragmentUserAddressesBinding(@NonNull ConstraintLayout rootView, @NonNull NitroOverlay overlay,
      @NonNull RecyclerView rvUserAddress) {
    this.rootView = rootView;
    this.overlay = overlay;
    this.rvUserAddress = rvUserAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserAddressesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout unattached, then adds it to the parent when attachToParent is true.
   */
  @NonNull
  public static FragmentUserAddressesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. attachToParent true needs a non-null parent,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_user_addresses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated fragment_user_addresses layout; a missing view fails with the name of its id.
   */
  @NonNull
  public static FragmentUserAddressesBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so the throw below reports the view that was not found.
    missingId: {
      id = R.id.overlay;
      NitroOverlay overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.rv_user_address;
      RecyclerView rvUserAddress = ViewBindings.findChildViewById(rootView, id);
      if (rvUserAddress == null) {
        break missingId;
      }

      // Casting requires the root to be a ConstraintLayout; another type throws
      // ClassCastException.
      return new FragmentUserAddressesBinding((ConstraintLayout) rootView, overlay, rvUserAddress);
    }
    // Example: if overlay is present but rv_user_address is not, id is R.id.rv_user_address and
    // the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
