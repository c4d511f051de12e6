/*
 * A concrete payload that adds no fields or overrides to the base payment payload.
 */
package com.daldelia.quickdelivery.base.action.blinkitaction.payment

class FetchDefaultInstrumentPayload() : BasePaymentActionPayload()
