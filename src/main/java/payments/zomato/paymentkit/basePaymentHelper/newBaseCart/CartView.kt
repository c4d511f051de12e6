/*
 * Adds building the argument Bundle for phone verification to the cart button builder.
 */
package payments.zomato.paymentkit.basePaymentHelper.newBaseCart

import android.os.Bundle

interface CartView : CartButtonFunction {
    fun createPhoneVerificationBundle(
        countryId: Int,
        countryIsdCode: Int,
        source: String,
        phoneNumber: String,
        deliveryAlias: String?
    ): Bundle
}
