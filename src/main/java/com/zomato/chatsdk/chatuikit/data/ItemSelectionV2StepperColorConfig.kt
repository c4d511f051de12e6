/*
 * Holds optional colours for an item-selection stepper; serializing it needs each non-null
 * ColorData to be serializable too.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

data class ItemSelectionV2StepperColorConfig(
    val textColor: ColorData? = null,
    val positiveActionButtonColor: ColorData? = null,
    val negativeActionButtonColor: ColorData? = null,
    val borderColor: ColorData? = null,
    val bgColor: ColorData? = null
) : Serializable
