/*
 * Holds the wallet page's views for the code that fills them: the list, the loading/error overlay
 * and the two balance texts. inflate inflates fragment_wallet and hands the root to bind. bind
 * finds the four children in a fixed order, throwing with the first absent id, and passes them to
 * the constructor. Fields are final, so a binding belongs to one view tree for its whole life.
 */
package com.calvizo.consumerappsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay;
import com.calvizo.consumerappsdk.R;

/**
 * Binds the wallet page: the balance labels of its header, the wallet list and the loading/error
 * overlay above it.
 */
public final class FragmentWalletBinding implements ViewBinding {
  /**
   * The ConstraintLayout root given to bind; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvWallet;

  /**
   * This overlay comes from the shared commons kit, unlike the NitroOverlay used by the profile
   * and address bindings, so the two are driven through different classes.
   */
  @NonNull
  public final LoadingErrorOverlay loadingErrorOverlay;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvAvailBalance;

  public FragmentWalletBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvWallet, @NonNull LoadingErrorOverlay loadingErrorOverlay,
      @NonNull TextView tvBalance, @NonNull TextView tvAvailBalance) {
    this.rootView = rootView;
    this.rvWallet = rvWallet;
    this.loadingErrorOverlay = loadingErrorOverlay;
    this.tvBalance = tvBalance;
    this.tvAvailBalance = tvAvailBalance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout unattached, then adds it to the parent when attachToParent is true.
   */
  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater give the root layout params from it, while attaching is
    // left to addView below. attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated fragment_wallet layout; a missing view fails with the name of its id.
   */
  @NonNull
  public static FragmentWalletBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so breaking out leaves id on the view that was
    // missing.
    missingId: {
      id = R.id.rv_wallet;
      RecyclerView rvWallet = ViewBindings.findChildViewById(rootView, id);
      if (rvWallet == null) {
        break missingId;
      }

      id = R.id.loading_error_overlay;
      LoadingErrorOverlay loadingErrorOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingErrorOverlay == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_avail_balance;
      TextView tvAvailBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailBalance == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; otherwise it throws ClassCastException.
      return new FragmentWalletBinding((ConstraintLayout) rootView, rvWallet, loadingErrorOverlay,
          tvBalance, tvAvailBalance);
    }
    // Example: if rv_wallet and loading_error_overlay are found but tv_balance is not, id is
    // R.id.tv_balance, the message names tv_balance, and tv_avail_balance is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
