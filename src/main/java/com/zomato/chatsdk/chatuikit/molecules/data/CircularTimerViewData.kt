package com.zomato.chatsdk.chatuikit.molecules.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * What the circular timer shows: a header and a time text inside a ring that empties from
 * [totalTimeInSecs] to 0 as [timeLeftInSecs] counts down, its colours before the timer ends and
 * after it, and the second ([showAfterTimer]) at which it moves to its end state.
 */
data class CircularTimerViewData(
    val topHeaderText: TextData? = null,
    val timeText: TextData? = null,
    val totalTimeInSecs: Int = 0,
    val timeLeftInSecs: Int = 0,
    val progressBgColor: ColorData? = null,
    val progressColor: ColorData? = null,
    val borderColor: ColorData? = null,
    val progressBgColorAfterTimerEnds: ColorData? = null,
    val borderColorAfterTimerEnds: ColorData? = null,
    val showAfterTimer: Int = 0
) : Serializable {

    /** The header text; the same as [topHeaderText]. */
    val middleHeaderText: TextData?
        get() = topHeaderText

    /** The time text; the same as [timeText]. */
    val middleTimeText: TextData?
        get() = timeText

    /** The full duration in seconds; the same as [totalTimeInSecs]. */
    val totalTime: Int
        get() = totalTimeInSecs

    /** The seconds left; the same as [timeLeftInSecs]. */
    val remainingTime: Int
        get() = timeLeftInSecs

    /** The second at which the timer moves to its end state; the same as [showAfterTimer]. */
    val transitionTime: Int
        get() = showAfterTimer

    /** The ring's track colour; the same as [progressBgColor]. */
    val trackColor: ColorData?
        get() = progressBgColor

    /** The ring's indicator colour; the same as [progressColor]. */
    val indicatorColor: ColorData?
        get() = progressColor

    /** The background colour; the same as [borderColor]. */
    val bgColor: ColorData?
        get() = borderColor

    /** The track colour after the timer ends; the same as [progressBgColorAfterTimerEnds]. */
    val endTrackColor: ColorData?
        get() = progressBgColorAfterTimerEnds

    /** The background colour after the timer ends; the same as [borderColorAfterTimerEnds]. */
    val endBgColor: ColorData?
        get() = borderColorAfterTimerEnds
}
