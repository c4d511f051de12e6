/*
 * Removes one stored preference, chosen by the key field, from whichever store holds it.
 */
package com.daldelia.quickdelivery.base.action.blinkitaction

import com.calvizo.calvizoCommonsKit.utils.getDefaultPreferencesManager
import com.calvizo.preferences.PreferencesManager
import com.calvizo.preferences.appstore.AppStorePreferencesManager.Companion.removePreference
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RemoveKeyValueActionData(
    @Expose @SerializedName("key") val key: String? = null
) : Serializable {

    fun remove() {

        // Four keys are removed from the default preferences manager under the same literal name.
        // "pt_widget_theme_type" is removed from the app-store manager instead. Any other key,
        // including null, matches no branch and removes nothing.
        when (key) {
            "applied_emi_plan" -> getDefaultPreferencesManager().removePreference(
                "applied_emi_plan"
            )

            "emi_footer_button_info" -> getDefaultPreferencesManager().removePreference(
                "emi_footer_button_info"
            )

            "selected_emi_plan" -> getDefaultPreferencesManager().removePreference(
                "selected_emi_plan"
            )

            "applied_filter_info" -> getDefaultPreferencesManager().removePreference(
                "applied_filter_info"
            )

            "pt_widget_theme_type" -> PreferencesManager.getAppStoreManager().remove(key)
        }
    }
}
