/*
 * Supplies the MQTT connection settings through getters that are recomputed on every read. The
 * session is not clean, the client id is a fixed prefix followed by the stored app id, and no
 * last-will message is set.
 */
package com.zomato.android.zcommons.mqtt

import com.zomato.android.zcommons.init.CommonsEventSender
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.mqtt.ConnectionConfig
import com.zomato.mqtt.LastWillConfig

class ZMqttConfig : ConnectionConfig {
    override val cleanSession: Boolean
        get() = false

    override val clientId: String
        get() = "aerobar-" + BasePreferencesManager.getString("app_id", "")

    override val serverUri: String
        get() {
            CommonsEventSender.getCommunicator()
            return ""
        }

    override val lastWill: LastWillConfig?
        get() = null
}
