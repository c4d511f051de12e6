/*
 * Describes connectivity for events; toEventMap always writes the connection flag and network
 * type, and adds each operator field only when it is non-null.
 */
package com.calvizo.analytics.core.models

import java.io.Serializable

data class NetworkDetails(
    val isInternetConnected: Boolean,
    val networkType: String,
    val networkOperator: String? = null,
    val networkOperatorType: String? = null,
) : Serializable {
    fun toEventMap(): Map<String, Any> {
        return buildMap {
            put("is_internet_connected", isInternetConnected)
            put("network_type", networkType)
            networkOperator?.let { put("network_operator", it) }
            networkOperatorType?.let { put("network_operator_type", it) }
        }
    }
}
