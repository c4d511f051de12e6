/*
 * Holds a header snippet parsed from JSON by Gson, made of a title, a subtitle, an image, a click
 * action and a right button. The title and subtitle override the properties of
 * HeaderTitleSubtitleInterface. The subtitle is read from the key "subtitle1".
 */
package com.zomato.ui.lib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.HeaderTitleSubtitleInterface
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper

/**
 * Every property defaults to null, so Kotlin emits a no-argument constructor that Gson can use,
 * and any key absent from the JSON stays null.
 */
data class SnippetHeaderType2Data(
    @SerializedName("title")
    @Expose
    override val title: TextData? = null,

    @SerializedName("subtitle1")
    @Expose
    override val subtitle: TextData? = null,

    @SerializedName("image")
    @Expose
    val image: ImageData? = null,

    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null,

    @SerializedName("right_button")
    @Expose
    val rightButton: ButtonData? = null,

) : BaseSnippetData(), UniversalRvData, RvItemHelper, HeaderTitleSubtitleInterface
