/*
 * Builds a FabSnippetData from a server payload, and shows it only when the data it depends on is
 * already in CwCacheManager. transformToCuratedData copies the image, action and radius fields
 * from the cast input. It gets visibility from the nested VisibilityRuleSet, which checks the
 * cache when it is called.
 */
package com.daldelia.quickdelivery.ui.snippets.data

import com.calvizo.calvizoCommonsKit.base.api.CuratedDataTransformer
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.ui.snippets.fabSnippet.FabSnippetData
import com.calvizo.commonWidgetizedUiKit.ui.repository.helper.CwCacheManager
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

data class BFabSnippetData(
    @SerializedName("image") @Expose val image: ImageData? = null,
    @SerializedName("image_res_id") @Expose val imageResId: String? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    @SerializedName("corner_radius") @Expose val cornerRadius: Int? = null,
    @SerializedName("visibility_rule_set")
    @Expose
    val visibilityRuleSet: VisibilityRuleSet? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
) : InteractiveBaseSnippetData(), UniversalRvData, CuratedDataTransformer {
    override fun transformToCuratedData(data: UniversalRvData?): UniversalRvData {
        val snippet = data as? BFabSnippetData
        val image = snippet?.image
        val imageResId = snippet?.imageResId
        // Visibility is false when the input is not a BFabSnippetData or has no rule set.
        val isVisible = snippet?.visibilityRuleSet?.isValid() ?: false
        val clickAction = snippet?.clickAction
        val cornerRadius = snippet?.cornerRadius
        val secondaryClickActions = snippet?.secondaryClickActions

        return FabSnippetData(image, imageResId, isVisible, clickAction, cornerRadius, secondaryClickActions)
    }


    data class VisibilityRuleSet(
        @SerializedName("page_url") @Expose val pageUrl: String? = null,
        @SerializedName("api_params_list") @Expose val apiParamsList: List<ApiParams>? = null
    ) : Serializable {
        /**
         * apiParamsList takes precedence: when it is non-null, pageUrl is ignored. Every entry
         * must have valid cached data. For example, with two params where only the first is
         * cached, the check returns false. An empty list returns true, because all holds for no
         * elements.
         */
        fun isValid(): Boolean {
            return if (apiParamsList != null) {
                apiParamsList.all {
                    CwCacheManager.containsValidCacheData(
                        null, it, null
                    )
                }
            } else if (pageUrl != null) {
                // This runs only when apiParamsList is null. The page URL is wrapped in a bare
                // ApiParams, so it is checked as a single cache key.
                CwCacheManager.containsValidCacheData(
                    null, ApiParams(url = pageUrl), null
                )
            } else
                false
        }
    }
}
