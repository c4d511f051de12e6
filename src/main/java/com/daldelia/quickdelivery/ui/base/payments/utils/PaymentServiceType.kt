package com.daldelia.quickdelivery.ui.base.payments.utils

enum class PaymentServiceType(val value: String) {
    /**
     * The constant name and the sent value can differ: UNICORN is sent as "CALVIZO_UNI".
     */
    CALVIZO("CALVIZO"),
    UNICORN("CALVIZO_UNI"),
    BISTRO("BISTRO")
}
