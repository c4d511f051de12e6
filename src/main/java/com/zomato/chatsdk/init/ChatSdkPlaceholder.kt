package com.zomato.chatsdk.init

/**
 * What the chat SDK registers with the MQTT module when the app starts: the module checks that it
 * is set before it reports its events, and writes its debug lines through it.
 */
interface ChatSdkPlaceholder {

    /**
     * A debug line of the MQTT module.
     */
    fun log(tag: String, message: String)
}
