package com.library.zomato.jumbo2.tables

import org.json.JSONException
import org.json.JSONObject

/**
 * The app info block of the common Jumbo payload: device performance class, app theme, system
 * theme and appearance (see [JumboAppAppearanceType]), each sent by its enum name.
 */
class JumboAppInfo(
    val devicePerformance: DevicePerformance,
    val appTheme: String,
    val systemTheme: String,
    val appearance: String,
) {

    /** The block as the JSON object that goes under "app_info". */
    @Throws(JSONException::class)
    fun toJSONObject(): JSONObject =
        JSONObject()
            .put("device_performance", devicePerformance.name)
            .put("app_theme", appTheme)
            .put("system_theme", systemTheme)
            .put("appearance", appearance)
}
