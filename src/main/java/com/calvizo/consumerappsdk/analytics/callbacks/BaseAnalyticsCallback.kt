package com.calvizo.consumerappsdk.analytics.callbacks

import android.content.Context
import android.os.Build
import com.calvizo.base.core.analytics.DeviceInfoProvider
import com.calvizo.preferences.PreferencesManager
import java.util.Locale

/**
 * The analytics callback of the consumer apps: the device details that every event carries, with
 * the user id of the logged in user and the host app's type, which each app gives by
 * overriding [getAppType].
 */
open class BaseAnalyticsCallback(context: Context) : DeviceInfoProvider(context) {

    override val locale: String
        get() = Locale.getDefault().toString()

    override val deviceName: String
        get() = "${Build.MANUFACTURER} ${Build.MODEL}"

    /**
     * The stored user id; null while nobody is logged in (no id, or zero).
     */
    override val userId: String?
        get() = PreferencesManager.getSharedPreferences().getLong("user_id", 0L).takeIf { it > 0 }?.toString()

    /**
     * The host app's type as the analytics events name it.
     */
    open fun getAppType(): String = "normal"
}
