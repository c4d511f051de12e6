/*
 * Holds the data for one image-with-title card, which Gson fills from the JSON keys given in each
 * @SerializedName. spanLayoutConfig and bgColor carry no @SerializedName or @Expose, so they are
 * set in code; Gson skips them when it is set to read only exposed fields. The interfaces let list
 * code read the image, title, tag, click actions, id, background colour and bottom spacing without
 * knowing this exact type.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasBgColor
import com.zomato.ui.atomiclib.data.interfaces.HasPayload
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner
import com.zomato.ui.lib.organisms.snippets.helper.BottomPaddingData

/**
 * As a data class, equals, hashCode and copy() use only the constructor properties, so the two
 * spacing fields in the body take no part in equality and are reset by copy().
 */
data class ImageTextSnippetDataType1(
    @SerializedName("image")
    @Expose
    override val imageData: ImageData? = null,
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    override var bgColor: ColorData? = null,
    @SerializedName("id")
    @Expose
    override val id: String? = null,
    @SerializedName("is_inactive")
    @Expose
    val isInactive: Boolean = false,
    @SerializedName("tag")
    @Expose
    override var tagData: TagData? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("corner_radius")
    @Expose
    val cornerRadius: Int? = null
) : InteractiveBaseSnippetData(), UniversalRvData, HasBgColor, HasRightImage, RvItemHelper,
    BgColorHolder, SpanLayoutConfigOwner, IdentifiableData, HasPayload, BottomPaddingData {

    /**
     * Starts at 0 and can be changed after the object is built, because it lives outside the
     * constructor.
     */
    override var bottomSpacing: Int = 0

    /**
     * Starts false on each new instance, including those made by copy().
     */
    override var isBottomPaddingInit: Boolean = false
}
