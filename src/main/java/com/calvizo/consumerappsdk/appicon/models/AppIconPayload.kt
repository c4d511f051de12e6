package com.calvizo.consumerappsdk.appicon.models

import com.calvizo.consumerappsdk.appicon.base.AppIcon
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AppIconPayload(
    @SerializedName("app_icon")
    @Expose
    private val _icon: String? = null,
    @SerializedName("start_timestamp")
    @Expose
    val startTimestamp: Long? = null,
    @SerializedName("end_timestamp")
    @Expose
    val endTimestamp: Long? = null

) : Serializable {

    /**
     * Normalised to upper case on each read, so "diwali" and "DIWALI" both match a registry key
     * that is stored in upper case.
     */
    val icon: String? get() = _icon?.uppercase()

    /**
     * Returns null when no registered icon has this key, including when the payload carried no
     * icon at all.
     */
    fun toAppIcon(): AppIcon? = AppIcon.Defaults.icons.find { it.key == icon }

    companion object {
        /**
         * Fallback payload whose window runs from 0 to Long.MAX_VALUE, so any timestamp falls
         * inside it.
         */
        val DEFAULT = AppIconPayload(
            _icon = AppIcon.Defaults.defaultIcon.key,
            startTimestamp = 0L,
            endTimestamp = Long.MAX_VALUE
        )
    }
}
