/*
 * Serializable value holding a width, height, alpha and an unlocked flag that defaults to false.
 */
package com.zomato.ui.lib.organisms.snippets.couponsnippet.type1

import java.io.Serializable

data class CollectedCouponPointsData(
    val width: Int,
    val height: Int,
    val alpha: Float,
    val isUnlocked: Boolean = false
) : Serializable
