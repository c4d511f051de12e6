/*
 * Serializable record of one active order, where only orderId must be given.
 */
package com.zomato.android.zcommons.aerobar.database

import java.io.Serializable

data class ActiveOrderTable(
    var title: String? = null,
    var imageUrl: String? = null,
    var orderId: String,
    var timestamp: Long = 0,
    var data: String? = null) : Serializable {
    /**
     * Declared in the body, so the data class equals, hashCode, copy and toString ignore it.
     */
    var uniqueId :Int? = null
}
