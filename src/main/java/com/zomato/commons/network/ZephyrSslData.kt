package com.zomato.commons.network

import java.security.KeyStore

/**
 * The client certificate and trusted authorities of a Zephyr gateway connection (mutual TLS):
 * [keyStore] holds the client's key and certificate chain under [keyPassword], [trustStore] the
 * certificates of the authorities whose servers are trusted.
 */
class ZephyrSslData(
    val keyStore: KeyStore,
    val keyPassword: CharArray,
    val trustStore: KeyStore
)
