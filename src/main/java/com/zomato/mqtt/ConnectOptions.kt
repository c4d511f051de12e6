package com.zomato.mqtt

/**
 * The credentials and keep-alive interval that a connect to the broker uses; the manager copies
 * them into Paho's connect options on every connect.
 */
data class ConnectOptions(
    val userName: String,
    val password: String,
    val keepAliveInterval: Int
)
