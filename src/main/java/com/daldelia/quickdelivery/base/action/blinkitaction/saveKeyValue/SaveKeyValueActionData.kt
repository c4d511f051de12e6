/*
 * Carries one key and a value whose type depends on that key, and writes the value to the app's
 * preferences. Gson builds it through SaveKeyValueDeserializer, which picks the value's class from
 * the key. save() then checks that the value has the expected type before storing it. Typed
 * objects and the applied-filter set go to the default preferences manager. The Boolean flags and
 * the theme string go to the app preferences.
 */
package com.daldelia.quickdelivery.base.action.blinkitaction.saveKeyValue

import com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStripV3.CartStripLottieData
import com.calvizo.calvizoCommonsKit.utils.getDefaultPreferencesManager
import com.calvizo.preferences.PreferencesManager
import com.calvizo.preferences.appstore.AppStorePreferencesManager.Companion.putPreference
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.daldelia.quickdelivery.base.action.blinkitaction.saveKeyValue.models.EmiData
import com.daldelia.quickdelivery.base.action.blinkitaction.saveKeyValue.models.EmiFooterButtonInfo
import com.daldelia.quickdelivery.ui.screens.productListing.utils.FilterOperations
import java.io.Serializable

/**
 * Without this adapter Gson would decode the Any-typed value as a generic map or primitive, and
 * every type check in save() would fail.
 */
@JsonAdapter(SaveKeyValueDeserializer::class)
data class SaveKeyValueActionData(
    @Expose
    @SerializedName(KEY)
    val key: String? = null,
    @Expose
    @SerializedName(VALUE)
    val value: Any? = null
) : Serializable {
    /**
     * These names are shared with the deserializer. A new key must be added both to its class
     * mapping and to the when in save(), or its value is either never decoded or never stored.
     */
    companion object {
        const val SELECTED_EMI_PLAN_DETAIL_KEY = "selected_emi_plan"
        const val APPLIED_EMI_PLAN_DETAIL_KEY = "applied_emi_plan"
        const val KEY = "key"
        const val VALUE = "value"
        const val APPLIED_FILTERS_KEY = "applied_filter_info"
        const val CART_STRIP_LOTTIE_DATA = "cart_strip_lottie"
        const val EMI_FOOTER_BUTTON_INFO_KEY = "emi_footer_button_info"
    }

    /**
     * A null key, an unknown key, or a value that does not match the key's expected type makes
     * this a silent no-op.
     */
    fun save() {
        val key = key
        key?.let {
            when (it) {
                SELECTED_EMI_PLAN_DETAIL_KEY -> {
                    (value as? EmiData)?.let { selectedEmiPlan ->
                        getDefaultPreferencesManager().putPreference(key, selectedEmiPlan)
                    }
                }
                APPLIED_EMI_PLAN_DETAIL_KEY -> {
                    (value as? EmiData)?.let { appliedEmiPlan ->
                        getDefaultPreferencesManager().putPreference(key, appliedEmiPlan)
                    }
                }
                CART_STRIP_LOTTIE_DATA -> {
                    (value as? CartStripLottieData)?.let { cartStripLottieData ->
                        getDefaultPreferencesManager().putPreference(key, cartStripLottieData)
                    }
                }
                APPLIED_FILTERS_KEY -> {
                    (value as? FilterOperations)?.let { filterOperations ->
                        val preferenceManager = getDefaultPreferencesManager()
                        // Starts from the stored set for this key, or from an empty set if nothing
                        // is stored or the stored value is not a MutableSet.
                        val filtersSet =
                            getDefaultPreferencesManager().getAllPreferences()[key] as? MutableSet<Any?>
                                ?: mutableSetOf()
                        // Toggle the filter in the stored set
                        if (filtersSet.contains(filterOperations)) {
                            filtersSet.remove(filterOperations)
                        } else {
                            filtersSet.add(filterOperations)
                        }
                        preferenceManager.putPreference(key, filtersSet)

                    }
                }
                "highlight_collected_coupons" -> {
                    (value as? Boolean)?.let {
                        // The flag is written as the string "true" or "false", not with
                        // putBoolean, so readers of this key must read a string.
                        PreferencesManager.getInstance().getAppPreferences().putString(key, value.toString())
                    }
                }
                "is_veg_mode_enabled" -> {
                    (value as? Boolean)?.let {
                        // Unlike the coupon flag above, this one is stored as a real Boolean.
                        PreferencesManager.getInstance().getAppPreferences().putBoolean(key, it)
                    }
                }
                EMI_FOOTER_BUTTON_INFO_KEY -> {
                    (value as? EmiFooterButtonInfo)?.let { emiFooterButtonInfo ->
                        getDefaultPreferencesManager().putPreference(key, emiFooterButtonInfo)
                    }
                }
                "pt_widget_theme_type" -> {
                    (value as? String)?.let {
                        PreferencesManager.getInstance().getAppPreferences().putString(key, it)
                    }
                }
            }
        }
    }
}
