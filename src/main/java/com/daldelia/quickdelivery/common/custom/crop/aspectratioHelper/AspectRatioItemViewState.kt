package com.daldelia.quickdelivery.common.custom.crop.aspectratioHelper

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import com.daldelia.quickdelivery.common.custom.crop.aspectratioHelper.model.AspectRatio
import com.daldelia.quickdelivery.ui.screens.print.models.ImageSizeData

/**
 * One print-size option of the crop screen: its name, dimension, proportion and whether it is the
 * chosen one.
 */
data class AspectRatioItemViewState(
    val aspectRatio: AspectRatio,
    val itemText: String? = null,
    val itemSubtext: String? = null,
    val itemDimension: String? = null,
    val imageUrl: String? = null,
    val isSelected: Boolean = false,
) {
    /** The row's background: outlined while the option is the chosen one. */
    val itemBackground: Drawable?
        get() = if (isSelected) selectionOutline() else null

    /** The sample image's frame: outlined while the option is the chosen one. */
    val imageFrameBackground: Drawable?
        get() = if (isSelected) selectionOutline() else null

    private fun selectionOutline(): Drawable = GradientDrawable().apply {
        setStroke((OUTLINE_WIDTH_DP * Resources.getSystem().displayMetrics.density).toInt(), Color.BLACK)
    }

    companion object {
        private const val OUTLINE_WIDTH_DP = 2f

        /** The option for [sizeData]; a dimension without two numbers gives a free crop. */
        fun from(sizeData: ImageSizeData, isSelected: Boolean = false): AspectRatioItemViewState {
            val aspectRatio = AspectRatio.fromDimension(sizeData.dimension) ?: AspectRatio.FREE
            return AspectRatioItemViewState(
                aspectRatio = aspectRatio,
                itemText = sizeData.size,
                itemSubtext = if (aspectRatio.isFree) null else aspectRatio.label,
                itemDimension = sizeData.dimension,
                imageUrl = sizeData.imageUrl,
                isSelected = isSelected,
            )
        }
    }
}
