/*
 * Names two adapter factory kinds, NETWORK and APP, as plain constants.
 */
package com.zomato.commons.network.utils

enum class AdapterFactoryTypes {
    NETWORK,
    APP
}
