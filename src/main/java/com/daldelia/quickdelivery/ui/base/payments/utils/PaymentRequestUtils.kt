/*
 * Builds the payment SDK's request models and the payments-in-progress screen data, and formats
 * rupee amounts. Both request builders read the payer's phone from ContactHelper at call time and
 * pass the amount as Float.toString(), so nothing is cached between calls.
 */
package com.daldelia.quickdelivery.ui.base.payments.utils

import com.daldelia.quickdelivery.common.helpers.ContactHelper
import com.daldelia.quickdelivery.ui.screens.cart.models.PaymentsInProgressData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.PreOrderPaymentRequest

object PaymentRequestUtils {
    /**
     * [sdkData] is the host's additional params and [source] the price text shown on the payment
     * screen (the amount itself when null).
     */
    fun createPaymentMethodRequest(
        amount: Float,
        sdkData: String?,
        onlinePaymentsType: OnlinePaymentsType,
        source: String?
    ): PaymentMethodRequest {
        val contactNumber = ContactHelper.getContactDetails().contactNumber

        // Without source the price text is the raw amount, e.g. 99.5f gives "99.5", not a rupee
        // string.
        return PaymentMethodRequest(
            amount = amount.toString(),
            phoneNumber = contactNumber,
            onlinePaymentFlag = onlinePaymentsType.value,
            additionalParams = sdkData,
            priceText = source ?: amount.toString()
        )
    }

    /**
     * The request before the order exists: the amount, the payer's phone, the credits used and the
     * promo code as given (null stays null), and whether the no-CVV flow runs.
     */
    fun createPreOrderPaymentRequest(
        amount: Float,
        credits: String?,
        promoCode: String?,
        isNoCvvFlow: Boolean
    ): PreOrderPaymentRequest {
        val contactDetails = ContactHelper.getContactDetails()

        return PreOrderPaymentRequest(
            amount = amount.toString(),
            phone = contactDetails.contactNumber,
            credits = credits,
            promoCode = promoCode,
            isNoCvvFlow = isNoCvvFlow
        )
    }

    fun createPaymentsInProgressData(
        title: String?,
        subtitle: String?,
        imageUrl: String
    ): PaymentsInProgressData {

        // The title is styled black 900 bold and the subtitle grey 600 medium, both at size 400; a
        // null title or subtitle text is passed through as null.
        return PaymentsInProgressData(
            title = TextData(
                text = title,
                color = ColorData("black", "900"),
                size = TextSizeData("bold", "400")
            ),
            3100L,
            subtitle = TextData(
                text = subtitle,
                color = ColorData("grey", "600"),
                size = TextSizeData("medium", "400")
            ),
            topImage = ImageData(imageUrl)
        )
    }

    /**
     * Whole amounts lose their decimals, so 120f gives "₹120", while others keep two, so 99.5f
     * gives "₹99.50".
     */
    fun Float.formatRupees(): String {
        // The remainder by 1 is zero only when the value has no fractional part; -3f also counts
        // as whole.
        return if (this % 1 == 0f) {
            "\u20b9${this.toInt()}"
        } else {
            // String.format uses the default locale, so the decimal separator follows the device's
            // locale setting.
            String.format("\u20b9%.2f", this)
        }
    }
}
