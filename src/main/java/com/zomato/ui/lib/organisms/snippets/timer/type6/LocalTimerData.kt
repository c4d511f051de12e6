/*
 * Holds three optional text values, one each for hours, minutes and seconds, as a Serializable
 * value.
 */
package com.zomato.ui.lib.organisms.snippets.timer.type6

import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

data class LocalTimerData(
    var localHoursText: TextData? = null,
    var localMinsText: TextData? = null,
    var localSecondsText: TextData? = null
) : Serializable
