/*
 * Recomputes the cart preview whenever the "print_config" preference changes, by handing
 * CartPreviewPageTransformer.convertResponse the cart's current items and the BxGy config map read
 * from the default preferences manager state.
 */
package com.daldelia.quickdelivery.ui.pagetransformer.transformers.cart_preview;

import android.content.SharedPreferences;

import com.calvizo.calvizoCommonsKit.cart.CartManager;
import com.calvizo.calvizoCommonsKit.utils.MediaUtilsKt;
import com.daldelia.quickdelivery.service.store.informationStripRuleset.selectors.InformationStripRulesSelectors;

public final class PrintConfigPreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {
  @Override
  public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
    CartPreviewPageTransformer.Companion companion = CartPreviewPageTransformer.Companion;
    // A null key is skipped, and the hash comparison only screens keys before the exact equals
    // check decides; any other key leaves the preview alone.
    if (str != null && str.hashCode() == -170991340 && str.equals("print_config")) {
      // Both arguments take convertResponse's defaults: the cart's current items and the
      // stored BxGy configs.
      CartPreviewPageTransformer.convertResponse(CartManager.INSTANCE.getCartItems().getValue(),
          InformationStripRulesSelectors.INSTANCE.selectInformationStripRulesState(
              MediaUtilsKt.getDefaultPreferencesManager().getState()).getBxGyConfigMap());
    }
  }
}
