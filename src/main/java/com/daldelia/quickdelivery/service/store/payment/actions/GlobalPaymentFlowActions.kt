/*
 * Defines the action that requests payment clients for one service type.
 */
package com.daldelia.quickdelivery.service.store.payment.actions

import com.calvizo.droidflux.interfaces.Action

class GlobalPaymentFlowActions {

    data class RequestPaymentClientCreation(
        val serviceType: String
    ) : Action
}
