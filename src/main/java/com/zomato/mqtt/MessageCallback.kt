package com.zomato.mqtt

/**
 * Only type is stored; invoke ignores its input in every case.
 */
class MessageCallback(private val owner: MqttConnectionManager, private val type: Int) :
    (String) -> Unit {
    override operator fun invoke(s: String) {
        // Log lines passed here are dropped.
    }
}
