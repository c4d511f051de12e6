package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.SpacingConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.SpacingConfigHolder
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

/**
 * All-default parameters give a no-arg constructor, so absent keys stay null. spacingConfigData is
 * a var overriding SpacingConfigHolder so it can be set after parsing. Java serialization requires
 * every nested type here to be Serializable too.
 */
data class CustomBottomBannerState(@Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
                                        @Expose @SerializedName("left_image") val leftImage: ImageData? = null,
                                        @Expose @SerializedName("title") val title: TextData? = null,
                                        @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
                                        @Expose @SerializedName("timer") val timer: TimerData? = null,
                                        @Expose @SerializedName("bottom_image") val bottomImage: ImageData? = null,
                                        @Expose @SerializedName("spacing_config") override var spacingConfigData: SpacingConfigData? = null) : Serializable, SpacingConfigHolder
