package com.zomato.mqtt.init

/**
 * Debug lines of the MQTT module's ping sender: they go through the hook the host registered
 * (MqttInit.communicator), and are dropped while none is set.
 */
object MqttLogger {

    private const val TAG = "AlarmPingSender"

    @JvmStatic
    fun logPing(message: String) {
        AlarmPingSender.chatSdkInit?.log(TAG, message)
    }
}
