/*
 * Holds the server payload for the type 21 image-text snippet, which Gson reads through the
 * serialized key on each property. The JSON key subtitle1 fills subtitleData, while click_action
 * and secondary_click_actions fill the inherited click properties. Both tracking hooks return
 * true, reporting click and impression tracking as disabled to whatever consults them.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type21

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.SnippetContentData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper

data class ImageTextSnippetDataType21(
    @SerializedName("image") @Expose override val imageData: ImageData? = null,
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("subtitle1") @Expose override val subtitleData: TextData? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions") @Expose override val secondaryClickActions: List<ActionItemData>? = null): InteractiveBaseSnippetData(), UniversalRvData, SnippetContentData, RvItemHelper {
    override fun disableClickTracking(): Boolean = true

    override fun disableImpressionTracking(): Boolean = true
}
