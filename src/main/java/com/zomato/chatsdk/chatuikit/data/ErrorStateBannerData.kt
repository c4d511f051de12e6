/*
 * Serializable banner model with an integer key and mutable, nullable text, left icon, right
 * button and background color. Each of these parts may be absent or replaced later.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

data class ErrorStateBannerData(
    val key: Int,
    var bannerText: TextData?,
    var leftIconData: IconData?,
    var rightButtonData: ButtonData?,
    var backgroundColor: ColorData?
) : Serializable
