/*
 * Holds the server payload for one image-and-text snippet: a title, subtitle, image, prefix icon,
 * tags, a click action and a button. Each one is read from the JSON key in its @SerializedName and
 * stays null when that key is missing. The class holds only data and implements the snippet and
 * list-item interfaces, so a recycler list can carry it.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type51

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.HasBgColor
import com.zomato.ui.atomiclib.data.interfaces.HasClickAction
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper

/**
 * As a data class, its equals, hashCode and copy cover every constructor property, including the
 * mutable dummyData, which has no JSON key and can hold another instance of this same type.
 */
data class V2ImageTextSnippetDataType51(
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose override val subtitleData: TextData? = null,
    @SerializedName("image") @Expose override val imageData: ImageData? = null,
    @SerializedName("prefix_icon") @Expose val prefixIcon: IconData? = null,
    @SerializedName("tags") @Expose val tags: List<TagData>? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("button") @Expose val button: ButtonData? = null,
    var dummyData: V2ImageTextSnippetDataType51? = null
) : BaseSnippetData(), HasClickAction, HasBgColor, UniversalRvData, RvItemHelper
