/*
 * Holds the JSON-mapped settings for a countdown counter: an end time, an action for when it ends,
 * placeholder text and a duration. All of them are nullable and default to null, and
 * currentTimeText is a mutable var with no JSON annotations.
 */
package com.zomato.ui.lib.organisms.snippets.timer.type8

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.TextSwitcherCustomCounterData
import java.io.Serializable

data class TextCounterWithDotsData(
    @Expose @SerializedName("end_time") val endTime: Long? = null,
    @Expose @SerializedName("end_action") val endAction: ActionItemData? = null,
    @Expose @SerializedName("placeholder_text") val placeHolderText: TextData? = null,
    @Expose @SerializedName("duration") val duration: Long? = null,
    var currentTimeText: Array<String>? = null
) : TextSwitcherCustomCounterData(), Serializable {
    /**
     * Written out so that currentTimeText prints its elements through contentToString, for example
     * [1, 2], rather than the array's identity hash. A null array prints as null.
     */
    override fun toString(): String {
        return "TextCounterWithDotsData(endTime=$endTime, endAction=$endAction, placeHolderText=$placeHolderText, duration=$duration, currentTimeText=${currentTimeText.contentToString()})"
    }
}
