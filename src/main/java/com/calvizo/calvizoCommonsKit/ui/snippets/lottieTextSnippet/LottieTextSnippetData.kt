/*
 * Holds the server payload for the Lottie text row, which Gson reads from the keys title,
 * subtitle, right_lottie and bg_color. Every field is nullable and defaults to null, so a missing
 * key stays null and the view has to cope with each value being absent.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.lottieTextSnippet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

data class LottieTextSnippetData(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData? = null,
    @SerializedName("right_lottie")
    @Expose
    val rightLottie: ImageData? = null,
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null
) : BaseSnippetData(),
    Serializable,
    UniversalRvData
