/*
 * Holds the data for a header snippet with a top image, a title, a background colour, an id and an
 * embedded timer, mapped from JSON keys by Gson annotations.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.timer.type8.TimerSnippetDataType8
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor; Gson can use it,
 * and any key missing from the JSON stays null. The id satisfies IdentifiableData, so instances
 * can be told apart.
 */
data class HeaderSnippetType13Data(
    @SerializedName("top_image")
    @Expose
    val topImage: ImageData? = null,
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    @SerializedName("timer_data")
    @Expose
    val timerData: TimerSnippetDataType8? = null,
    @SerializedName("id")
    @Expose
    override val id: String? = null,
) : BaseSnippetData(), Serializable, HasRightImage, BgColorHolder, UniversalRvData, IdentifiableData
