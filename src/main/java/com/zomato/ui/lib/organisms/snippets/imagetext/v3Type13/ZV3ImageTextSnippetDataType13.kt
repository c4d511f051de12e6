/*
 * Holds the display model for a type 13 image-text snippet and builds it from the network model
 * V3ImageTextSnippetDataType13. The companion factory wraps each raw text field with
 * ZTextData.create and a fallback colour. It passes images, tags, buttons, actions, colours and
 * corner radius through unchanged, attaches a caller-supplied GlobalTimer, and then runs the base
 * tracking extraction on the result. The class plugs into recycler lists through UniversalRvData
 * and RvItemHelper, exposes click actions through InteractiveBaseSnippetData, and lets its
 * background colour be reassigned through BgColorHolder.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type13

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.lib.R
import com.zomato.ui.lib.utils.GlobalTimer

/**
 * Every property is optional and defaults to null except isTimerFinished, which starts false, so a
 * bare ZV3ImageTextSnippetDataType13() is valid and carries no content. bgColor and
 * isTimerFinished are var, so they can change after construction, while borderColor and
 * timerObject are open, so a subclass can override them.
 */
open class ZV3ImageTextSnippetDataType13(
    val imageData: ImageData? = null,
    val topContainer: ZTopContainer? = null,
    val titleData: ZTextData? = null,
    val subtitleData: ZTextData? = null,
    val image1: ImageData? = null,
    val tagData: TagData? = null,
    val bottomTagData: TagData? = null,
    val subtitle1Data: ZTextData? = null,
    val subtitle1IconData: IconData? = null,
    val rightTitle1Data: ZTextData? = null,
    val rightTitle2Data: ZTextData? = null,
    val rightTitle3Data: ZTextData? = null,
    val shouldHideRightTitle3: Boolean? = null,
    val button: ButtonData? = null,
    val button2: ButtonData? = null,
    override val clickAction: ActionItemData? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
    override var bgColor: ColorData? = null,
    val bgGradient: GradientColorData? = null,
    open val borderColor: ColorData? = null,
    val cornerRadius: Int? = null,
    open val timerObject: GlobalTimer? = null,
    var isTimerFinished: Boolean? = false
) : InteractiveBaseSnippetData(), UniversalRvData, RvItemHelper, BgColorHolder {

    /**
     * fromNetworkData always builds a non-null ZTopContainer, even when networkData.topContainer
     * is null; in that case its texts are created from null args and its timer is null. The
     * snippet-level timerObject comes from the timer parameter rather than from the network data,
     * isTimerFinished is left at false, and the network flag shouldHideRightSubtitle1 is stored as
     * shouldHideRightTitle3. Only rightTitle3Data also passes a theme attribute, defaultColorAttr,
     * alongside its fallback colour.
     */
    companion object {
        // The leading number passed to ZTextData.create selects the text type.
        fun fromNetworkData(networkData: V3ImageTextSnippetDataType13, timer: GlobalTimer?) =
            ZV3ImageTextSnippetDataType13(
                imageData = networkData.imageData,
                topContainer = ZTopContainer(
                    titleData = ZTextData.create (
                        47,
                        args = networkData.topContainer?.titleData,
                        defaultColor = R.color.sushi_color_black
                    ),
                    subtitleData = ZTextData.create (
                        14,
                        args = networkData.topContainer?.subtitleData,
                        defaultColor = R.color.sushi_white
                    ),
                    timer = networkData.topContainer?.timer
                ),
                titleData = ZTextData.create (
                   44,
                   args = networkData.titleData,
                   defaultColor = R.color.sushi_color_black
                ),
                subtitleData = ZTextData.create (
                    12,
                    args = networkData.subtitleData,
                    defaultColor = R.color.sushi_grey_600
                ),
                image1 = networkData.image1,
                tagData = networkData.tagData,
                bottomTagData = networkData.bottomTagData,
                subtitle1Data = ZTextData.create (
                    13,
                    args = networkData.subtitle1Data,
                    defaultColor = R.color.sushi_grey_700
                ),
                subtitle1IconData = networkData.subtitle1IconData,
                rightTitle1Data = ZTextData.create (
                    44,
                    args = networkData.rightTitle1Data,
                    defaultColor = R.color.sushi_color_black
                ),
                rightTitle2Data = ZTextData.create (
                    13,
                    args = networkData.rightTitle2Data,
                    defaultColor = R.color.sushi_grey_600
                ),
                rightTitle3Data = ZTextData.create (
                    11,
                    args = networkData.rightTitle3Data,
                    defaultColor = R.color.sushi_red_600,
                    defaultColorAttr = R.attr.themeColor600
                ),
                cornerRadius = networkData.cornerRadius,
                shouldHideRightTitle3 = networkData.shouldHideRightSubtitle1,
                button = networkData.button,
                button2 = networkData.button2,
                clickAction = networkData.clickAction,
                secondaryClickActions = networkData.secondaryClickActions,
                bgColor = networkData.bgColor,
                bgGradient = networkData.bgGradient,
                borderColor =  networkData.borderColor,
                timerObject = timer
            ).apply {
                // Runs on the freshly built instance inside apply, so this extraction from the
                // network object has already happened by the time fromNetworkData returns; code
                // that calls the constructor directly skips this step.
                extractAndSaveBaseTrackingData(networkData)
            }
    }
}
