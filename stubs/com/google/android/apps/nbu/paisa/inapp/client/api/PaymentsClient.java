// Stand-in for the Google Pay in-app payments client (com.google.android.apps.nbu.paisa.inapp),
// a payment gateway that no registry serves. It answers as a device without Google Pay: never
// ready to pay, and any payment request comes back cancelled, so nothing is ever paid.
package com.google.android.apps.nbu.paisa.inapp.client.api;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PaymentsClient {

    /** Google Pay is never ready here. */
    public Task<Boolean> isReadyToPay(Context context, String isReadyToPayRequestJson) {
        return Tasks.forResult(Boolean.FALSE);
    }

    /**
     * Delivers RESULT_CANCELED to the activity's onActivityResult for requestCode, as when the
     * user backs out of Google Pay.
     */
    public void loadPaymentData(Activity activity, String paymentDataRequestJson, int requestCode) {
        PendingIntent result = activity.createPendingResult(requestCode, new Intent(),
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        try {
            result.send(Activity.RESULT_CANCELED);
        } catch (PendingIntent.CanceledException ignored) {
            // The activity is gone; there is nobody left to tell.
        }
    }
}
