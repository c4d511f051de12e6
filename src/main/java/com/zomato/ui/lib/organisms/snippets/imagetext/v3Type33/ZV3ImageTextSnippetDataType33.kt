package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type33

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataProvider
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.lib.utils.GlobalTimer
import java.io.Serializable

/**
 * UI model of the v3 image-text type-33 card: a top block (title, subtitle, icon and a countdown
 * timer), images, styled title and subtitles, tags, a stepper, two buttons and a separator. The
 * card keeps its running timer and the time left (hours, minutes, seconds as two-digit text) so
 * that a rebind resumes the countdown; the should* flags are set on the client to keep the cards
 * of one rail aligned.
 */
data class ZV3ImageTextSnippetDataType33(
    val topContainer: TopContainer? = null,
    val imageData: ImageData? = null,
    val imageDataList: List<ImageData>? = null,
    val image1: ImageData? = null,
    val rightImageData: ImageData? = null,
    val titleData: ZTextData? = null,
    val subtitleData: ZTextData? = null,
    val subtitle1Data: ZTextData? = null,
    val subtitle1IconData: IconData? = null,
    val subtitle2Data: ZTextData? = null,
    val subtitle3Data: ZTextData? = null,
    val subtitle4Data: ZTextData? = null,
    val subtitle5Data: ZTextData? = null,
    val subtitle6Data: ZTextData? = null,
    val rightTitle3Data: ZTextData? = null,
    val tagData: TagData? = null,
    val bottomTagData: TagData? = null,
    val topRightIconData: IconData? = null,
    val stepperData: StepperData? = null,
    val button: ButtonData? = null,
    val button2: ButtonData? = null,
    val bottomSeparator: SnippetConfigSeparator? = null,
    val bgColor: ColorData? = null,
    val bgGradient: GradientColorData? = null,
    val borderColor: ColorData? = null,
    val cornerRadius: Int? = null,
    override val clickAction: ActionItemData? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
    var timerObject: GlobalTimer? = null,
    var shouldHideRightTitle3: Boolean? = null,
    var shouldSetSubtitle1MaxNumberOfLines: Boolean? = null,
    var shouldShowSampleTitleTextView: Boolean? = null,
    var shouldShowSampleSubtitle4TextView: Boolean? = null,
) : InteractiveBaseSnippetData(), UniversalRvData, RvItemHelper, ActionDataProvider {

    var hourLeft: String? = null

    var minLeft: String? = null

    var secLeft: String? = null

    var isTimerFinished: Boolean? = null

    /**
     * Count the stepper shows; kept out of the generated equals, hashCode and copy.
     */
    override var quantity: Int = 0

    /**
     * Top block of the card.
     */
    data class TopContainer(
        val titleData: ZTextData? = null,
        val subtitleData: ZTextData? = null,
        val iconData: IconData? = null,
        val timer: Timer? = null,
    ) : Serializable

    /**
     * Countdown shown in the top block: its title, its background and the box of each number.
     */
    data class Timer(
        val titleData: TextData? = null,
        val bgColor: ColorData? = null,
        val textContainer: TimerTextContainer? = null,
    ) : Serializable

    /**
     * Box of each number of the countdown: its background and the gradient of its text.
     */
    data class TimerTextContainer(
        val bgColor: ColorData? = null,
        val textGradient: GradientColorData? = null,
    ) : Serializable
}
