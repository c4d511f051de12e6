/*
 * Describes the ticker snippet as Gson parses it. The serialized names map the JSON keys title,
 * items, bottom_button and identifier onto the fields, and each item carries only an image.
 * ZTickerSnippetType2Data's secondary constructor converts this object for display.
 */
package com.zomato.ui.lib.organisms.snippets.ticker.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

data class TickerSnippetType2Data(
    @SerializedName("title")
    @Expose
    override val titleData: TextData?,

    @SerializedName("items")
    @Expose
    val tickerItems: List<TickerItemData?>?,

    @SerializedName("bottom_button")
    @Expose
    val bottomButton: ButtonData?,

    @SerializedName("identifier")
    @Expose
    override val id: String? = null

) : BaseSnippetData(), Serializable, HasRightImage, UniversalRvData,
    IdentifiableData {
    /**
     * An entry in the list may be null, and so may its image; conversion drops both cases.
     */
    class TickerItemData(
        @SerializedName("image")
        @Expose
        val image: ImageData?
    ) : Serializable
}
