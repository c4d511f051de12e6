/*
 * Inflates activity_user_addresses and binds its one required child, the fragment container frame,
 * into a holder of public final fields. Each inflate overload hands the inflated root to bind,
 * which finds the frame by id below the root and throws NullPointerException naming that id when
 * the frame is absent.
 */
package com.calvizo.consumerappsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.consumerappsdk.R;

/**
 * Binds the saved-addresses screen: the container of its fragment.
 */
public final class ActivityUserAddressesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Takes the views as given; only bind checks that the frame exists before this is called.
   */
  public ActivityUserAddressesBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserAddressesBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view unattached and, with no parent, ignores the layout parameters that the root
    // declares in XML.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout unattached, then adds it to the parent when attachToParent is true.
   */
  @NonNull
  public static ActivityUserAddressesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build layout parameters; attachment is left to the addView
    // below so that bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_user_addresses, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated activity_user_addresses layout; a missing view fails with the name of its id.
   */
  @NonNull
  public static ActivityUserAddressesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The search covers rootView's descendants, so the frame has to be nested inside the
      // inflated root.
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root element is not a ConstraintLayout.
      return new ActivityUserAddressesBinding((ConstraintLayout) rootView, fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
