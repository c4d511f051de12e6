package com.zomato.chatsdk.chatcorekit.mqtt

import android.content.ContextWrapper
import com.zomato.mqtt.MqttConnectionManager

/**
 * Process-wide holder that owns at most one MqttConnectionManager at a time.
 */
object MqttClientHolder {

    // Volatile for the double-checked locking in getClient.
    @Volatile
    var client: MqttConnectionManager? = null

    fun getClient(context: ContextWrapper, zMqttConfig: ZMqttConfig = ZMqttConfig()): MqttConnectionManager {
        // Rebuild the client when its live client id no longer matches the configured one.
        val current = client
        if (current != null) {
            // A null live id is treated as a match, so the current client is kept.
            val liveClientId = current.mqttClient.clientId
            if (liveClientId != null && liveClientId != zMqttConfig.clientId) {
                disconnect()
            }
        }
        // Lock-free read first, then a re-check under the lock, so concurrent callers share one
        // instance.
        return client ?: synchronized(this) {
            client ?: MqttConnectionManager(context, zMqttConfig, MqttEventTracker).also {
                client = it
            }
        }
    }

    /**
     * Disconnects the underlying MQTT client, stops the reconnect + network-monitor loops, and
     * releases the singleton so the next [getClient] builds a fresh one.
     */
    @Synchronized
    fun disconnect() {
        client?.let { c ->
            c.handler.post(c.disconnectTask)
            c.handler.removeCallbacks(c.reconnectTask)
            c.networkMonitor.unregister()
            c.callback?.onClearClient()
            c.callback = null
            // Marks the old client as unused, since the next getClient builds a new one.
            c.disabled = true
        }
        client = null
    }
}
