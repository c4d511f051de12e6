/*
 * Describes one timer snippet as JSON-mapped data: an image, a title, a button, a bottom-left tag,
 * a list of middle tags, a nested timer block, snippet background and border colours, and click
 * actions. Every JSON key is bound through a @SerializedName and @Expose pair, except
 * secondaryClickActions, which has no annotation. The nested TimerContainerData groups the timer's
 * own colours, texts, expiry timestamp and completion action.
 */
package com.zomato.ui.lib.organisms.snippets.timer.type4

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.RoundedButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.LifecycleStateListenerData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The last four parameters have no default, so Kotlin callers must pass them explicitly, even as
 * null, while the first six can be omitted.
 */
data class TimerSnippetDataType4(

        @SerializedName("image") @Expose
        val imageData: ImageData? = null,

        @SerializedName("title") @Expose
        val titleData: TextData? = null,

        @SerializedName("button") @Expose
        val buttonData: RoundedButtonData? = null,

        @SerializedName("bottom_left_tag") @Expose
        val bottomLeftTagData: TagData? = null,

        @SerializedName("middle_container") @Expose
        val middleContainer: List<TagData>? = null,

        @SerializedName("timer_container_data") @Expose
        val timerContainerData: TimerContainerData? = null,

        @SerializedName("snippet_bg_color") @Expose
        val snippetBGColorData: ColorData?,

        @SerializedName("border_color") @Expose
        val snippetBorderColor: ColorData?,

        @SerializedName("click_action") @Expose
        override val clickAction: ActionItemData?,

        override val secondaryClickActions: List<ActionItemData>?

) : InteractiveBaseSnippetData(), UniversalRvData, RvItemHelper, LifecycleStateListenerData {

    /**
     * Implements Serializable on its own; expiredTimeStamp is nullable yet defaults to 0 when a
     * Kotlin caller omits it.
     */
    data class TimerContainerData(

            @SerializedName("bg_color") @Expose
            val bgColorData: ColorData? = null,

            @SerializedName("title") @Expose
            val titleData: TextData? = null,

            @SerializedName("timer_title") @Expose
            val timerTitleData: TextData? = null,

            @SerializedName("expired_timestamp") @Expose
            val expiredTimeStamp: Long? = 0,

            @SerializedName("timer_complete_action") @Expose
            val timerCompletedActionList: ActionItemData? = null

    ) : Serializable

}
