/*
 * Holds the render-ready state that ZV2ImageTextSnippetType73.setData reads: the image, ZTextData
 * title and subtitle, strip colour, and the corner, margin and spacing settings. It has no logic
 * of its own, and its two optional line counts decide whether the view fixes text heights or lets
 * them grow.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type73

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.ImageTextSnippetData

import java.io.Serializable

/**
 * The view reads cornerRadius as a dimension resource id, not a pixel count. A null tvTitleLines
 * or tvSubTitleLines means no fixed line count for that text.
 */
open class ZV2ImageTextSnippetDataType73(
    val imageData: ImageData?,
    val titleData: ZTextData?,
    val subtitleData: ZTextData?,
    val stripColor: ColorData?,
    override val bgColor: ColorData?,
    override val borderColor: ColorData?,
    override var cornerRadiusModel: CornerRadiusData?,
    override var hasElevation: Boolean?,
    override var cornerRadius: Int?,
    override var shouldShowMargin: Boolean?,
    override var spacingConfiguration: SpacingConfiguration? = null,
    var tvTitleLines: Int? = null,
    var tvSubTitleLines: Int? = null,
    override val gradientColorData: GradientColorData? = null
) :
    BaseSnippetData(),
    ImageTextSnippetData,
    UniversalRvData,
    SpacingConfigurationHolder,
    Serializable {
    companion object
}
