// Stand-in for the Google Pay in-app payments result helper, which no registry serves; see
// PaymentsClient.
package com.google.android.apps.nbu.paisa.inapp.client.api;

import android.content.Intent;

public final class WalletUtils {

    /** Key under which a payment result carries its payment data JSON. */
    public static final String EXTRA_PAYMENT_DATA = "paymentData";

    private WalletUtils() {
    }

    /** The payment data JSON in a Google Pay result; null when there is none. */
    public static String getPaymentDataFromIntent(Intent data) {
        return data.getStringExtra(EXTRA_PAYMENT_DATA);
    }
}
