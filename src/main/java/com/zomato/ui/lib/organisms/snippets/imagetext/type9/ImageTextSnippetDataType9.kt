/*
 * Holds the parsed content and state of one image tile that has an optional title and right icon,
 * which ZImageTextSnippetType9.setData reads to fill its views. Fields with a serialized name are
 * mapped from those JSON keys. The other three fields carry no serialized name or @Expose, and
 * spanLayoutConfig and bgColor have no defaults, so Kotlin callers must pass them.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type9

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasBgColor
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner

/**
 * isSelected and checkable are mutable, unlike the content fields. minLinesCount defaults to 1 and
 * becomes the title's minimum line count, so a one-line title still reserves at least one line.
 */
data class ImageTextSnippetDataType9(
    @SerializedName("image") @Expose override val imageData: ImageData? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("is_selected") @Expose var isSelected: Boolean = false,
    @SerializedName("is_checkable") @Expose var checkable: Boolean = false,
    @SerializedName("value") @Expose val value : String? = null,
    @SerializedName("right_icon") @Expose val rightIcon : IconData? = null,
    override var spanLayoutConfig: SpanLayoutConfig?,
    override var bgColor: ColorData?,
    var minLinesCount : Int = 1,
    @SerializedName("secondary_click_actions") @Expose override val secondaryClickActions: List<ActionItemData>? = null
) : InteractiveBaseSnippetData(), UniversalRvData, HasBgColor, HasRightImage, RvItemHelper, BgColorHolder,
    SpanLayoutConfigOwner
