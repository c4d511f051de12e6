/*
 * Forwards any click on the attached view to the activity's back-press handling.
 */
package com.zomato.walletkit.wallet.cart

import android.view.View
import androidx.fragment.app.FragmentActivity

class BackClickListener(val activity: FragmentActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackPressed()
    }

}
