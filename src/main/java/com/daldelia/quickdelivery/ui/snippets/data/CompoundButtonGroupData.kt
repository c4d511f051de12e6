/*
 * Converts a Gson-deserialized compound button group from the network into the curated
 * CompoundButtonGroupSnippetDataType used for display. transformToCuratedData reads its values
 * from the argument it receives rather than from the receiver. It curates each child item and
 * keeps only those that match the group's type. It then carries the inherited border, radius and
 * identification values across.
 */
package com.daldelia.quickdelivery.ui.snippets.data

import com.calvizo.calvizoCommonsKit.base.api.CuratedDataTransformer
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.CompoundButtonGroupSnippetDataType
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeProductBuyMore.CompoundButtonDataTypeProductBuyMore
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeimagetext.models.CompoundButtonDataTypeImageText
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.models.CompoundButtonSelectionType
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.commonWidgetizedUiKit.models.snippet.CwBaseSnippetModel
import com.calvizo.commonWidgetizedUiKit.ui.repository.helper.NetworkDataCurator
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

import java.io.Serializable

data class CompoundButtonGroupData(
    @SerializedName("items") @Expose var items: List<CwBaseSnippetModel?>? = null,
    @SerializedName("type") @Expose val type: String? = null,
    @SerializedName("selection_type") @Expose val selectionType: CompoundButtonSelectionType? = null,
    @SerializedName("bg_color") @Expose var bgColor: String? = null,
    @SerializedName("empty_actions") @Expose val emptyStateAction: List<ActionItemData>? = null
) : BaseSnippetData(), UniversalRvData, Serializable, CuratedDataTransformer {

    /**
     * These values are compared against type to choose which curated item class each child must
     * be. Any other type string, or a null type, leaves the group with no items.
     */
    companion object {
        const val TypeImageText = "image_text"
        const val TypeProductBuyMore = "product_buy_more"
    }

    override fun transformToCuratedData(data: UniversalRvData?): UniversalRvData {
        val wrapper = data as? CompoundButtonGroupData

        val items = wrapper?.items?.mapNotNull {
            // Items the curator returns null for are dropped. For example, three raw items of type
            // image_text with one that cannot be curated give a group of two.
            val curated = NetworkDataCurator.curate(it) ?: return@mapNotNull null
            when (wrapper.type) {
                // This is a hard cast, so a curated item of a different class throws
                // ClassCastException instead of being skipped.
                TypeImageText -> curated as CompoundButtonDataTypeImageText
                TypeProductBuyMore -> curated as CompoundButtonDataTypeProductBuyMore
                else -> {
                    // Only image text & product buy more types are mapped
                    null
                }
            }
        } ?: ArrayList()
        // When data is not a CompoundButtonGroupData the result is still built, with empty items
        // and with null selection type, background, border, radii and identification data.
        return CompoundButtonGroupSnippetDataType(
            items = items,
            selectionType = wrapper?.selectionType,
            bgColor = wrapper?.bgColor?.let {
                // The background arrives as a hex string and is converted here; a missing string
                // leaves bgColor null.
                ColorUtils.hexToColorData(it)
            },
            emptyStateAction = emptyStateAction
        ).apply {
            border = wrapper?.border
            topRadius = wrapper?.topRadius
            bottomRadius = wrapper?.bottomRadius
            identificationData = wrapper?.identificationData
        }
    }
}
