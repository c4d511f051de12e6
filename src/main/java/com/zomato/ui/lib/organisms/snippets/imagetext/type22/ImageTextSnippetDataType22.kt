/*
 * Holds the parsed JSON content of one card: a main image with an optional play flag, an optional
 * logo, a title, three subtitles, an info label, a button and click actions. Every field is
 * nullable, so a missing key leaves that part of the card empty. The card view reads these fields
 * when it binds and when it is clicked, and the base types let a recycler view list carry the
 * object.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type22

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper

/**
 * show_play is an integer flag: the card shows its play icon only for exactly 1, so 0, null or any
 * other value hides it.
 */
data class ImageTextSnippetDataType22(
    @SerializedName("image")
    @Expose
    val imageData: ImageData? = null,
    @SerializedName("show_play")
    @Expose
    val showPlayButton: Int? = 0,
    @SerializedName("title")
    @Expose
    val titleData: TextData? = null,
    @SerializedName("logo")
    @Expose
    val logoData: ImageData? = null,
    @SerializedName("subtitle1")
    @Expose
    val subtitleData: TextData? = null,
    @SerializedName("subtitle2")
    @Expose
    val subtitle2Data: TextData? = null,
    @SerializedName("subtitle3")
    @Expose
    val subtitle3Data: TextData? = null,
    @SerializedName("button")
    @Expose
    val button: ButtonData? = null,
    @SerializedName("info") @Expose val infoData: TextData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null,

) : InteractiveBaseSnippetData(),
    UniversalRvData,
    RvItemHelper {
    /**
     * Both tracking hooks return true for every instance; the card view reports its impression
     * itself, once per object, through isTracked.
     */
    override fun disableClickTracking(): Boolean = true
    override fun disableImpressionTracking(): Boolean = true
}
