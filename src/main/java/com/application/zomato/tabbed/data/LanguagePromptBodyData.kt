/*
 * Describes the content and styling of a language prompt as parsed from JSON. It covers texts,
 * colours, a primary button and an animation, plus flags for the prompt type, shimmer and whether
 * to open the language bottom sheet.
 */
package com.application.zomato.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Every parameter defaults to null, so Kotlin can also build it with no arguments. As a data
 * class, its equality and copy() cover all nine properties.
 */
data class LanguagePromptBodyData (
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("subtitle") @Expose val subTitle: TextData? = null,
    @SerializedName("bg_color") @Expose val backgroundColor: ColorData? = null,
    @SerializedName("primary_button") @Expose val primaryButton: ButtonData? = null,
    @SerializedName("dot") @Expose val dotColor: ColorData? = null,
    @SerializedName("prompt_type") @Expose val promptType: String? = null,
    @SerializedName("shimmer") @Expose val shimmer: Boolean? = null,
    @SerializedName("language_button_lottie") @Expose val languageButtonLottie: AnimationData? = null,
    @SerializedName("show_language_bottom_sheet") @Expose val showLanguageBottomSheet: Boolean? = null,
):Serializable
