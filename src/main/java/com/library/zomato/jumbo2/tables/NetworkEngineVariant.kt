/*
 * Enumerates the network engines, each with or without pinning, plus an unspecified value.
 */
package com.library.zomato.jumbo2.tables

enum class NetworkEngineVariant {
    NETWORK_ENGINE_VARIANT_UNSPECIFIED,
    CRONET_ENGINE_WITH_PINNING,
    CRONET_ENGINE_WITHOUT_PINNING,
    OKHTTP_ENGINE_WITHOUT_PINNING,
    OKHTTP_ENGINE_WITH_PINNING,
}
