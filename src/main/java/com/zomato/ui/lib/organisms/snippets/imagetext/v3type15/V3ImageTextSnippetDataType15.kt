/*
 * Holds the parsed content of one image-and-text snippet, with Gson filling each property from the
 * JSON key named in its SerializedName annotation. The right container, bottom container and top
 * tag are separate nested types. Each carries its own sub-section of the payload.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type15

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataHolder
import com.zomato.ui.atomiclib.data.interfaces.HasClickAction
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import java.io.Serializable

/**
 * Only secondaryClickActions lacks a default, so Kotlin callers must always pass it explicitly,
 * even as null; every other property falls back to null. The var properties can be reassigned
 * after parsing. Because the class is Serializable, its nested container types also implement
 * Serializable.
 */
data class V3ImageTextSnippetDataType15(
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose override val subtitleData: TextData? = null,
    @SerializedName("corner_radius") @Expose override var cornerRadius: Int? = null,
    @SerializedName("top_title") @Expose var topTitleData: TextData? = null,
    @SerializedName("right_container") @Expose
    var rightContainer: V3ImageTextSnippetDataType15RightContainer? = null,
    @SerializedName("bottom_container") @Expose
    var bottomContainer: V3ImageTextSnippetDataType15BottomContainer? = null,
    @SerializedName("image") @Expose var image: ImageData? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    @SerializedName("top_tag") @Expose var topTag: V3ImageTextSnippetDataType15TopTag? = null,
    @SerializedName("secondary_click_actions") @Expose override val secondaryClickActions: List<ActionItemData>?,
    @SerializedName("elevation") @Expose val elevation: Int? = null
) : InteractiveBaseSnippetData(), Serializable, UniversalRvData, ActionDataHolder, HasClickAction,
    RvItemHelper
