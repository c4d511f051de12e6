/*
 * Holds the parsed data for a timer snippet made of a title and a right tag, and turns each
 * remaining-time tick into the countdown string. Each tick writes that string into the right tag's
 * text and the remaining time into the timer config. A later bind of this same object therefore
 * shows the latest value.
 */
package com.zomato.ui.lib.organisms.snippets.timer.type7

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.lib.organisms.snippets.timer.baseData.TimerConfig
import kotlin.reflect.MergedHelpers
import java.util.Locale

/**
 * The id has no default, so it is the only constructor argument that must always be given; the
 * other fields stay null when they are absent from the JSON.
 */
data class TimerSnippetDataType7(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("right_tag")
    @Expose
    val rightTag: TagData? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    @SerializedName("timer_complete_action")
    @Expose
    val timerCompleteAction: ActionItemData? = null,
    @SerializedName("id")
    @Expose
    val id: String?,
    @SerializedName("timer_config")
    @Expose
    val timerConfig: TimerConfig? = null

) : BaseSnippetData(), UniversalRvData, HasRightImage, BgColorHolder, RvItemHelper {

    companion object

    // Formats the remaining milliseconds as mm:ss and mirrors the text on the right tag.
    override fun updateTimerText(timeRemaining: Long?): String {
        // A null tick returns an empty string and leaves both the timer config and the tag text
        // unchanged.
        if (timeRemaining == null) {
            return ""
        }
        timerConfig?.remainingTime = timeRemaining
        // Milliseconds are cut to whole seconds by integer division before splitting, so 125999 ms
        // is treated as 125 seconds; the default locale decides how the digits are written.
        val timerText = String.format(
            Locale.getDefault(),
            "%02d:%02d",
            MergedHelpers.minutesPart(timeRemaining / 1000),
            MergedHelpers.secondsPart(timeRemaining / 1000)
        )
        // The tag object belongs to this data item, so the view shows the new text the next time
        // setData binds it.
        rightTag?.tagText?.text = timerText
        return timerText
    }
}
