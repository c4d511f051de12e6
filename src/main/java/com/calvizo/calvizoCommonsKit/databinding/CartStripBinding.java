package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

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

  /**
   * Arguments follow cartStrip then divider; types differ, so a swap fails to compile.
   */
  public CartStripBinding(@NonNull LinearLayout rootView, @NonNull CartStripV2 cartStrip,
      @NonNull View divider) {
    this.rootLayout = rootView;
    this.cartStrip = cartStrip;
    this.divider = divider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

}
