/*
 * A callback that receives a possibly null UniversalRvData item.
 */
package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

interface OverlayAnimationListener {
    fun onOverlayAnimationClick(item: UniversalRvData?)
}
