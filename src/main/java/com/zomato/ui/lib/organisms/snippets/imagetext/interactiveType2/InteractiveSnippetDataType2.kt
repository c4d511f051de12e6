/*
 * Holds the data for the second interactive snippet type, which Gson fills from JSON and
 * InteractiveSnippetType2 binds. The view keeps this object in its snippetData field and reads
 * isAnimationCompleted to decide whether the right image is shown.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.HasClickAction
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper

import java.io.Serializable

/**
 * Only the annotated fields map to JSON keys: subtitleData comes from "subtitle1" and rightImage
 * from "image_1". secondaryClickActions and isAnimationCompleted have no annotations.
 * isAnimationCompleted is mutable, and the view treats null as false.
 */
data class InteractiveSnippetDataType2(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,

    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData? = null,

    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,

    @SerializedName("bg_image")
    @Expose
    val bgImage: ImageData? = null,

    @SerializedName("image_1")
    @Expose
    val rightImage: ImageData? = null,

    override val secondaryClickActions: List<ActionItemData>? = null,

    @SerializedName("id")
    @Expose
    override val id: String? = null,

    var isAnimationCompleted: Boolean? = false
) : InteractiveBaseSnippetData(), Serializable, UniversalRvData, HasClickAction, RvItemHelper, IdentifiableData
