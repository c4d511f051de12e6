package com.zomato.android.zcommons.mqtt

import com.zomato.android.zcommons.init.CommonsEventSender
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.mqtt.ConnectionConfig
import com.zomato.mqtt.LastWillConfig

class ZMqttConfig : ConnectionConfig {
    override fun isCleanSession() = false

    /**
     * The client id is "aerobar-" plus the stored app_id; with no stored value the id is just
     * "aerobar-".
     */
    override fun getClientId() = "aerobar-" + BasePreferencesManager.getString("app_id", "")

    /**
     * The communicator result is discarded, so this always returns an empty string.
     */
    override fun getServerUri(): String {
        CommonsEventSender.getCommunicator()
        return ""
    }

    override fun getLastWill(): LastWillConfig? = null
}
