/*
 * Lottie callback that shows a dialog once a composition loads, skipping the show if the activity
 * is null, finishing or destroyed; CustomAlertHelper also calls it directly with null.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.util

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieOnCompositionLoadedListener

class AlertDialogShowListener(private val activity: Activity?, private val dialog: AlertDialog) : LottieOnCompositionLoadedListener {
    override fun onCompositionLoaded(composition: LottieComposition?) {
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            dialog.show()
        }
    }
}
