/*
 * Describes which API setup a caller uses: either a gateway variant with an optional client key,
 * id and app version, or a field-less default singleton.
 */
package com.zomato.walletkit.wallet.utils

interface ApiConfig {
    data class ApiGwConfig(
      val clientApiKey: String?,
      val clientId: String?,
      val clientAppVersion: Int?,
    ) : ApiConfig {
        override fun toString(): String =
            "ApiGW(clientApiKey=$clientApiKey, clientId=$clientId, clientAppVersion=$clientAppVersion)"
    }

    object DefaultApiConfig : ApiConfig {
        /**
         * Any DefaultApiConfig equals this one, and hashCode returns a fixed constant to match.
         */
        override fun equals(other: Any?): Boolean = this === other || other is DefaultApiConfig

        override fun hashCode(): Int = -1358102205

        override fun toString(): String = "Default"
    }
}
