/*
 * Caps how often a set of actions runs, using a counter stored in PreferencesManager under key.
 * The main actions run until the counter reaches count, and after that the fallback actions run
 * instead. Only the "app_level" scope is counted; any other scope, or a null key, goes straight to
 * the fallbacks.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import android.content.Context
import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.calvizo.preferences.PreferencesManager
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

data class MaxTriggerActionData(
        @SerializedName("key") @Expose val key: String? = null,
        @SerializedName("scope") @Expose val scope: String? = null,
        @SerializedName("count") @Expose val count: Int? = null,
        @SerializedName("actions") @Expose val actions: List<ActionItemData>? = null,
        @SerializedName("fallback_actions") @Expose val fallbackActions: List<ActionItemData>? = null
) : Serializable {

        fun handleAction(context: Context) {
                if (key != null && scope == "app_level") {
                        val value = PreferencesManager.getInstance().getInt(key, 0)
                        // A null count acts as 0, so the main actions never run. With count 3,
                        // stored values 0, 1 and 2 run them, and from the fourth call on the
                        // fallbacks run.
                        if (value < (count ?: 0)) {
                                CommonsKitConfig.calvizoCommonsKitCallback.performActions(context, actions)

                                // increment the count
                                key?.let { newKey ->
                                        val existingValue = PreferencesManager.getInstance().getInt(newKey, 0)
                                        // The counter is re-read and incremented only after
                                        // performActions has been called.
                                        PreferencesManager.getInstance().saveInt(existingValue + 1, newKey)
                                }
                                // Returning here stops the fallback actions from also running.
                                return
                        }
                }

                // perform fallback actions
                CommonsKitConfig.calvizoCommonsKitCallback.performActions(context, fallbackActions)
        }

        companion object {
        }
}
