/*
 * Routes aero bar clicks by the code the view holder assigns: 0 for the root body, 1 for the right
 * button and any other value for the right icon. Each branch logs its own click source.
 */
package com.calvizo.consumerappsdk.ui.aerobar

import android.view.View

class AeroBarClickListener(private val viewHolder: AeroBarViewHolder, private val actionType: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (actionType) {
            0 -> {
                viewHolder.listener?.onAeroBarClicked(viewHolder.aeroBarData)
                viewHolder.trackClick("body")
            }
            1 -> {
                viewHolder.trackClick("cta2")
                if (viewHolder.aeroBarData?.button?.clickAction != null) {
                    viewHolder.listener?.onAeroBarClicked(viewHolder.aeroBarData!!)
                } else {
                    // With no button action, the tap is replayed as a root click, so it is also
                    // tracked as body.
                    viewHolder.root.callOnClick()
                }
            }
            else -> {
                viewHolder.trackClick("cta1")
                viewHolder.listener?.onAeroBarCtaClicked(viewHolder.aeroBarData)
            }
        }
    }
}
