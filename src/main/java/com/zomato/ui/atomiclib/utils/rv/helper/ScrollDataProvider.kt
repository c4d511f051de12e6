/*
 * Exposes the RecyclerViewScrollData holder that ScrollStateHelper saves scroll state into.
 */
package com.zomato.ui.atomiclib.utils.rv.helper

import com.zomato.ui.atomiclib.utils.rv.data.RecyclerViewScrollData

interface ScrollDataProvider {
    val scrollData: RecyclerViewScrollData
}
