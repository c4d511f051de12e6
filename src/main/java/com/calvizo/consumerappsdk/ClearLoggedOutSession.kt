/*
 * Resets state after logout. It clears the first aero bar queue and notifies its observers,
 * removes type-4 items and listeners from the second, deletes the stored chat SDK credentials,
 * then disconnects MQTT.
 */
package com.calvizo.consumerappsdk

import com.calvizo.consumerappsdk.ui.aerobar.AeroBarManager
import com.calvizo.consumerappsdk.ui.aerobar.v2.AeroBarManagerV2
import com.zomato.chatsdk.chatcorekit.mqtt.MqttClientHolder
import com.zomato.commons.helpers.BasePreferencesManager

suspend fun clearLoggedOutSession() {
    // If clearing throws either of these two errors, the error is swallowed, so observers are
    // still notified.
    try {
        AeroBarManager.queue.clear()
    } catch (e: OutOfMemoryError) {
    } catch (e: ArrayIndexOutOfBoundsException) {
    }
    AeroBarManager.notifyObservers()

    AeroBarManagerV2.removeType4Items()
    AeroBarManagerV2.listeners.clear()
    AeroBarManagerV2.isLoading = false

    BasePreferencesManager.remove("chat_sdk_access_token")
    BasePreferencesManager.remove("chat_sdk_client_id")
    BasePreferencesManager.remove("chat_sdk_user_id")
    BasePreferencesManager.remove("chat_sdk_user_name")
    BasePreferencesManager.remove("chat_sdk_user_profile_url")
    BasePreferencesManager.remove("chat_sdk_access_token_expiry_time")

    MqttClientHolder.disconnect()
}
