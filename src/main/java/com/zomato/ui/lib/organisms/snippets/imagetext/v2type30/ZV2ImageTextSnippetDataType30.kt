/*
 * Holds the display model for a card snippet with an image, a title, three subtitles and a button,
 * and builds it from a network model. fromNetworkData copies most fields straight across and wraps
 * the four text fields in ZTextData with fixed type codes and grey colour resources. It then sets
 * visible-card and base tracking data on the new object. The four spacing getters pass this object
 * to SpacingConfigurationHolder.SpacingCalculator, so their results follow its
 * spacingConfiguration.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type30

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.interfaces.CardUIData
import com.zomato.ui.lib.organisms.snippets.helper.CornerType

/**
 * Only primary-constructor properties count in the generated equals, hashCode and copy, so state
 * set later on the base class, such as visibleCards and tracking data, is not compared and is not
 * carried over by copy().
 */
data class ZV2ImageTextSnippetDataType30(
    val image: ImageData?,
    val title: ZTextData?,
    val subtitle: ZTextData?,
    val subtitle2: ZTextData?,
    val subtitle3: ZTextData?,
    val button: ButtonData?,
    val bottomSeparator: SnippetConfigSeparator? = null,
    var bgColor: ColorData? = null,
    var borderColor: ColorData? = null,
    override val clickAction: ActionItemData?,
    var layoutConfigData: LayoutConfigData? = null,
    override var identificationData: IdentificationData? = null,
    var cornerType: CornerType = CornerType.ROUNDED,
    var cornerRadius: Float? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    var isImageRounded: Boolean = true,
    override val secondaryClickActions: List<ActionItemData>? = null,
    val gradientColorData: GradientColorData? = null,
    var cardUIData: CardUIData? = null
) : InteractiveBaseSnippetData(), UniversalRvData, RvItemHelper, SpacingConfigurationHolder {
    /**
     * Each getter hands the whole object to the shared calculator instead of reading
     * spacingConfiguration here, keeping the spacing rules in one place for all
     * SpacingConfigurationHolder snippets.
     */
    override fun getBottomSpacing(): Int = SpacingConfigurationHolder.SpacingCalculator.calculateBottomSpacing(this)
    override fun getLeftSpacing(): Int = SpacingConfigurationHolder.SpacingCalculator.calculateLeftSpacing(this)
    override fun getRightSpacing(): Int = SpacingConfigurationHolder.SpacingCalculator.calculateRightSpacing(this)
    override fun getTopSpacing(): Int = SpacingConfigurationHolder.SpacingCalculator.calculateTopSpacing(this)

    companion object {
        fun fromNetworkData(networkData: V2ImageTextSnippetDataType30): ZV2ImageTextSnippetDataType30 {
            // layoutConfigData, cornerRadius and spacingConfiguration are not passed, so they stay
            // null. cornerType and isImageRounded are passed with the same values as their
            // defaults.
            return ZV2ImageTextSnippetDataType30(
                image = networkData.imageData,
                title = ZTextData.create(
                    type = 35,
                    textData = networkData.titleData,
                    colorResId = R.color.sushi_grey_900
                ),
                subtitle = ZTextData.create(
                    type = 14,
                    textData = networkData.subtitleData,
                    colorResId = R.color.sushi_grey_500
                ),
                subtitle2 = ZTextData.create(
                    type = 11,
                    textData = networkData.subtitle2Data,
                    colorResId = R.color.sushi_grey_500
                ),
                subtitle3 = ZTextData.create(
                    type = 35,
                    textData = networkData.subtitle3Data,
                    colorResId = R.color.sushi_grey_900
                ),
                button = networkData.button,
                bottomSeparator = networkData.bottomSeparator,
                bgColor = networkData.bgColor,
                borderColor = networkData.borderColor,
                clickAction = networkData.clickAction,
                identificationData = networkData.identificationData,
                cornerType = CornerType.ROUNDED,
                isImageRounded = true,
                secondaryClickActions = networkData.secondaryClickActions,
                gradientColorData = networkData.gradientColorData,
                cardUIData = networkData.cardUIData,
            ).apply {
                // Set inside apply because visibleCards is not a constructor parameter, so it can
                // only be assigned once the object exists.
                visibleCards = networkData.visibleCards
                // Runs on the freshly built object and reads from the whole network model, so the
                // tracking data is stored on this instance and not on the network object.
                extractAndSaveBaseTrackingData(networkData)
            }
        }
    }
}
