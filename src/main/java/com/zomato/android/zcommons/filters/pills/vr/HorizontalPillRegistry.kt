/*
 * Process-wide holder for a shared, mutable list of horizontal pill views and a counter.
 */
package com.zomato.android.zcommons.filters.pills.vr

import com.zomato.android.zcommons.filters.pills.view.HorizontalPillView

object HorizontalPillRegistry {
    val horizontalPills: ArrayList<HorizontalPillView> = ArrayList()
    var count: Int = 0
}
