/*
 * Gson model for a card's top strip, holding a prefix image, a title and a click action read from
 * JSON, next to the ZImageTextData fields, and extending BaseTrackingData.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type12

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.zdatainterfaces.ZImageTextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * zImageData and zTitleData have no JSON key annotations and are vars, so they can be set after
 * parsing instead of being read from the keys above.
 */
data class TopContainerData(
    @SerializedName("prefix_image")
    @Expose
    val imageData: ImageData?,

    @SerializedName("title")
    @Expose
    val titleData: TextData?,

    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null,

    override var zImageData: ZImageData?,

    override var zTitleData: ZTextData?

) : BaseTrackingData(), Serializable, ZImageTextData
