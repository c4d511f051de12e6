/*
 * Builds the binding for the save_address_fragment sheet: a close icon, a RecyclerView of address
 * fields, a save button with a loader, and a title. inflate creates the tree, optionally attaches
 * it to a parent, and passes the root to bind. bind fetches four required children and throws on
 * the first one that is missing. Every view field is final and set once in the constructor.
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
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Binding of save_address_fragment: the save-address sheet with its close icon, the list of address
 * fields, the save button (with its loader) and the title.
 */
public final class SaveAddressFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ZIconFontTextView crossButton;

  @NonNull
  public final RecyclerView rvView;

  @NonNull
  public final ZButtonWithLoader saveAddress;

  @NonNull
  public final ZTextView title;

  public SaveAddressFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ZIconFontTextView crossButton,
      @NonNull RecyclerView rvView,
      @NonNull ZButtonWithLoader saveAddress,
      @NonNull ZTextView title) {
    this.rootView = rootView;
    this.crossButton = crossButton;
    this.rvView = rvView;
    this.saveAddress = saveAddress;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaveAddressFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the root has no parent layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout unattached, then adds it to the parent when attachToParent is true.
   */
  @NonNull
  public static SaveAddressFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done separately by addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.save_address_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated save_address_fragment layout; a missing view fails with the name of its id.
   */
  @NonNull
  public static SaveAddressFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The order cross_button, rv_view, save_address, title decides which id is reported when
    // several views are missing. A break leaves the block with that id still in id.
    missingId: {
      id = R.id.cross_button;
      ZIconFontTextView crossButton = ViewBindings.findChildViewById(rootView, id);
      if (crossButton == null) {
        break missingId;
      }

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

      id = R.id.title;
      ZTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new SaveAddressFragmentBinding((ConstraintLayout) rootView, crossButton, rvView, saveAddress, title);
    }
    // Converts the numeric id of the missing view into its resource name, so the
    // NullPointerException message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
