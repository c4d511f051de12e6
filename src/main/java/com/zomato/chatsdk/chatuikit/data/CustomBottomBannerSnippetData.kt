package com.zomato.chatsdk.chatuikit.data

import com.zomato.chatsdk.chatuikit.molecules.data.CircularTimerViewData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.SpacingConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.SpacingConfigHolder
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * All fields default to null. spacingConfigData is a var for SpacingConfigHolder; as a constructor
 * property, reassigning it changes equals and hashCode results.
 */
data class CustomBottomBannerSnippetData(
    val bgColor: ColorData? = null,
    val title: TextData? = null,
    val subtitle: TextData? = null,
    val leftImage: ImageData? = null,
    val circularTimerViewData: CircularTimerViewData? = null,
    val bottomLottieImageData: ImageData? = null,
    override var spacingConfigData: SpacingConfigData? = null
) : Serializable, SpacingConfigHolder
