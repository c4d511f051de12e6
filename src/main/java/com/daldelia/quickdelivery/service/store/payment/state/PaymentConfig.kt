/*
 * Serializable holder for an access token and country and city ids.
 */
package com.daldelia.quickdelivery.service.store.payment.state

import java.io.Serializable

data class PaymentConfig(var accessToken: String = "", var countryId: String = "", var cityId: String = "") : Serializable
