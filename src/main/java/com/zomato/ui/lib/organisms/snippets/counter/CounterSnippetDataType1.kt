/*
 * Holds the counter snippet's payload, which Gson fills by the serialized keys. Every field
 * defaults to null, so any key may be absent from the response.
 */
package com.zomato.ui.lib.organisms.snippets.counter

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * ZCounterSnippetType1 reads counterData for the digit value and its styling, titleData for the
 * title, btnSubmitData for the button and click callback, and bgAnimationData for the Lottie
 * background.
 */
data class CounterSnippetDataType1(
    @Expose
    @SerializedName("id")
    override val id: String? = null,
    @Expose
    @SerializedName("counter")
    val counterData: CounterSnippetData? = null,
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("button")
    val btnSubmitData: ButtonData? = null,
    @Expose
    @SerializedName("bg_animation")
    val bgAnimationData: AnimationData? = null
) : Serializable, HasRightImage, IdentifiableData, UniversalRvData
