/*
 * Runs a BMapView action chosen by type: 0 hides the map's shimmer layout, and any other value
 * calls onRefresh.
 */
package com.calvizo.calvizoCommonsKit.base.gms

import android.view.View

class ViewActionRunnable(@JvmField val obj: BMapView, @JvmField val type: Int) :
Runnable {
    override fun run() {
        when (this.type) {
            0 -> {
                val shimmerLayout = this.obj.binding.shimmer
                shimmerLayout.visibility = View.GONE
            }

            else -> {
                this.obj.onRefresh()
            }
        }
    }
}
