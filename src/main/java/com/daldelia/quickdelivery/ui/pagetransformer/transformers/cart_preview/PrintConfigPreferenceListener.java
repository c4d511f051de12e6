package com.daldelia.quickdelivery.ui.pagetransformer.transformers.cart_preview;

import android.content.SharedPreferences;

public final class PrintConfigPreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {
  @Override
  public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
    CartPreviewPageTransformer.Companion companion = CartPreviewPageTransformer.Companion;
    // The hash check runs before the string comparison, and equals() still guards against
    // collisions, so only the exact "print_config" key triggers a refresh.
    if (str != null && str.hashCode() == -170991340 && str.equals("print_config")) {
      CartPreviewPageTransformer.Companion.convertResponse(CartPreviewPageTransformer.Companion, null, null, 3);
    }
  }
}
