/*
 * Holds the settings for one container of recycler view items: the item list, layout and span
 * settings, background and border styling, spacing, snapping, animation and load-more state. It
 * fills the contracts of BaseContainerData, ScrollDataProvider, RvItemGroup,
 * SpacingConfigurationHolder and ParentAware, so code written against those types reads its
 * overriding fields directly. Two nested types carry the parts that Gson reads from JSON keys.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.horizontal

import androidx.recyclerview.widget.SnapHelper
import com.calvizo.calvizoCommonsKit.ui.ParentAware
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.base.BaseContainerData
import com.calvizo.calvizoCommonsKit.ui.spacing.ContainerLayoutConfig
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.SnippetBackgroundConfigData
import com.zomato.ui.atomiclib.data.SnippetBorderGradientConfigData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.snippets.LoadMoreConfig
import com.zomato.ui.atomiclib.snippets.SnippetHighlightData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerViewScrollData
import com.zomato.ui.atomiclib.utils.rv.data.RvItemGroup
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.ScrollDataProvider
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import java.io.Serializable

/**
 * As a data class, every constructor parameter takes part in equals, hashCode and copy, including
 * the var fields and view helpers such as snapHelper and spacingDecoration. Changing
 * loadMoreConfig or lastRequestLoadMoreRequestState therefore changes equality. copy() is shallow,
 * so a copy shares the same SnapHelper and SpacingItemDecoration instances.
 */
data class BHorizontalContainerData(
    override val items: List<UniversalRvData>,
    override val layoutConfig: ContainerLayoutConfig?  = null,
    var layoutConfigData: LayoutConfigData? = null,
    override var identificationData: IdentificationData? = null,
    override val mandatoryItemIds: List<IdentificationData>? = null,
    override val emptyContainerActions: List<ActionItemData>? = null,
    override val scrollData: RecyclerViewScrollData = RecyclerViewScrollData(),
    override var bgColor: ColorData? = null,
    override var bgColorHex: String? = null,
    val bgGradient: GradientColorData? = null,
    val bgImage: ImageData? = null,
    val snippetBackgroundConfigData: SnippetBackgroundConfigData? = null,
    val snippetBorderGradientConfigData: SnippetBorderGradientConfigData? = null,
    override var topRadius: Float? = null,
    override var bottomRadius: Float? = null,
    val snippetBorder: Border? = null,
    override var highlightData: SnippetHighlightData? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    val isOverScrollModeEnabled: Boolean = true,
    val itemSnapAnimation: ItemSnapAnimationData? = null,
    val snapHelper: SnapHelper? = null,
    val itemAnimatorType:String? = null,
    val shouldAddDecoration: Boolean? = true,
    val spacingDecoration: SpacingItemDecoration? = null,
    val shouldUseFlexBoxLayoutManager: Boolean = false,
    var loadMoreConfig: LoadMoreConfig? = null,
    var lastRequestLoadMoreRequestState: UniversalAdapter.LoadMoreRequestState? = null,
    val itemRefreshDuration: Long? = null,
    val excludeBottomDecoration: Boolean? = null,
    val layoutData: HorizontalLayoutData? = null,
    override var isParent: Boolean? = null,
    var rvPaddingConfig: CommonUtils.IndividualSpacingConfig? = null
): BaseContainerData(),
    ScrollDataProvider,
    RvItemGroup,
    SpacingConfigurationHolder,
    ParentAware {
    // Declared in the class body rather than the constructor, so it is left out of equals and
    // hashCode. Every copy() starts again at false.
    override var isTracked: Boolean = false

    // Reads only the "type" key. @Expose matters only when Gson is built to skip fields that lack
    // it.
    data class ItemSnapAnimationData(
        @SerializedName("type")
        @Expose
        val type: String? = null
    ) : Serializable

    // Every parameter has a default, so Kotlin also generates a no-argument constructor that Gson
    // can use. For example, JSON with "layout_type" but no "span_count" still yields spanCount =
    // 1, not 0.
    data class HorizontalLayoutData(
        @SerializedName("span_count")
        @Expose
        val spanCount: Int = 1,
        @SerializedName("layout_type")
        @Expose
        val layoutType: String? = null
    ) : Serializable
}
