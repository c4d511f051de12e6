/*
 * Holds the parsed content of a countdown snippet: timer settings, a background color, title and
 * subtitle text, and two optional buttons. Each of these is read from its JSON key through the
 * Gson annotations. The view reads these fields when binding, and it writes the remaining time
 * back into the timer title while it counts down.
 */
package com.zomato.ui.lib.organisms.snippets.timer.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.HasClickAction
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.timer.DynamicTimerData

/**
 * initialTime has no JSON key; the view sets it from the number in the timer title text.
 * shouldShowBGOverlay defaults to false, and the view draws the background for any non-null value,
 * including false.
 */
data class TimerSnippetDataType2(
    @SerializedName(value = "dynamic_timer")
    @Expose
    val timerData: DynamicTimerData? = null,
    @SerializedName(value = "bg_color")
    @Expose
    val backgroundColor: ColorData? = null,
    @SerializedName(value = "title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName(value = "subtitle1")
    @Expose
    override val subtitleData: TextData? = null,
    @SerializedName(value = "right_button")
    @Expose
    val rightButtonData: ButtonData? = null,
    @SerializedName(value = "bottom_button")
    @Expose
    val bottomButtonData: ButtonData? = null,
    var initialTime: Long = 0,
    var shouldShowBGOverlay: Boolean? = false,
    override var spacingConfiguration: SpacingConfiguration? = null
) : BaseSnippetData(), UniversalRvData, HasClickAction, SpacingConfigurationHolder
