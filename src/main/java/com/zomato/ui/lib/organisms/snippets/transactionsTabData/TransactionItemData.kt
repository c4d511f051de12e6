/*
 * Models one transaction row as a snippet: Gson maps JSON keys onto image, title, subtitle,
 * right-side text, tag and click actions, most of them overriding members of the implemented
 * interfaces. Each instance switches tracking off, and spacing is set outside parsing.
 */
package com.zomato.ui.lib.organisms.snippets.transactionsTabData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.interfaces.SnippetContentData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

import java.io.Serializable

data class TransactionItemData(
    @SerializedName("id")
    @Expose
    override val id: String? = null,
    @SerializedName("left_image")
    @Expose
    override val imageData: ImageData? = null,
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData? = null,
    @SerializedName("right_title")
    @Expose
    val description: TextData? = null,
    @SerializedName("action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("tag")
    @Expose
    var tagData: TagData? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
    override var spacingConfiguration: SpacingConfiguration? = null
) : InteractiveBaseSnippetData(),
    Serializable,
    UniversalRvData,
    IdentifiableData,
    SnippetContentData,
    SpacingConfigurationHolder {
    /**
     * Returns true for every row, so any tracking path that checks these flags skips transaction
     * items.
     */
    override fun disableImpressionTracking(): Boolean = true

    override fun disableClickTracking(): Boolean = true
}
