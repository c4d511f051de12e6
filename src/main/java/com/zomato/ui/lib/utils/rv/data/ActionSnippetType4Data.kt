/*
 * Models a snippet row with a title, subtitle, left image and toggle. Gson fills them from the
 * JSON keys title, subtitle1, left_image and toggle. All four default to null, so a missing key
 * leaves its field empty.
 */
package com.zomato.ui.lib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.HasClickAction
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.button.ToggleButtonData

data class ActionSnippetType4Data(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData? = null,
    @SerializedName("left_image")
    @Expose
    val leftImageData: ImageData? = null,
    @SerializedName("toggle")
    @Expose
    val toggleData: ToggleButtonData? = null
) : BaseSnippetData(), UniversalRvData, HasClickAction {

    object Singleton

    /**
     * buildString prints the four constructor properties in declaration order, which overrides the
     * default that the data class would generate.
     */
    override fun toString() = buildString {
        append("ActionSnippetType4Data(titleData=").append(titleData)
            .append(", subtitleData=").append(subtitleData)
            .append(", leftImageData=").append(leftImageData)
            .append(", toggleData=").append(toggleData)
            .append(")")
    }
}
