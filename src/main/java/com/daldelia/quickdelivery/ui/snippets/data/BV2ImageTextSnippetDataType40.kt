/*
 * Holds an image-text snippet made of top, bottom and overlay containers plus click actions and
 * span settings, read from JSON through the Gson keys on each field. transformToCuratedData maps
 * these values onto a V2ImageTextSnippetDataType40. On the way it turns the section count and
 * layout type into a single span layout config.
 */
package com.daldelia.quickdelivery.ui.snippets.data

import com.calvizo.calvizoCommonsKit.base.api.CuratedDataTransformer
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40

/**
 * Snippet data whose transformToCuratedData() converts it into a V2ImageTextSnippetDataType40.
 */
class BV2ImageTextSnippetDataType40(
    @SerializedName("id") @Expose val id: String? = null,
    @SerializedName("is_scratchable") @Expose val isScratchable: Boolean? = null,
    @SerializedName("top_container") @Expose val topContainer: V2ImageTextSnippetDataType40.TopContainerData? = null,
    @SerializedName("bottom_container") @Expose val bottomContainer: V2ImageTextSnippetDataType40.BottomContainerData? = null,
    @SerializedName("overlay_container") @Expose val overlayContainer: V2ImageTextSnippetDataType40.OverlayContainerData? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("section_count") @Expose var spanSectionCount: Int?,
    @SerializedName("layout_type") @Expose val layoutType: String?,
    @SerializedName("secondary_click_actions") @Expose val secondaryClickActions: List<ActionItemData>? = null

) : BaseSnippetData(), UniversalRvData, CuratedDataTransformer {

    /**
     * If data is not a BV2ImageTextSnippetDataType40, the safe cast gives null. Every argument
     * passed to the new object is then null.
     */
    override fun transformToCuratedData(data: UniversalRvData): UniversalRvData {
        val snippetData = data as? BV2ImageTextSnippetDataType40
        // The arguments follow the target constructor's positional order. Reordering them would
        // put values into the wrong slots.
        return V2ImageTextSnippetDataType40(
            snippetData?.id,
            snippetData?.isScratchable,
            snippetData?.topContainer,
            snippetData?.bottomContainer,
            snippetData?.overlayContainer,
            snippetData?.clickAction,
            snippetData?.run {
                // A span config is built only when spanSectionCount is non-null, and layoutType is
                // passed as is, even when null. For example, a count of 2 with a null layoutType
                // calls create(2, null), while a null count gives no config.
                spanSectionCount?.let { SpanLayoutConfig.create(it, layoutType) }
            },
            snippetData?.secondaryClickActions
        )
    }
}
