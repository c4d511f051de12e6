/*
 * Converts a Gson-deserialized horizontal container model into the BHorizontalContainerData that
 * the list renders. transformToCuratedData reads most values from the data it is passed and takes
 * items, colour, snap type, layout and container spacing from this instance. It curates the child
 * list and flags recyclable children. It then picks a per-item or a uniform spacing decoration and
 * resolves the snap helper. It finally copies identification and border onto the result after
 * construction.
 */
package com.daldelia.quickdelivery.ui.snippets.data

import android.view.View
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.HasBgColorHex
import com.calvizo.calvizoCommonsKit.base.api.CuratedDataTransformer
import com.calvizo.calvizoCommonsKit.base.data.RvScrollData
import com.calvizo.calvizoCommonsKit.ui.ParentAware
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.RecycleLayoutListener
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.horizontal.BHorizontalContainerData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeHeaderV4.IntValueAction
import com.calvizo.calvizoCommonsKit.ui.spacing.ContainerLayoutConfig
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.calvizoCommonsKit.utils.LeftPagerSnapHelper
import com.calvizo.calvizoCommonsKit.utils.extensions.resolveSpacingDimen
import com.calvizo.commonWidgetizedUiKit.models.snippet.CwBaseSnippetModel
import com.calvizo.commonWidgetizedUiKit.ui.repository.helper.NetworkDataCurator
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerViewScrollData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.BaseSpacingConfigurationProvider
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import java.io.Serializable

/**
 * Each field is filled from the JSON key in its SerializedName, and some also accept an alternate
 * key, so "bg_color", "layout_data" and "looping_duration" land in the same fields as their
 * primary keys. Every field is nullable, so an absent key reads as null. bgColorHex and isParent
 * override interface members and are mutable, like rvPadding.
 */
