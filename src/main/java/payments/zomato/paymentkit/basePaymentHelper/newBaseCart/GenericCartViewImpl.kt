/*
 * Default CartView: cart button data comes from a delegated CartButtonFunctionImpl, and the phone
 * verification Bundle is assembled here from the caller's values plus fixed flags.
 */
package payments.zomato.paymentkit.basePaymentHelper.newBaseCart

import android.os.Bundle

import com.zomato.commons.helpers.BasePreferencesManager

open class GenericCartViewImpl : CartView, CartButtonFunction by CartButtonFunctionImpl() {

    override fun createPhoneVerificationBundle(
        countryId: Int,
        countryIsdCode: Int,
        source: String,
        phoneNumber: String,
        deliveryAlias: String?
    ): Bundle = Bundle().apply {
        // The fixed flags always ask to display the number and mark it as not yet verified.
        putBoolean("PhoneVerificationFragment", true)
        putBoolean("display_phone_no", true)
        putString("source", source)
        putInt("country_isd_code", countryIsdCode)
        putInt("country_id", countryId)
        putBoolean("is_phone_verified", false)
        putString("phone", phoneNumber)
        // A null alias falls back to the stored "username" preference, else to an empty string.
        putString(
            "delivery_alias",
            deliveryAlias ?: BasePreferencesManager.getString("username", "")
        )
    }

    companion object
}
