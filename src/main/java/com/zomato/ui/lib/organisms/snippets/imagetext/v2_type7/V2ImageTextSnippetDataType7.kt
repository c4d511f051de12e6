/*
 * Holds one image-and-text snippet item whose content comes from JSON, with each constructor field
 * bound to a wire key through @SerializedName and marked @Expose. It also implements several
 * shared snippet and list interfaces, overriding titleData, imageData, tagData and
 * spanLayoutConfig to satisfy them.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.HasBgColor
import com.zomato.ui.atomiclib.data.interfaces.HasPayload
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, and a field left
 * unset stays null, or false for bgCircle. spanLayoutConfig is the only mutable field, and because
 * it is a constructor property of a data class, setting it changes equals and hashCode results.
 */
data class V2ImageTextSnippetDataType7(
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitleData: TextData? = null,
    @SerializedName("image") @Expose override val imageData: ImageData? = null,
    @SerializedName("icon") @Expose val iconData: IconData? = null,
    @SerializedName("tag") @Expose override val tagData: TagData? = null,
    @SerializedName("badge") @Expose val badge: BadgeData? = null,
    @SerializedName("click_action") @Expose val actionItemData: ActionItemData? = null,
    @SerializedName("bg_circle") @Expose val bgCircle: Boolean = false,
    // Not serialized; set by the list layout to control item spans.
    override var spanLayoutConfig: SpanLayoutConfig? = null
) : BaseSnippetData(),
    HasBgColor,
    HasRightImage,
    HasPayload,
    UniversalRvData,
    RvItemHelper,
    SpanLayoutConfigOwner
