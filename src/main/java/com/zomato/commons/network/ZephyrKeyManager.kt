/*
 * Presents the Zephyr client certificate by wrapping the platform's default X509 key manager,
 * built over one ZephyrSslData's key store. Each method is forwarded to that delegate unchanged.
 */
package com.zomato.commons.network

import java.net.Socket
import java.security.Principal
import java.security.PrivateKey
import java.security.cert.X509Certificate
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.X509KeyManager

/**
 * Presents the client certificate of [ZephyrSslData] to the server: a key manager over its key
 * store, as the platform's key manager factory builds it.
 */
class ZephyrKeyManager(sslData: ZephyrSslData) : X509KeyManager {

    /**
     * init unlocks the store's private keys with keyPassword, so a wrong password throws while
     * this object is built. first() throws if the factory yields no X509KeyManager.
     */
    private val delegate: X509KeyManager =
        KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).run {
            init(sslData.keyStore, sslData.keyPassword)
            keyManagers.filterIsInstance<X509KeyManager>().first()
        }

    override fun getClientAliases(keyType: String?, issuers: Array<out Principal>?): Array<String>? =
        delegate.getClientAliases(keyType, issuers)

    /**
     * The alias chosen here decides which chain and private key the handshake presents.
     */
    override fun chooseClientAlias(keyType: Array<out String>?, issuers: Array<out Principal>?, socket: Socket?): String? =
        delegate.chooseClientAlias(keyType, issuers, socket)

    override fun getServerAliases(keyType: String?, issuers: Array<out Principal>?): Array<String>? =
        delegate.getServerAliases(keyType, issuers)

    override fun chooseServerAlias(keyType: String?, issuers: Array<out Principal>?, socket: Socket?): String? =
        delegate.chooseServerAlias(keyType, issuers, socket)

    override fun getCertificateChain(alias: String?): Array<X509Certificate>? =
        delegate.getCertificateChain(alias)

    override fun getPrivateKey(alias: String?): PrivateKey? = delegate.getPrivateKey(alias)
}
