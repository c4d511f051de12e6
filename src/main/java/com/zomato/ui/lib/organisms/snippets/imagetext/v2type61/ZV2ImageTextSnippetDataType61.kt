/*
 * Carries the same snippet fields as the JSON-backed type, but with ZTextData titles and a
 * SpacingConfiguration. Because it is a UniversalRvData, it can sit in a recycler list of
 * snippets, where spacing and shadow settings are read through the holder interfaces.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type61

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.HasShadowConfig
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.ImageTextSnippetData
import java.io.Serializable

/**
 * Most parameters have neither a default nor a JSON name, so this object is built in code.
 * tagLayoutConfigData has a default while the parameters after it do not, so a caller that skips
 * it must pass the later arguments by name.
 */
open class ZV2ImageTextSnippetDataType61(
    val id: String?,
    override val bgColor: ColorData?,
    override val borderColor: ColorData?,
    override var cornerRadiusModel: CornerRadiusData?,
    override var hasElevation: Boolean?,
    val tagTitle: TagData?,
    val tagSubTitle: TagData?,
    val image: ImageData?,
    val titleData: ZTextData?,
    val subtitleData: ZTextData?,
    val buttonData: ButtonData?,
    override var cornerRadius: Int?,
    override var shouldShowMargin: Boolean?,
    var tagLayoutConfigData: LayoutConfigData? = null,
    override var shouldAddShadow: Boolean?,
    override var spacingConfiguration: SpacingConfiguration? = null,
    override val gradientColorData: GradientColorData? = null,
) : ImageTextSnippetData,
    UniversalRvData, SpacingConfigurationHolder,
    Serializable,
    HasShadowConfig {
    /**
     * The empty companion gives a target for extension functions that are called on the type name.
     */
    companion object
}
