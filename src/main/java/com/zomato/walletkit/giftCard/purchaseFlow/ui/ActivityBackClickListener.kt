/*
 * Click listener that sends any click to the given activity's back-press handling.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.ui

import android.view.View
import androidx.fragment.app.FragmentActivity

class ActivityBackClickListener(val activity: FragmentActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.onBackPressed()
    }
}
