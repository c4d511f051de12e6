/*
 * Holds one info entry for the card: optional styled text, image, icon and border (a single colour
 * or a gradient), plus the tracking fields inherited from BaseTrackingData.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type13

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

data class ZInfoItemData(
    val zTextData: ZTextData? = null,
    val imageData: ImageData? = null,
    val iconData: IconData? = null,
    val borderColor: ColorData? = null,
    val borderGradient: GradientColorData? = null,
) : BaseTrackingData()
