package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStripV2.CartStripV2;

/**
 * Binding for a cart strip followed by a divider in a LinearLayout root.
 */
public final class CartStripBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final CartStripV2 cartStrip;

  @NonNull
  public final View divider;

  @NonNull
  public final View shadow;

  /**
   * Arguments follow cartStrip then divider; types differ, so a swap fails to compile.
   */
  public CartStripBinding(@NonNull LinearLayout rootLayout, @NonNull CartStripV2 cartStrip,
      @NonNull View divider,
      @NonNull View shadow) {
    this.rootLayout = rootLayout;
    this.cartStrip = cartStrip;
    this.divider = divider;
    this.shadow = shadow;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CartStripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static CartStripBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static CartStripBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.cart_strip, parent, false);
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
  public static CartStripBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cart_strip;
      CartStripV2 cartStrip = ViewBindings.findChildViewById(rootView, id);
      if (cartStrip == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }
      return new CartStripBinding((LinearLayout) rootView, cartStrip, divider, shadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
