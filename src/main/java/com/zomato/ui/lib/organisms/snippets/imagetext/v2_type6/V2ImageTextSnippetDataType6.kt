/*
 * Holds the server data for one type-6 image-text snippet, read by Gson. Each SerializedName names
 * the JSON key a property is filled from. The override properties are the ones required by the
 * implemented interfaces or the base class.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.HasBgColor
import com.zomato.ui.atomiclib.data.interfaces.TextDataProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper

/**
 * Every property defaults to null, so a missing JSON key leaves it null. image2, subtitle3,
 * subtitle4 and click_action are extra fields that no supertype declares.
 */
data class V2ImageTextSnippetDataType6(
    @SerializedName("image") @Expose override val imageData: ImageData? = null,
    @SerializedName("image2") @Expose val image2Data: ImageData? = null,
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("subtitle1") @Expose override val subtitleData: TextData? = null,
    @SerializedName("subtitle2") @Expose override val subtitle2Data: TextData? = null,
    @SerializedName("subtitle3") @Expose val subtitle3Data: TextData? = null,
    @SerializedName("subtitle4") @Expose val subtitle4Data: TextData? = null,
    @SerializedName("click_action") @Expose val actionItemData: ActionItemData? = null,
) : BaseSnippetData(),
    UniversalRvData,
    RvItemHelper,
    HasBgColor,
    TextDataProvider
