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
    fun createPaymentMethodRequest(
        amount: Float,
        sdkData: String?,
        onlinePaymentsType: OnlinePaymentsType,
        source: String?
    ): PaymentMethodRequest {
        // Read once so customerId and the UPI handle come from the same contact number; a null
        // number leaves both null.
        val contactNumber = ContactHelper.getContactDetails().contactNumber

        return PaymentMethodRequest(
            amount = amount.toString(),
            customerId = contactNumber,
            upi = contactNumber?.plus("@mail.example"),
            paymentType = onlinePaymentsType.value,
            sdk_data = sdkData,
            orderAmount = source ?: amount.toString(),
            retryCount = 0
        )
    }

    /**
     * Unlike the payment method request, source is passed through as is, even when null.
     */
    fun createPreOrderPaymentRequest(
        amount: Float,
        source: String?,
        sdkData: String?,
        multiOrderCreationFlow: Boolean
    ): PreOrderPaymentRequest {
        val contactDetails = ContactHelper.getContactDetails()

        return PreOrderPaymentRequest(
            amount = amount.toString(),
            customerId = contactDetails.contactNumber,
            sdkData = sdkData,
            upi = contactDetails.contactNumber?.plus("@mail.example"),
            source = source,
            multiOrderCreationFlow = multiOrderCreationFlow
        )
    }

    fun createPaymentsInProgressData(
        title: String?,
        subtitle: String?,
        imageUrl: String
    ): PaymentsInProgressData {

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

    fun Float.formatRupees(): String {
        // Whole amounts drop the decimals: 99.0 gives "₹99", while 99.5 gives "₹99.50".
        return if (this % 1 == 0f) {
            "\u20b9${this.toInt()}"
        } else {
            // Uses the default locale, so the decimal separator can change with device settings.
            String.format("\u20b9%.2f", this)
        }
    }
}
