/*
 * Holds one shared instance of each of three factories, each built from concrete handler
 * implementations when this object is first accessed. Code such as PaymentInstrumentExtractor
 * reaches them through this object, so all callers use the same handler instances. A small helper
 * adds fields to an OkHttp form body only when both name and value carry text.
 */
package payments.zomato.paymentkit.paymentszomato.utils

import okhttp3.FormBody
import payments.zomato.paymentkit.flowfactory.FlowFactory
import payments.zomato.paymentkit.flowfactory.implementations.BankTransferPollingHandlerImpl
import payments.zomato.paymentkit.flowfactory.implementations.DirectPollingHandlerImpl
import payments.zomato.paymentkit.flowfactory.implementations.IntentHandlerImpl
import payments.zomato.paymentkit.flowfactory.implementations.NativeOTPHandlerImpl
import payments.zomato.paymentkit.flowfactory.implementations.OTPVerificationHandlerImpl
import payments.zomato.paymentkit.flowfactory.implementations.RedirectionHandlerImpl
import payments.zomato.paymentkit.flowfactory.implementations.WalletInvokeHandlerImpl
import payments.zomato.paymentkit.functionalityfactory.PaymentFunctionalityDelegate
import payments.zomato.paymentkit.functionalityfactory.implementations.DefaultPaymentMethodHandlerImpl
import payments.zomato.paymentkit.functionalityfactory.implementations.EligibilityForPaymentHandlerImpl
import payments.zomato.paymentkit.functionalityfactory.implementations.PaymentInformationHandlerImpl
import payments.zomato.paymentkit.functionalityfactory.implementations.ProcessPaymentHandlerImpl
import payments.zomato.paymentkit.functionalityfactory.implementations.PromoBasedPaymentMethodHandlerImpl
import payments.zomato.paymentkit.paymentmethodfactory.PaymentMethodFactory
import payments.zomato.paymentkit.paymentmethodfactory.implementations.BankHandlerImpl
import payments.zomato.paymentkit.paymentmethodfactory.implementations.BankTransferHandlerImpl
import payments.zomato.paymentkit.paymentmethodfactory.implementations.CardHandlerImpl
import payments.zomato.paymentkit.paymentmethodfactory.implementations.CheckoutHandlerImpl
import payments.zomato.paymentkit.paymentmethodfactory.implementations.CreditHandlerImpl
import payments.zomato.paymentkit.paymentmethodfactory.implementations.DefaultHandlerImpl
import payments.zomato.paymentkit.paymentmethodfactory.implementations.GenericHandlerImpl
import payments.zomato.paymentkit.paymentmethodfactory.implementations.PayOnDeliveryHandlerImpl
import payments.zomato.paymentkit.paymentmethodfactory.implementations.UPICollectHandlerImpl
import payments.zomato.paymentkit.paymentmethodfactory.implementations.UPIHandlerImpl
import payments.zomato.paymentkit.paymentmethodfactory.implementations.WalletHandlerImpl
import payments.zomato.paymentkit.paymentmethodfactory.implementations.ZeroAmountHandlerImpl

internal object PaymentHandlers {
    /**
     * Twelve payment-method handlers are passed by position, so their order must match the
     * PaymentMethodFactory constructor. PaymentInstrumentExtractor calls this factory's
     * get…Instrument methods.
     */
    val paymentMethodFactory =
        PaymentMethodFactory(
            CardHandlerImpl(),
            BankHandlerImpl(),
            BankTransferHandlerImpl(),
            WalletHandlerImpl(),
            UPIHandlerImpl(),
            UPICollectHandlerImpl(),
            GenericHandlerImpl(),
            CreditHandlerImpl(),
            DefaultHandlerImpl(),
            ZeroAmountHandlerImpl(),
            PayOnDeliveryHandlerImpl(),
            CheckoutHandlerImpl(),
        )

    /**
     * Seven flow handlers, covering native OTP, redirection, polling, intent and wallet invoke,
     * are passed by position in the order the FlowFactory constructor declares.
     */
    val flowFactory =
        FlowFactory(
            NativeOTPHandlerImpl(),
            RedirectionHandlerImpl(),
            DirectPollingHandlerImpl(),
            OTPVerificationHandlerImpl(),
            BankTransferPollingHandlerImpl(),
            IntentHandlerImpl(),
            WalletInvokeHandlerImpl(),
        )

    /**
     * Five functionality handlers, for default method, processing, information, eligibility and
     * promo-based methods, go into the delegate by position.
     */
    val functionalityFactory =
        PaymentFunctionalityDelegate(
            DefaultPaymentMethodHandlerImpl(),
            ProcessPaymentHandlerImpl(),
            PaymentInformationHandlerImpl(),
            EligibilityForPaymentHandlerImpl(),
            PromoBasedPaymentMethodHandlerImpl(),
        )

    /**
     * Makes the method callable from Java as a static on PaymentHandlers.
     */
    @JvmStatic
    fun addFormField(
        builder: FormBody.Builder,
        name: String?,
        value: String?,
    ) {
        // A null, empty or whitespace-only name or value leaves the field out entirely; for
        // example ("vpa", "  ") adds nothing. After this check both are smart-cast to non-null for
        // builder.add.
        if (name.isNullOrBlank() || value.isNullOrBlank()) return

        builder.add(name, value)
    }
}
