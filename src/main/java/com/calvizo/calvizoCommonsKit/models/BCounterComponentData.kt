/*
 * Holds the digit text, sub text and value of a counter component.
 */
package com.calvizo.calvizoCommonsKit.models

import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Each part defaults to null, so a counter can be built with only some of them.
 */
data class BCounterComponentData(
    val digitTextData: TextData? = null,
    val subText: TextData? = null,
    val counterValue: Int? = null
) : Serializable
