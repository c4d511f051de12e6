package com.zomato.chatsdk.chatuikit.snippets

import com.zomato.chatsdk.chatuikit.data.ActionableButton
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Data model for the Bottom Action Banner.
 *
 * @property labels The text labels to display.
 * @property actionableButton The button to display.
 * @property backgroundColor The background color of the banner (optional).
 */

data class BottomActionBannerData(
    val labels: List<TextData> ,
    val actionableButton: ActionableButton?,
    val backgroundColor: ColorData? = null
) : Serializable
