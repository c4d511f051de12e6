package com.zomato.chatsdk.chatcorekit.network.response

import java.io.Serializable

/**
 * The config that the deferred app-config call leaves for the chat window, kept process-wide in
 * ConfigHolder; it is cleared when the chat window config turns the deferred call off. No field of
 * it is read yet.
 */
class Config : Serializable
