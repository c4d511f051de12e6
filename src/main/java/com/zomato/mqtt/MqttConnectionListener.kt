/*
 * An MqttListener that is also told when the connection comes back.
 */
package com.zomato.mqtt

interface MqttConnectionListener : MqttListener {
    fun onConnectionRestored()
}
