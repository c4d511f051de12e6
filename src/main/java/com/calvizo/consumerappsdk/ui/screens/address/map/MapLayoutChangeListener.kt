/*
 * Sizes bottom padding from a view's height once, after its first layout change: the map gets the
 * height plus a 24-dp padding, and the content container gets half of that.
 */
package com.calvizo.consumerappsdk.ui.screens.address.map

import android.view.View
import com.calvizo.consumerappsdk.R
import com.google.android.gms.maps.GoogleMap
import com.zomato.commons.helpers.ResourceUtils

class MapLayoutChangeListener(
    val mapFragment: MapFragment,
    val googleMap: GoogleMap
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removing itself first means later layout passes do not add padding again.
        view.removeOnLayoutChangeListener(this)
        val qdPadding = ResourceUtils.getDimensionPixelSize(R.dimen.qd_padding_24)

        mapFragment.binding.contentContainer.apply {
            // Integer math. With height 200 and qdPadding 72, the container gets (200 + 72) / 2 =
            // 136 and the map gets 272.
            setPadding(0, 0, 0, (view.height + qdPadding) / 2)
            googleMap.setPadding(0, 0, 0, view.height + qdPadding)
        }
    }
}
