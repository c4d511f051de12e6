/*
 * Carries the content of one wallet transaction row as Gson reads it under the serialized names,
 * for display in a recycler list through the snippet interfaces it implements. Every field is
 * nullable and defaults to null, so a key missing from the JSON simply stays null.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.walletTransaction

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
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

/**
 * The JSON key right_title is held in description rather than in an overridden property.
 * spacingConfiguration is the only var and has no serialized name, so it can be set after parsing.
 */
data class ImageTextSnippetTransactionData(
    @Expose
    @SerializedName("id")
    override val id: String? = null,
    @Expose
    @SerializedName("left_image")
    override val imageData: ImageData? = null,
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("subtitle")
    override val subtitleData: TextData? = null,
    @Expose
    @SerializedName("right_title")
    val description: TextData? = null,
    @Expose
    @SerializedName("action")
    override val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,
    override var spacingConfiguration: SpacingConfiguration? = null
) : InteractiveBaseSnippetData(), Serializable, UniversalRvData, IdentifiableData, SnippetContentData, SpacingConfigurationHolder {
    /**
     * Both tracking hooks return true, which turns off click and impression tracking for these
     * rows.
     */
    override fun disableClickTracking() = true
    override fun disableImpressionTracking() = true
}
