/*
 * Serializable corner settings for a squircle: one radius, a smoothing percentage, a flag for each
 * corner, and a flag to force the radius.
 */
package com.zomato.ui.atomiclib.atom.squircle

import java.io.Serializable

data class SquircleCornerData(
    val cornerRadius: Float,
    val cornerSmootheningPercentage: Int = SquirclePathHelper.defaultSmootheningPercentage,
    val shouldRoundTopLeft: Boolean,
    val shouldRoundTopRight: Boolean,
    val shouldRoundBottomLeft: Boolean,
    val shouldRoundBottomRight: Boolean,
    val forceCornerRadius: Boolean = false,
): Serializable
