package com.zomato.mqtt

import com.zomato.chatsdk.chatcorekit.init.ChatSdkInitializationException

/** Configuration for connecting to an MQTT broker. */
interface ConnectionConfig {

    /** The URI of the MQTT server to connect to. */
    val serverUri: String

    /** The client ID to use when connecting to the MQTT server. */
    val clientId: String

    /** Whether to use a clean session with the MQTT server. */
    val cleanSession: Boolean

    /** Configuration for the Last Will and Testament (LWT) to be published. */
    @get:Throws(ChatSdkInitializationException::class)
    val lastWill: LastWillConfig?
}
