package com.zomato.chatsdk.chatuikit.molecules.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * What the file upload progress view shows: an icon, a title and a subtitle above a progress bar.
 * With [showIndicator] the bar runs indeterminate; otherwise it shows [progress] out of
 * [maxProgress] and is hidden while [maxProgress] is 0. [iconFont] and [iconColor] are resource
 * ids (0 for none).
 */
data class FileUploadProgressViewData(
    val icon: IconData,
    val title: TextData?,
    val subtitle: TextData?,
    val iconFont: Int = 0,
    val iconColor: Int = 0,
    val showIndicator: Boolean = false,
    val topTrackColor: ColorData? = null,
    val topIndicatorColor: ColorData? = null,
    val progress: Int = 0,
    val maxProgress: Int = 0
) : Serializable {

    /** Whether the bar runs indeterminate; the same as [showIndicator]. */
    val intermediate: Boolean
        get() = showIndicator

    /** The bar's track colour; the same as [topTrackColor]. */
    val trackColorData: ColorData?
        get() = topTrackColor

    /** The bar's indicator colour; the same as [topIndicatorColor]. */
    val indicatorColorData: ColorData?
        get() = topIndicatorColor
}
