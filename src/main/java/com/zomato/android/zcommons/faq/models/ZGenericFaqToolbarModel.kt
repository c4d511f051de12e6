/*
 * Holds what an FAQ page's toolbar shows: a left icon action, title, subtitle, optional right
 * buttons and a background colour, all serializable together.
 */
package com.zomato.android.zcommons.faq.models

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData

import java.io.Serializable

data class ZGenericFaqToolbarModel(
    val leftAction: ZIconData,
    val titleData: ZTextData,
    val subTitleData: ZTextData,
    val rightButtons: List<ButtonData>?,
    val bgColor: ZColorData) : Serializable {

    companion object
}
