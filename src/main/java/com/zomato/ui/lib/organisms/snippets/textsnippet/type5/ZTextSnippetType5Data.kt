/*
 * Holds the display model for a text snippet built from its network model, and lets a recycler
 * view read its spacing. The companion's fromNetworkData converts each network field into a UI
 * model: the title is built with size 25, and each subtitle with size 23 and a grey color. It
 * moves the title's prefix icon into its own field and then copies border, offset and tracking
 * values onto the new object. The four spacing getters all pass this object to the shared
 * calculator.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type5

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.SnippetData
import java.io.Serializable

/**
 * titleData, the first two subtitles and topSeparator have no default, so every constructor call
 * must pass them, even as null.
 */
data class ZTextSnippetType5Data(
    val prefixIconData: ZIconData? = null,
    val titleData: ZTextData?,
    val subtitle1Data: ZTextData?,
    val subtitle2Data: ZTextData?,
    val subtitle3Data: ZTextData? = null,
    val leftImageData: ZImageData? = null,
    override var gradientColorData: GradientColorData? = null,
    override var bgColor: ColorData? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    var layoutConfigData: LayoutConfigData? = null,
    val clickAction: ActionItemData? = null,
    val topSeparator: SnippetConfigSeparator?,
    override var bottomRadius: Float? = null,
    override var topRadius: Float? = null,
    var horizontalMargin: Float? = null
) : BaseSnippetData(),
    Serializable,
    SpacingConfigurationHolder,
    UniversalRvData,
    BgColorHolder,
    SnippetData {

    companion object {
        fun fromNetworkData(networkData: TextSnippetType5Data): ZTextSnippetType5Data {
            // The title's prefix icon is shown separately, so it is taken off the title
            val prefixIcon = networkData.titleData?.prefixIcon
            // The icon must be read before this line clears it, so the converted title carries no
            // icon. This changes the caller's network object, so a second conversion of that same
            // object gets a null prefix icon.
            networkData.titleData?.prefixIcon = null
            return ZTextSnippetType5Data(
                prefixIconData = ZIconData.create(prefixIcon),
                titleData = ZTextData.create(25, networkData.titleData),
                subtitle1Data = ZTextData.create(23, networkData.subtitle1Data, colorRes = R.color.sushi_grey_600),
                subtitle2Data = ZTextData.create(23, networkData.subtitle2Data, colorRes = R.color.sushi_grey_600),
                subtitle3Data = ZTextData.create(23, networkData.subtitle3Data, colorRes = R.color.sushi_grey_600),
                leftImageData = ZImageData.fromImageData(networkData.leftImageData),
                gradientColorData = networkData.gradientColorData,
                bgColor = networkData.bgColor,
                clickAction = networkData.clickAction,
                topSeparator = networkData.topSeparator,
                bottomRadius = networkData.bottomRadius,
                topRadius = networkData.topRadius
            ).apply {
                // These values are set after construction, on the new object. spacingConfiguration
                // and layoutConfigData are never copied from the network data, so they stay null
                // here.
                extractAndSaveBaseTrackingData(networkData)
                border = networkData.border
                shouldRemoveOffset = networkData.shouldRemoveOffset
                shouldAddOffset = networkData.shouldAddOffset
                horizontalMargin = networkData.horizontalMargin
            }
        }
    }

    /**
     * Each spacing getter hands this object to the shared calculator, so the result follows
     * whatever spacingConfiguration holds at call time.
     */
    override fun getLeftSpacing(): Int = SpacingConfigurationHolder.SpacingCalculator.calculateLeftSpacing(this)

    override fun getTopSpacing(): Int = SpacingConfigurationHolder.SpacingCalculator.calculateTopSpacing(this)

    override fun getRightSpacing(): Int = SpacingConfigurationHolder.SpacingCalculator.calculateRightSpacing(this)

    override fun getBottomSpacing(): Int = SpacingConfigurationHolder.SpacingCalculator.calculateBottomSpacing(this)
}
