/*
 * Callbacks a switcher uses to bind item data into a page view and report when that page is shown,
 * with position and tracking hooks.
 */
package com.zomato.ui.lib.molecules

import android.view.View
import com.zomato.ui.atomiclib.uitracking.TrackingSource

interface SwitcherCommunicator<T> {
    fun onBindPage(
        v: View?,
        data: T?,
        positionIndependentAnimator: View,
    )

    fun setCurrentPosition(pos: Int)
    fun onPageShown(
        positionIndependentAnimator: View,
        data: T,
    )

    fun sendTracking(source: TrackingSource?)
}
