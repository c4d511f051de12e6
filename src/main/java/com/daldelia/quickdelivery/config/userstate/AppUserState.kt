/*
 * Logs the user out and checks whether one is logged in, using the stored "cell" value as the
 * login marker. logoutUser returns false at once for a logged-out user. Otherwise it may call the
 * logout API on the IO dispatcher, and it runs doOnLogoutSuccess when the call reports success or
 * when no call is made. doOnLogoutSuccess clears session, analytics, cart, store state and stored
 * user keys, then sets a default address and reinitializes config. Because it removes "cell",
 * isLoggedIn is false once it finishes.
 */
package com.daldelia.quickdelivery.config.userstate

import com.calvizo.analytics.core.CalvizoAnalytics
import com.calvizo.calvizoCommonsKit.models.UserAddress
import com.calvizo.calvizoCommonsKit.network.helpers.NetworkHelper
import com.calvizo.calvizoCommonsKit.utils.CartUtils
import com.calvizo.calvizoCommonsKit.utils.address.LocationAddressHelper
import com.calvizo.calvizoCommonsKit.utils.formData.FormDataHelper
import com.calvizo.calvizoCommonsKit.utils.getDefaultPreferencesManager
import com.calvizo.calvizoCommonsKit.utils.getPreferences
import com.calvizo.monitoring.MonitoringRegistry
import com.calvizo.preferences.PreferencesManager
import com.daldelia.blinkitanalytics.AnalyticsManager
import com.daldelia.blinkitanalytics.base.init.UserModelUpdater
import com.daldelia.blinkitanalytics.identification.model.UserModel
import com.daldelia.quickdelivery.base.cart.CartDataProvider
import com.daldelia.quickdelivery.base.cart.InstantCartHelper
import com.daldelia.quickdelivery.config.ConfigCall
import com.daldelia.quickdelivery.config.userstate.repo.LogoutRepo
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import com.daldelia.quickdelivery.service.store.informationStripRuleset.actions.InformationStripRulesAction
import com.daldelia.quickdelivery.service.store.payment.actions.PaymentStateAction
import com.daldelia.quickdelivery.service.store.promotion.actions.PromotionDependentPaymentActions
import com.daldelia.quickdelivery.ui.customViews.aerobar.CrystalAerobarProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Describes the current state of the app user
 */
object AppUserState {

    /**
     * Lazy so a LogoutRepo is built only the first time an API logout runs; calls with
     * shouldMakeApiCall false never create it.
     */
    private val logoutRepo = lazy {
        LogoutRepo()
    }

    // a stored phone number means a user is logged in
    fun isLoggedIn() = PreferencesManager.getAppStoreManager().getString("cell", "").isNotEmpty()

    /**
     * Returns whether logout went through: with shouldMakeApiCall false the result is true and
     * cleanup always runs; with an API call, a null success field counts as false and leaves all
     * local state untouched.
     */
    suspend fun logoutUser(
        shouldMakeApiCall: Boolean = true,
        shouldLogoutFromAllDevices: Boolean = false
    ): Boolean {
        // No stored phone number means nothing to clear, so neither the API nor cleanup runs.
        if (!isLoggedIn()) {
            return false
        }
        var isSuccess = true
        // Both the network call and the whole cleanup run on the IO dispatcher, and this function
        // suspends until they finish.
        withContext(Dispatchers.IO) {
            if (shouldMakeApiCall) {
                // shouldLogoutFromAllDevices only picks the endpoint; it has no effect when
                // shouldMakeApiCall is false.
                isSuccess = if (shouldLogoutFromAllDevices) {
                    logoutRepo.value.service.logoutFromAllDevices()
                } else {
                    logoutRepo.value.service.logout()
                }.success ?: false
            }

            if (isSuccess) {
                doOnLogoutSuccess()
            }
        }
        return isSuccess
    }

    /**
     * Public and unguarded, so callers can reset local state without the login check or an API
     * call.
     */
    suspend fun doOnLogoutSuccess() {

        NetworkHelper.cachedValue = ""

        MonitoringRegistry.getTracker().getUserSession().clear()

        // User Id required for Analytics
        CalvizoAnalytics.getFirebaseAnalytics().setFirebaseTagBuserId(null)
        AnalyticsManager.logout()

        // set the user model for analytics
        UserModelUpdater.setUserModel(
            UserModel(userId = null, androidId = QuickDeliveryLib.quickDeliverySDKCallback.getAndroidId())
        )

        if (CartDataProvider.isCartPresent()) CartDataProvider.clearCart() else CartDataProvider.resetCart()

        InstantCartHelper.clearCache()

        // reset store state
        getDefaultPreferencesManager().dispatch(PromotionDependentPaymentActions.Reset)
        getDefaultPreferencesManager().dispatch(PaymentStateAction.Reset)
        getDefaultPreferencesManager().dispatch(InformationStripRulesAction.ClearSavedRuleSet)
        CartUtils.clearAll()
        CrystalAerobarProvider.clearAllData()
        FormDataHelper.clearFormData()
        // Config is invalidated here, and re-initialization waits for ensureAppInitialized at the
        // end of this function.
        ConfigCall.invalidate()

        // DB PREFS
        PreferencesManager.getAppStoreManager().remove("access_token")
        PreferencesManager.getAppStoreManager().remove("user_id")
        PreferencesManager.getAppStoreManager().remove("show_onboarding")
        // Removing "cell" is what makes isLoggedIn return false from here on, so a second
        // logoutUser call returns false.
        PreferencesManager.getAppStoreManager().remove("cell")
        PreferencesManager.getAppStoreManager().remove("user_name")
        PreferencesManager.getAppStoreManager().remove("country_code")
        PreferencesManager.getAppStoreManager().remove("is_international_user")
        PreferencesManager.getAppStoreManager().remove("email")
        PreferencesManager.getAppStoreManager().remove("user_image")
        PreferencesManager.getAppStoreManager().remove("orderid")
        PreferencesManager.getAppStoreManager().remove("wallet_id")
        PreferencesManager.getAppStoreManager().remove("reorder_eligible")
        PreferencesManager.getAppStoreManager().remove("feeding_india_bottom_sheet_state_submitted")
        PreferencesManager.getAppStoreManager().remove("game_identifier")
        // These keys live in the getPreferences() store, separate from the app store manager used
        // above.
        getPreferences().deleteItem("ofse_detail_page_dismissed")
        getPreferences().deleteItem("api_param_fallback_response_mapping")
        getPreferences().deleteItem("fallback_string_responses")


        // Preferences
        PreferencesManager.getAppStoreManager().remove("user_id")
        PreferencesManager.getAppStoreManager().remove("external_user_id")

        // reset user model for analytics
        UserModelUpdater.setUserModel(
            UserModel(
                userId = null,
                userPhone = null
            )
        )

        // set the default address as the user address
        QuickDeliveryLib.setUserAddress(
            UserAddress(
                addressId = -1,
                location = LocationAddressHelper.getLocationOrDefault(),
                null
            )
        )

        // Called only after the stored keys, analytics user model and default address are reset,
        // and before the SDK callback's cleanup, which is the final step.
        ConfigCall.ensureAppInitialized()
        QuickDeliveryLib.quickDeliverySDKCallback.performCleanup()
    }
}
