/*
 * Holds the display data for an image-text snippet and builds it from the V2 model. fromV2Data
 * first changes the V2 input itself. It copies each subtitle's prefix icon into the matching icon
 * field and then clears that prefix. Next it wraps the text, icon and stepper data with fixed text
 * sizes and colours. Last, it copies tracking data and visibleCards onto the result. The icons
 * must be copied before the prefixes are cleared, or they are lost.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.stepper.ZStepperData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SnippetInteractionListener
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardDataInterface

/**
 * maxContainerHeight defaults to Int.MIN_VALUE, and it is a var along with spanLayoutConfig,
 * dummyTags and dummySubtitle5, so these can be changed after construction. There is no subtitle4
 * icon field.
 */
class ZV2ImageTextSnippetDataType27(
    val imageData: ImageData? = null,
    val iconData: ZIconData? = null,
    val ratingData: RatingSnippetItemData? = null,
    val titleData: ZTextData? = null,
    val subtitleData: ZTextData? = null,
    val subtitle2Data: ZTextData? = null,
    val subtitle3Data: ZTextData? = null,
    val subtitle4Data: ZTextData? = null,
    val subtitle5Data: ZTextData? = null,
    val stepper: ZStepperData? = null,
    val actionItemData: ActionItemData? = null,
    override val rightToggleButton: ToggleButtonData? = null,
    val topLeftTag: TagData? = null,
    val subtitleIcon: IconData? = null,
    val subtitle2Icon: IconData? = null,
    val subtitle3Icon: IconData? = null,
    val subtitle5Icon: IconData? = null,
    val tags: List<TagData>? = null,
    val topTag: TagData? = null,
    val gradientColorData: GradientColorData? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    var dummyTags: List<TagData>? = null,
    var dummySubtitle5: ZTextData? = null,
    val bottomContainer: BottomContainer? = null,
    var maxContainerHeight: Int = Int.MIN_VALUE,
    val elevation: Int? = null,
    val borderWidth: Float? = null,
    val borderColor: ColorData? = null,
    override val spacingConfiguration: SpacingConfiguration? = null
) : BaseSnippetData(), SnippetInteractionListener, UniversalRvData, SpanLayoutConfigOwner, ResCardDataInterface, SpacingConfigurationHolder {

    companion object {
        // Builds the snippet data from its V2 model, moving the subtitle prefix icons into the separate icon fields
        fun fromV2Data(data: V2ImageTextSnippetDataType27): ZV2ImageTextSnippetDataType27 = with (data) {
            // These assignments write back into the V2 object, because the with block's receiver
            // is data. An icon already set is kept, and the prefix icon is used only when the
            // field is null.
            subtitleIcon = subtitleIcon ?: if (subtitleData != null) subtitleData.prefixIcon else null
            subtitle2Icon = subtitle2Icon ?: if (subtitle2Data != null) subtitle2Data.prefixIcon else null
            subtitle3Icon = subtitle3Icon ?: if (subtitle3Data != null) subtitle3Data.prefixIcon else null
            subtitle5Icon = subtitle5Icon ?: if (subtitle5Data != null) subtitle5Data.prefixIcon else null

            // Removing prefixIcon from textdata
            subtitleData?.prefixIcon = null
            // subtitle4Data is not touched here, so its prefixIcon stays in the text because it
            // has no separate icon field.
            subtitle2Data?.prefixIcon = null
            subtitle3Data?.prefixIcon = null
            subtitle5Data?.prefixIcon = null


            // Arguments are positional and must follow the constructor order. Titles use size 46
            // and subtitles size 23. Most text uses a fixed colour resource, while subtitle4 and
            // dummySubtitle5 use a theme attribute. filterNotNull drops null entries from both tag
            // lists. Only 28 of the 29 parameters are passed, so spacingConfiguration stays null.
            val typeData = ZV2ImageTextSnippetDataType27(
                imageData,
                ZIconData.Companion.create(iconData),
                ratingData,
                ZTextData.Companion.create(46, titleData, colorInt = R.color.sushi_white),
                ZTextData.Companion.create(23, subtitleData, colorInt = R.color.sushi_grey_900),
                ZTextData.Companion.create(23, subtitle2Data, colorInt = R.color.sushi_grey_900),
                ZTextData.Companion.create(23, subtitle3Data, colorInt = R.color.sushi_grey_900),
                ZTextData.Companion.create(23, subtitle4Data, colorId = R.attr.color_text_default),
                ZTextData.Companion.create(23, subtitle5Data, colorInt = R.color.sushi_grey_900),
                ZStepperData.Companion.create(stepper, 20),
                clickAction,
                toggleButtonData,
                topLeftTag,
                subtitleIcon,
                subtitle2Icon,
                subtitle3Icon,
                subtitle5Icon,
                tags?.filterNotNull(),
                topTag,
                gradientData,
                spanLayoutConfig,
                dummyTags?.filterNotNull(),
                ZTextData.Companion.create(
                    textSize = 23,
                    data = dummySubtitle5,
                    colorId = R.attr.color_text_default),
                bottomContainer,
                maxContainerHeight,
                elevation,
                borderWidth,
                borderColor
            )
            // apply returns typeData, which becomes the value of the with block and so the
            // function's result.
            typeData.apply {
                // this@with is the V2 source object, not the new typeData.
                extractAndSaveBaseTrackingData(this@with)
                visibleCards = this@with.visibleCards
            }
        }
    }
}
