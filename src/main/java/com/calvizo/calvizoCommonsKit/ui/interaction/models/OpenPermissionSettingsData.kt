/*
 * A marker payload with no fields; only its constant type tag identifies it.
 */
package com.calvizo.calvizoCommonsKit.ui.interaction.models

import java.io.Serializable

class OpenPermissionSettingsData : Serializable {
    val type: String
        get() = "open_permission_settings"
}
