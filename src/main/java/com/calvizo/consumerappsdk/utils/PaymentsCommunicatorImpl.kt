package com.calvizo.consumerappsdk.utils

import android.content.Context
import android.content.Intent
import com.calvizo.calvizoCommonsKit.utils.getDefaultPreferencesManager
import com.calvizo.consumerappsdk.ui.screens.login.constants.LoginEntrySource
import com.calvizo.consumerappsdk.ui.screens.login.view.ActivityLogin
import com.daldelia.quickdelivery.common.payments.PaymentsTokenFetcher
import com.daldelia.quickdelivery.service.store.payment.selectors.getPaymentState
import com.daldelia.quickdelivery.ui.base.payments.utils.CalvizoPaymentClient
import payments.zomato.paymentkit.PaymentsCommunicator
import payments.zomato.paymentkit.paymentszomato.utils.PaymentSdkHelper

/**
 * The app's side of the payment kit's own checkouts (the kit's carts, such as the gift cart): their
 * payment client, built as PaymentSdkFactory builds the app's (the payments token kept in the
 * store, a token fetcher for a fresh one), and phone verification on the login screen.
 */
class PaymentsCommunicatorImpl : PaymentsCommunicator {

    override fun getPaymentsClient(context: Context, serviceType: String, countryId: String): PaymentSdkHelper =
        CalvizoPaymentClient(
            context,
            getPaymentState(getDefaultPreferencesManager().state).config.accessToken,
            countryId,
            serviceType,
            PaymentsTokenFetcher.getPaymentTokenFetcher(),
        )

    override fun onVerifyPhoneClicked(context: Context) {
        context.startActivity(Intent(context, ActivityLogin::class.java).putExtra("source", LoginEntrySource.OTHERS))
    }
}
