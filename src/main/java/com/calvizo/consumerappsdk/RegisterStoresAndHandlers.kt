/*
 * Registers global-store state modifiers and action handlers from the QuickDelivery and common
 * kits with the default preferences manager during application startup. QuickDeliveryLib is
 * initialized first. All fourteen modifiers are then registered, followed by all five handlers,
 * each group in array order. Every element is a freshly constructed instance.
 */
package com.calvizo.consumerappsdk

import com.calvizo.calvizoCommonsKit.base.globalStore.formData.modifiers.FormStateModifier
import com.calvizo.calvizoCommonsKit.base.globalStore.listData.modifiers.FavouriteStateModifier
import com.calvizo.calvizoCommonsKit.base.globalStore.notifyme.NotifyMeActionHandler
import com.calvizo.calvizoCommonsKit.base.globalStore.notifyme.NotifyMeStateModifier
import com.calvizo.calvizoCommonsKit.base.globalStore.productBundle.modifier.ProductBundleStateModifier
import com.calvizo.calvizoCommonsKit.base.globalStore.productVariant.modifiers.ProductStateModifier
import com.calvizo.calvizoCommonsKit.base.globalStore.subscribers.modifiers.SubscriberModifier
import com.calvizo.calvizoCommonsKit.store.globalActions.modifiers.GlobalSavedActionsStateModifier
import com.calvizo.calvizoCommonsKit.utils.getDefaultPreferencesManager
import com.calvizo.commonWidgetizedUiKit.store.globalSnippetList.modifiers.GlobalSavedSnippetListStateModifier
import com.calvizo.commonWidgetizedUiKit.ui.repository.cache.actionHandler.CwCacheActionHandler
import com.calvizo.commonWidgetizedUiKit.ui.repository.cache.modifiers.CwCacheModifier
import com.calvizo.droidflux.interfaces.ActionHandler
import com.calvizo.droidflux.interfaces.StateModifier
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import com.daldelia.quickdelivery.service.store.cart.modifiers.CartStateModifier
import com.daldelia.quickdelivery.service.store.deferreddeeplink.modifiers.DeferredDeeplinkStateModifier
import com.daldelia.quickdelivery.service.store.informationStripRuleset.actionHandler.InformationStripActionHandler
import com.daldelia.quickdelivery.service.store.informationStripRuleset.modifiers.InformationStripRulesStateModifier
import com.daldelia.quickdelivery.service.store.payment.actionHandler.GlobalLevelPaymentActionHandler
import com.daldelia.quickdelivery.service.store.payment.modifiers.PaymentStateModifier
import com.daldelia.quickdelivery.service.store.promotion.actionHandler.PromotionDependentPaymentActionHandler
import com.daldelia.quickdelivery.service.store.promotion.modifiers.PromotionDependentPaymentStateModifier

internal fun BaseConsumerApplication.registerStoresAndHandlers() {
    // Runs before any modifier or handler is constructed, so the QuickDelivery classes below are
    // created only after the library has been initialized.
    QuickDeliveryLib.ensureInitialized()
    // toSet drops an element only when it equals an earlier one, and fresh instances differ unless
    // their class overrides equals. The resulting set keeps array order, so registration runs in
    // the order listed, for example CartStateModifier first and ProductBundleStateModifier last.
    arrayOf<StateModifier>(
        CartStateModifier(),
        InformationStripRulesStateModifier(),
        PaymentStateModifier(),
        PromotionDependentPaymentStateModifier(),
        ProductStateModifier(),
        DeferredDeeplinkStateModifier(),
        FavouriteStateModifier(),
        CwCacheModifier(),
        SubscriberModifier(),
        NotifyMeStateModifier(),
        FormStateModifier(),
        GlobalSavedActionsStateModifier(),
        GlobalSavedSnippetListStateModifier(),
        ProductBundleStateModifier()
    ).toSet().forEach { modifier ->
        getDefaultPreferencesManager().registerStateModifier(modifier)
    }
    // Handlers are registered only after every modifier, again one per distinct instance in listed
    // order, from GlobalLevelPaymentActionHandler to CwCacheActionHandler.
    // getDefaultPreferencesManager is called again for each one.
    arrayOf<ActionHandler>(
        GlobalLevelPaymentActionHandler(),
        PromotionDependentPaymentActionHandler(),
        NotifyMeActionHandler(),
        InformationStripActionHandler(),
        CwCacheActionHandler()
    ).toSet().forEach { handler ->
        getDefaultPreferencesManager().registerActionHandler(handler)
    }
}
