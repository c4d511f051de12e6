/*
 * Maps each payment entity kind to its lowercase string value.
 */
package com.daldelia.quickdelivery.ui.base.payments.utils

enum class PaymentsEntityType(val value: String) {
    CART("cart"),
    ORDER("order")
}
