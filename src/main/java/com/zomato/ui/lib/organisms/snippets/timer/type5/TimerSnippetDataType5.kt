/*
 * Holds the Gson-mapped data for a countdown snippet. It carries a title whose first '$' marks
 * where the countdown goes, an optional top title, a timer title whose colour tints the countdown,
 * an expiry timestamp in seconds, and the actions for a tap and for timer completion.
 */
package com.zomato.ui.lib.organisms.snippets.timer.type5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.LifecycleStateListenerData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A null or default 0 expiredTimeStamp is treated by TimerSnippetType5.startTimer as already
 * expired: the countdown starts at 0 ms and the title is hidden.
 */
data class TimerSnippetDataType5(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("top_title")
    @Expose
    val topTitleData: TextData? = null,
    @SerializedName("timer_title")
    @Expose
    val timerTitleData: TextData? = null,
    @SerializedName("expired_timestamp")
    @Expose
    val expiredTimeStamp: Long? = 0,
    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null,
    @SerializedName("timer_complete_action")
    @Expose
    val timerCompletedActionList: ActionItemData? = null
): BaseSnippetData(), HasRightImage, UniversalRvData, LifecycleStateListenerData
