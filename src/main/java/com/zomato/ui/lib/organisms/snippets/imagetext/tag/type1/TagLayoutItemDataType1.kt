/*
 * Describes one tag in that list: an optional image, title, click action and corner radius, plus
 * spacing and bold-word settings.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper

data class TagLayoutItemDataType1(
    @SerializedName("image") @Expose val imageData: ImageData? = null,
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    val betweenSpacing: Int? = null,
    val boldWordsList: Map<String, String>? = null,
    @SerializedName("corner_radius") @Expose val cornerRadius: Float? = null,
) : BaseSnippetData(), UniversalRvData, RvItemHelper
