/*
 * Reads the deeplink carried by a launching Intent and records in the default preferences whether
 * the app was entered through one.
 */
package com.calvizo.consumerappsdk.deeplink.helpers

import android.content.Intent
import com.calvizo.calvizoCommonsKit.utils.getDefaultPreferencesManager
import com.calvizo.preferences.appstore.keyvalue.actions.KeyValueAction

object DeeplinkHelper {

    /** Returns the deeplink URI string: prefers intent.dataString, falls back to the
     * "deeplinked_uri" extra. */
    fun Intent.getDeeplinkUri(): String? =
        dataString ?: getStringExtra("deeplinked_uri")

    fun setAppEntrySource(intent: Intent?){
        // Any non-null deeplink counts, whether from dataString or the deeplinked_uri extra; a
        // null intent is stored as default.
        val isExternal = (intent?.getDeeplinkUri() !=null)
        if(isExternal){
            getDefaultPreferencesManager().dispatch(KeyValueAction.Add(key = "app_entry_source", value="external"))
        } else {
            getDefaultPreferencesManager().dispatch(KeyValueAction.Add(key = "app_entry_source", value="default"))
        }
    }
}
