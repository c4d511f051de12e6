/*
 * Holds icon and color resource constants that transformers share. Because of @JvmField, Java
 * callers see each one as a plain static field.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.daldelia.quickdelivery.R
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.ZIconData

object IconDataHolder {

    @JvmField
    val blueIcon = ZIconData.create(
        iconData = IconData("e8fa"),
        colorStartKeyRes = R.color.sushi_blue_500,
    )

    @JvmField
    val grey900Color = R.color.sushi_grey_900

    @JvmField
    val red600Color = R.color.sushi_red_600

    @JvmField
    val greenColor = R.color.sushi_green_500

    /**
     * Uses the same green resource as greenColor, just as redIcon below uses the resource in
     * red600Color.
     */
    @JvmField
    val greenIcon = ZIconData.create(
        iconData = IconData("e93b"),
        colorStartKeyRes = R.color.sushi_green_500,
    )

    @JvmField
    val redIcon = ZIconData.create(
        iconData = IconData("e93d"),
        colorStartKeyRes = R.color.sushi_red_600,
    )
}
