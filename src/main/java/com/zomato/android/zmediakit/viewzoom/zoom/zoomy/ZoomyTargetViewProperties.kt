/*
 * Serializable holder for a zoom target's optional corner radius.
 */
package com.zomato.android.zmediakit.viewzoom.zoom.zoomy

import java.io.Serializable

data class ZoomyTargetViewProperties(
    val cornerRadius: Int? = null
) : Serializable
