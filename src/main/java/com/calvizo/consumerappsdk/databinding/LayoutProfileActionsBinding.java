/*
 * Binds the profile actions layout so the code that builds the action list can reach its inner
 * container. inflate inflates layout_profile_actions and calls bind. bind has a single required
 * child, so it checks it inline and throws straight away if it is absent, with no labeled block.
 */
package com.calvizo.consumerappsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvizo.consumerappsdk.R;

/**
 * Binding of layout_profile_actions: a LinearLayout root holding the inner LinearLayout that the
 * profile action items are added to.
 */
public final class LayoutProfileActionsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found under the root by id; the root itself cannot match, because the search covers only its
   * descendants.
   */
  @NonNull
  public final LinearLayout innerLinearLayout;

  public LayoutProfileActionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout innerLinearLayout) {
    this.rootView = rootView;
    this.innerLinearLayout = innerLinearLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout unattached, then adds it to the parent when attachToParent is true.
   */
  @NonNull
  public static LayoutProfileActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. attachToParent true requires a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.layout_profile_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileActionsBinding bind(@NonNull View rootView) {
    // Example: if inner_linear_layout is not found, the message ends with its resource name, of
    // the form package:id/inner_linear_layout.
    int id = R.id.inner_linear_layout;
    LinearLayout innerLinearLayout = ViewBindings.findChildViewById(rootView, id);
    if (innerLinearLayout == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a LinearLayout for this cast; other types throw ClassCastException.
    return new LayoutProfileActionsBinding((LinearLayout) rootView, innerLinearLayout);
  }
}
