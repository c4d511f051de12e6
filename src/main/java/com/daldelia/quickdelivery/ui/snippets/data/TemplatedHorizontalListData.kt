/*
 * Converts a Gson-parsed templated horizontal list into a BHorizontalContainerData for the shared
 * horizontal container. transformToCuratedData reads template items, scroll, staggered layout,
 * spacing, overscroll and background image from the data it is given. It turns the items into
 * snippets through SnippetTemplatizer and combines them with styling values taken from the
 * receiver itself.
 */
package com.daldelia.quickdelivery.ui.snippets.data

import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.PagerSnapHelper
import com.calvizo.calvizoCommonsKit.base.api.CuratedDataTransformer
import com.calvizo.calvizoCommonsKit.base.data.RvScrollData
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.horizontal.BHorizontalContainerData
import com.calvizo.calvizoCommonsKit.ui.spacing.ContainerLayoutConfig
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.daldelia.quickdelivery.ui.factory.SnippetTemplatizer
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerViewScrollData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class TemplatedHorizontalListData(
    @Expose @SerializedName("template_input") val templateInputModel: TemplateInputModel? = null,
    @Expose @SerializedName("bg_color_hex") var bgColorHex: String? = null,
    @Expose @SerializedName("rv_scroll_data") val rvScrollData: RvScrollData? = null,
    @Expose @SerializedName("should_add_decoration") val shouldAddDecoration: Boolean? = null,
    @Expose @SerializedName("staggered_data") val layoutData: HorizontalLayoutData? = null,
    @Expose @SerializedName("container_layout_config") val containerLayoutConfig: ContainerLayoutConfig? = null,
    @Expose @SerializedName("over_scroll_mode_enabled") val overScrollModeEnabled: Boolean? = null,
    @Expose @SerializedName("bg_image") val bgImage: ImageData? = null,
    @Expose @SerializedName("snap_type") val snapType: String? = null
) : BaseSnippetData(), UniversalRvData, CuratedDataTransformer {
    
    /**
     * If data is not a TemplatedHorizontalListData, the safe cast yields null and every value read
     * through templatedData becomes null, while bgColorHex, topRadius, bottomRadius and snapType
     * still come from the receiver.
     */
    override fun transformToCuratedData(data: UniversalRvData): UniversalRvData {
        val templatedData = data as? TemplatedHorizontalListData
        // The second argument is the inverse of shouldResetScroll: with shouldResetScroll absent
        // or false it is true and shouldResetScroll is passed as false, and only an explicit true
        // flips both.
        val rvdata = RecyclerViewScrollData(
            templatedData?.rvScrollData?.scrollToPos,
            templatedData?.rvScrollData?.shouldResetScroll != true,
            shouldResetScroll = templatedData?.rvScrollData?.shouldResetScroll == true
        )
        // The template's list, which may be null, is handed to SnippetTemplatizer to build the
        // child snippet rows.
        val items = templatedData?.templateInputModel?.getList()
        val snippets = SnippetTemplatizer.createRvDataList(items).toMutableList()
                    
        // spanCount falls back to 1, and layoutType is "staggered" only when shouldUseStaggered is
        // exactly true. Overscroll stays enabled unless the flag is explicitly false, so null
        // counts as enabled. The snap match is exact and case-sensitive: "LINEAR" or "PAGER", and
        // any other value gives no snap helper.
        return BHorizontalContainerData(
            items = snippets,
            bgColorHex = bgColorHex,
            topRadius = topRadius,
            bottomRadius = bottomRadius,
            shouldAddDecoration=templatedData?.shouldAddDecoration,
            layoutData = BHorizontalContainerData.HorizontalLayoutData(
                spanCount = templatedData?.layoutData?.staggeredSpanCount ?: 1,
                layoutType = if (templatedData?.layoutData?.shouldUseStaggered == true) "staggered" else null
            ),
            layoutConfig = templatedData?.containerLayoutConfig,
            layoutConfigData = CommonUtils.createCombinedLayoutConfig(
                paddingRaw = templatedData?.containerLayoutConfig?.padding,
                marginRaw = templatedData?.containerLayoutConfig?.margin,
            ),
            isOverScrollModeEnabled = templatedData?.overScrollModeEnabled != false,
            scrollData = rvdata,
            bgImage = templatedData?.bgImage,
            snapHelper = when (snapType) {
                "LINEAR" -> LinearSnapHelper()
                "PAGER" -> PagerSnapHelper()
                else -> null
            }
            
        ).apply {
            // Set after construction so the container carries the source's identification data,
            // which is null when the cast failed.
            identificationData = templatedData?.identificationData
        }
    }
}
