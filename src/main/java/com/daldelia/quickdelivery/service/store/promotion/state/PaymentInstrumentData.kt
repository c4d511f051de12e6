/*
 * Holds the chosen payment instrument for one identifier and whether its loader shows.
 */
package com.daldelia.quickdelivery.service.store.promotion.state

import java.io.Serializable
import payments.zomato.paymentkit.models.PaymentInstrument

data class PaymentInstrumentData(
    var instrument: PaymentInstrument? = null,
    var showLoader:Boolean = false
) : Serializable