data class CalvizoHorizontalData(
    @SerializedName("horizontal_item_list")
    @Expose
    val items: List<CwBaseSnippetModel>?,

    @SerializedName(value = "bg_color_hex", alternate = ["bg_color"])
    @Expose
    override var bgColorHex: String?,

    @SerializedName("rv_scroll_data")
    @Expose
    val rvScrollData: RvScrollData? = null,

    @SerializedName("should_add_decoration")
    @Expose
    val shouldAddDecoration: Boolean? = null,

    @SerializedName(value = "staggered_data", alternate = ["layout_data"])
    @Expose
    val layoutData: HorizontalLayoutData? = null,

    @SerializedName("container_layout_config")
    @Expose
    val containerLayoutConfig: ContainerLayoutConfig? = null,

    @SerializedName("over_scroll_mode_enabled")
    @Expose
    val overScrollModeEnabled: Boolean? = null,

    @SerializedName("empty_container_actions")
    @Expose
    val emptyContainerActions: List<ActionItemData>? = null,

    @SerializedName("bg_image")
    @Expose
    val bgImage: ImageData? = null,

    @SerializedName("snap_type")
    @Expose
    val snapType: String? = null, // Possible values: PAGER, LINEAR, LEFT_PAGER

    @SerializedName("item_snap_animation")
    @Expose
    val itemSnapAnimation: BHorizontalContainerData.ItemSnapAnimationData? = null,

    @SerializedName(value = "item_refresh_duration", alternate =["looping_duration"])
    @Expose
    val itemRefreshDuration: Long? = null,

    @SerializedName("exclude_bottom_decoration")
    @Expose
    val excludeBottomDecoration: Boolean? = null,

    @SerializedName("is_parent")
    @Expose
    override var isParent: Boolean? = null,

    @SerializedName("rv_padding")
    @Expose
    var rvPadding: String? = null

) : BaseSnippetData(),
    UniversalRvData,
    Serializable,
    CuratedDataTransformer,
    HasBgColorHex,
    ParentAware {
    // Reads most fields from the passed data cast to CalvizoHorizontalData, but items, bgColorHex,
    // snapType, layoutData, containerLayoutConfig and the radii come from this instance. If the
    // cast fails, every field read through it falls back to null or its default.
    override fun transformToCuratedData(data: UniversalRvData): UniversalRvData {
        val bHorizontalData = data as? CalvizoHorizontalData

        // rvScrollData inverts the flag: a null or false shouldResetScroll from the server becomes
        // shouldResetScroll = true, and only an explicit true turns resetting off.
        // shouldSaveScrollState receives the raw flag, defaulting to false.
        val rvScrollData = RecyclerViewScrollData(
            scrollToPos = bHorizontalData?.rvScrollData?.scrollToPos,
            shouldResetScroll = bHorizontalData?.rvScrollData?.shouldResetScroll != true,
            shouldSaveScrollState = bHorizontalData?.rvScrollData?.shouldResetScroll ?: false,
            scrollAlignment = bHorizontalData?.rvScrollData?.scrollAlignment
        )

        // Per-item spacing, kept only when at least one item defines its own spacing
        val itemSpacingConfig = items?.none { it.layoutDetails?.spacing != null }?.takeIf { !it }
            ?.let {
                // The list has one entry per item, in item order, and holds null for items without
                // their own spacing. For example, three items where only the second defines
                // spacing give [null, parsed, null]. If no item defines spacing, none returns
                // true, takeIf drops it, and itemSpacingConfig is null.
                ArrayList(items.map {
                    it.layoutDetails?.spacing?.let { spacing ->
                        CommonUtils.parseFourWaySpacing(
                            spacing
                        )
                    }
                })
            }

        // Positions in itemSpacingConfig come from this instance's items while the rendered list
        // comes from the passed data's curated items, so per-position spacing matches a child only
        // when both lists keep the same order.
        val localList = ArrayList(NetworkDataCurator.curateList(bHorizontalData?.items))

        // Every curated child that implements RecycleLayoutListener is set to request layout
        // changes on recycle before the list is handed to the container.
        for (item in localList) {
            if (item is RecycleLayoutListener) {
                item.shouldRequestLayoutChangesOnRecycle = true
            }
        }

        // Overscroll stays enabled when the flag is null or true, and only an explicit false turns
        // it off. isParent takes the explicit flag when present. Otherwise it is true only when
        // this instance's layoutType is exactly "grid". layoutConfig is a copy of the passed
        // config, or of a default one, with customItemSpacingList replaced, which makes it null
        // when no item has its own spacing.
        return BHorizontalContainerData(
            items = localList,
            layoutConfig = (bHorizontalData?.containerLayoutConfig ?: ContainerLayoutConfig()).copy(
                customItemSpacingList = itemSpacingConfig?.toMutableList()
            ),
            scrollData = rvScrollData,
            bgColorHex = bgColorHex,
            topRadius = topRadius,
            bottomRadius = bottomRadius,
            emptyContainerActions = bHorizontalData?.emptyContainerActions,
            isOverScrollModeEnabled = bHorizontalData?.overScrollModeEnabled != false,
            bgImage =  bHorizontalData?.bgImage,
            layoutConfigData = CommonUtils.createCombinedLayoutConfig(
                paddingRaw = bHorizontalData?.containerLayoutConfig?.padding,
                marginRaw = bHorizontalData?.containerLayoutConfig?.margin
            ),
            snapHelper = snapType?.run {
                // Matching is exact and case-sensitive, so "pager" or any unknown value gives no
                // snap helper, just as a null snapType does.
                when (this) {
                    "LINEAR" -> LinearSnapHelper()
                    "PAGER" -> PagerSnapHelper()
                    "LEFT_PAGER" -> LeftPagerSnapHelper()
                    else -> null
                }
            },
            shouldAddDecoration = bHorizontalData?.shouldAddDecoration,
            spacingDecoration = itemSpacingConfig?.let {
                // Chosen whenever any item defines its own spacing, and in that case it takes
                // precedence over the container's uniform itemSpacing.
                SpacingItemDecoration(
                    spacingProvider = object : SpacingItemDecoration.SpacingProvider {
                        // A fresh SpacingConfiguration is built for each call, and each side
                        // repeats the lookup by adapter position. When the lookup yields no
                        // spacing for that position, the side gets 0.
                        override fun getSpacing(
                            position: Int,
                            view: View,
                            parent: RecyclerView
                        ): SpacingConfiguration {
                            return object : SpacingConfiguration {
                                /**
                                 * start maps to the left side and end to the right side.
                                 */
                                override fun getLeftSpacing(): Int {
                                    return getListItemOrNull(position, itemSpacingConfig)?.start ?: 0
                                }

                                override fun getRightSpacing(): Int {
                                    return getListItemOrNull(position, itemSpacingConfig)?.end ?: 0
                                }

                                override fun getBottomSpacing(): Int {
                                    return getListItemOrNull(position, itemSpacingConfig)?.bottom
                                        ?: 0
                                }

                                override fun getTopSpacing(): Int {
                                    return getListItemOrNull(position, itemSpacingConfig)?.top ?: 0
                                }
                            }
                        }

                    }
                )
            } ?: containerLayoutConfig?.let {
                // Used only when no item has its own spacing. It reads this instance's
                // containerLayoutConfig rather than the passed one, and the decoration is null
                // when that config is null as well. itemSpacing is resolved with dimen_0 as the
                // default. IntValueAction is built with 3, and its value for each position is cast
                // to Int to give the spacing between items.
                SpacingItemDecoration(
                    spacingProvider = BaseSpacingConfigurationProvider(
                        betweenSpacing = IntValueAction(
                            value = it.itemSpacing.resolveSpacingDimen(default = R.dimen.dimen_0),
                            3
                        ).let { spacing -> { position: Int -> spacing(position) as Int } }
                    )
                )
            },
            itemSnapAnimation = bHorizontalData?.itemSnapAnimation,
            itemRefreshDuration = bHorizontalData?.itemRefreshDuration,
            excludeBottomDecoration = bHorizontalData?.excludeBottomDecoration,
            layoutData = layoutData?.toBHorizontalLayoutData(),
            isParent = bHorizontalData?.isParent ?: (layoutData?.layoutType == "grid"),
            rvPaddingConfig = bHorizontalData?.rvPadding?.takeIf { it.isNotBlank() }?.let {
                // Null, empty or whitespace-only padding strings yield no padding config. Only
                // non-blank strings are parsed.
                CommonUtils.parseFourWaySpacing(it)
            }).apply {
            // These are assigned after construction because the constructor does not take them.
            // Both stay null when the passed data is not a CalvizoHorizontalData.
            identificationData = bHorizontalData?.identificationData
            border = bHorizontalData?.border
        }
    }
}
