/*
 * Forwards each click on the view it is set on to the held activity's back-press handling.
 */
package com.zomato.walletkit.wallet.dashboard.view

import android.view.View
import androidx.fragment.app.FragmentActivity

class ActivityBackClickListener(val activity: FragmentActivity) : View.OnClickListener{
    override fun onClick(v: View?) {
        run  {
            activity.onBackPressed()
        }
    }
}
