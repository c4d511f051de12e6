/*
 * Holds a single process-wide MqttConnectionManager in a volatile static field, which stays null
 * until some caller assigns it.
 */
package com.zomato.android.zcommons.mqtt

import android.annotation.SuppressLint
import com.zomato.mqtt.MqttConnectionManager

class MqttClientProvider {
    companion object {
        @SuppressLint("StaticFieldLeak")
        @Volatile
        var client: MqttConnectionManager? = null
    }
}
