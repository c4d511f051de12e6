/*
 * Starts payment with the chosen instrument once the payments sheet's animation ends, then marks
 * the sheet's transaction as completed and dismisses the sheet. While the sheet's animationRunning
 * flag is set, an animation end is ignored.
 */
package com.daldelia.quickdelivery.ui.screens.cart.views

import android.view.animation.Animation
import androidx.lifecycle.Lifecycle
import com.daldelia.quickdelivery.common.payments.PaymentFlowLauncher

class PaymentsSheetAnimationListener(
    val sheet: PaymentsInProgressBottomSheetFragment
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {
        if (sheet.animationRunning) {
            return
        }
        sheet.paymentParams?.let { paymentParams ->
            val activity = paymentParams.activity
            // Payment starts only while the activity is at least resumed; otherwise it is skipped,
            // but the sheet is still marked completed and dismissed.
            if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                PaymentFlowLauncher.payWithInstrument(
                    activity,
                    paymentParams.transactionData,
                    paymentParams.requestCode
                )
            }
        }
        sheet.transactionCompleted = true
        sheet.dismiss()
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
