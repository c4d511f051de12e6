package com.zomato.android.zcommons.v2_filters.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.interfaces.SelectableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Side panel item for filters; every field defaults to null, so a payload missing any key still
 * deserializes.
 */
data class V3FiltersSidePanelData(

    @SerializedName("title")
    @Expose
    val title: TextData? = null,

    @SerializedName("icon")
    @Expose
    val suffixIcon: IconData? = null,

    @SerializedName("selected_image")
    @Expose
    val selectedImage: ImageData? = null,

    @SerializedName("unselected_image")
    @Expose
    val unSelectedImage: ImageData? = null,

    @SerializedName("top_right_tag")
    @Expose
    val topRightTag: TagData? = null,

    @SerializedName("selected_bg_color")
    @Expose
    val selectedBgColor: ColorData? = null,

    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,

    /**
     * Null, not false, when "is_selected" was absent from the payload, so callers must treat null
     * as a distinct state. Setting it mutates the item in place, so changing selection changes
     * equality and hashCode.
     */
    @SerializedName("is_selected")
    @Expose
    override var isSelected: Boolean? = null,

    @SerializedName("id")
    @Expose
    override var id: String? = null

) : BaseSnippetData(), IdentifiableData, UniversalRvData, SelectableData
