/*
 * Turns a list of filter sections, each a config plus data, into one flat list of UniversalRvData
 * items for a recycler view. buildAllSectionItems handles the sections in order. For each one it
 * may add a version-2 container marker, then a header (a title, or a title with a tab strip and
 * the selected tab's grid), then the items from buildSectionItems, then at most one footer.
 * buildSectionItems chooses a path by layoutType (carousel, flexbox or grid) and then by
 * filterType, building some snippet types inline and handing others to FilterDataBuilder.
 * buildGridItems is a narrower grid path used for tab content. The section configs are shared
 * state: ids, span layouts, the pre-curate flag and the flexbox row count are written into them
 * and read later in the same pass.
 */
package com.zomato.android.zcommons.v2_filters.helper

import android.view.ViewGroup
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.suboverlays.base.ViewModelSupplier
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.v2_filters.data.FilterSection
import com.zomato.android.zcommons.v2_filters.data.HeaderItem
import com.zomato.android.zcommons.v2_filters.data.SectionConfig
import com.zomato.android.zcommons.v2_filters.data.SectionData
import com.zomato.android.zcommons.v2_filters.data.ZFilterContainerWrapperData
import com.zomato.commons.helpers.CommonUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.BucketData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.SnippetBorderGradientConfigData
import com.zomato.ui.atomiclib.data.filters.FilterItemColorConfig
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.data.SpanLayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.organisms.snippets.filters.type1.FilterDataType1
import com.zomato.ui.lib.organisms.snippets.filters.type1.FilterType1RadioItemData
import com.zomato.ui.lib.organisms.snippets.filters.type2.FilterDataType2
import com.zomato.ui.lib.organisms.snippets.filters.type6.FilterDataType6
import com.zomato.ui.lib.organisms.snippets.filters.type6.PillData
import com.zomato.ui.lib.organisms.snippets.filters.type7.FilterDataType7
import com.zomato.ui.lib.organisms.snippets.filters.type8.FilterDataType8
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabConfig
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabMode
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.TabSnippetItemDataType5
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.TabSnippetType5Data

/**
 * Every entry point writes into the SectionConfig objects it receives (id, spanLayoutConfig,
 * shouldPreCurateChildren, totalNumberOfRows), so the same FilterSection list carries these values
 * from one call into the next.
 */
object FilterSectionMapper {

    /**
     * The footer checks run in a fixed order, and the first one that applies ends the section:
     * types 1 and 8 get nothing, then the filter_type_6 spacer, then the tab-section spacer, then
     * the bottom button renderer, then the grid or flexbox spacer.
     */
    @JvmStatic
    fun buildAllSectionItems(
        filterSection: List<FilterSection>?
    ): ArrayList<UniversalRvData> {
        // Items are appended section by section in input order. A null filterSection list gives an
        // empty list.
        val finalList = ArrayList<UniversalRvData>()

        filterSection?.forEach { section ->

            val currentSectionId = section.id

            // Copies the section id into the config when the config has no id, which changes the
            // caller's config. Every later id read in this loop (wrapper, tab config, footer ids)
            // goes through config.id. A null config stores nothing.
            section.config?.id =
                section.config?.id ?: currentSectionId

            // Either value may be null. A null config matches no header type, no filterType check
            // and no layoutType check below.
            val config = section.config
            val sectionData = section.sectionData

            // Add the ZFilterContainerWrapperData for the section
            if(FilterSnippetHelper.isVersion2Enabled()) {
                // The marker is added before any header or item of the section. With version 2 on,
                // it is added for every section, even one whose items turn out empty.
                finalList.add(ZFilterContainerWrapperData(config?.id))
            }


            // Only the two known header types add anything here. A null config or any other
            // headerType value adds no header.
            when (config?.headerType) {
                FilterHeaderType.FILTER_HEADER_TYPE_1.type -> {
                    // Header type 1 is a title only; the section's items come from
                    // buildSectionItems further down.
                    FilterSnippetHelper.addTitleSnippet(
                        sectionData,
                        config,
                        finalList
                    )
                }

                // Header type 2 adds the same title first. It then adds a tab strip and the
                // selected tab's grid, but only when headerItems is non-empty.
                FilterHeaderType.FILTER_HEADER_TYPE_2.type -> {
                    FilterSnippetHelper.addTitleSnippet(
                        sectionData,
                        config,
                        finalList
                    )
                    // Setting shouldPreCurateChildren makes the carousel and grid paths of
                    // buildSectionItems skip item building for this section, because the grid for
                    // the selected tab is built here instead. Nothing in this file resets the
                    // flag, so it stays true on this config in later calls.
                    config?.headerItems?.takeUnless { CommonUtils.isNullOrEmpty(it) }?.let { headerItems ->
                        config?.shouldPreCurateChildren = true
                        // One tab is made per header item, in the same order, so tab indices match
                        // headerItems indices. selectedTabIndex below relies on this to look up
                        // the matching header item.
                        val tabItems = mutableListOf<TabSnippetItemDataType5>()
                        headerItems.forEach { item ->
                            val tabItem = TabSnippetItemDataType5(
                                titleData = item.title,
                                isSelected = item.isSelected
                            )
                            tabItems.add(tabItem)
                        }
                        // One TabConfig is built and shared by reference by every tab item and by
                        // the container, which uses it as both tabConfig and subTabConfig. The id
                        // prefers config.id, which the write above already filled from the section
                        // id, so tabConfig.id is used only when both are null. Height falls back
                        // to WRAP_CONTENT and mode to SCROLLABLE.
                        val tabConfigData =
                            TabConfig(
                                id = config?.id ?: config?.tabConfig?.id,
                                tabHeight = config?.tabConfig?.tabHeight ?: ViewGroup.LayoutParams.WRAP_CONTENT,
                                tabMode =
                                    config?.tabConfig?.tabMode
                                        ?: TabMode.SCROLLABLE,
                                maxItems = config?.maxItems,
                                sectionCount = config?.sectionCount,
                                shouldPreCurateChildren = config?.shouldPreCurateChildren,
                                selectedBorderColor = config?.tabConfig?.selectedBorderColor,
                                unselectedBorderColor = config?.tabConfig?.unselectedBorderColor,
                                activePrimaryColor =
                                    config?.tabConfig?.activePrimaryColor,
                                activeSecondaryColor =
                                    config?.tabConfig?.activeSecondaryColor,
                                selectedTextColor = config?.tabConfig?.selectedTextColor,
                                unselectedTextColor = config?.tabConfig?.unselectedTextColor,
                                selectedSubtitleTextColor =
                                    config?.tabConfig?.selectedSubtitleTextColor,
                                unselectedSubtitleTextColor =
                                    config?.tabConfig?.unselectedSubtitleTextColor,
                                cornerRadius = config?.tabConfig?.cornerRadius,
                                textColorAttr = R.attr.color_text_primary,
                                subtitleTextColorAttr = R.attr.color_text_tertiary,
                                indicatorColor = config?.tabConfig?.indicatorColor,
                                indicatorHeight = config?.tabConfig?.indicatorHeight
                            )
                        // Assigned here because the tab items are created before the shared
                        // TabConfig exists.
                        tabItems.forEach {
                            it.subTabConfig = tabConfigData
                        }
                        // The container background falls back to the surface-primary colour token
                        // when sectionData or its bgColor is null.
                        val orientationRendererData = TabSnippetType5Data(
                            items = tabItems,
                            subTabConfig = tabConfigData,
                            tabConfig = tabConfigData,
                            bgColor = sectionData?.bgColor ?: ColorData(
                                bucketColor = BucketData(colorToken = ColorToken.COLOR_SURFACE_PRIMARY)
                            )
                        ).apply {
                            areChildViewsAlreadyCreated = true
                        }
                        // The tab strip is added before the grid items below, so it comes directly
                        // above them in the list.
                        finalList.add(orientationRendererData)

                        // indexOfFirst finds the first tab whose isSelected is exactly true, or
                        // returns -1 when none is; that index goes to CommonUtils.getOrNull
                        // unchanged. Example: header items A (unselected) and B (selected) give
                        // index 1, which selects B.
                        val selectedTabIndex = tabItems.indexOfFirst { it.isSelected == true }
                        val selectedTabData: HeaderItem? = CommonUtils.getOrNull(selectedTabIndex, headerItems)
                        // Entries may be null. An id that matches no filter item adds null, so
                        // positions follow filterIds. Example: filterIds [x, z] with only x
                        // present give [itemX, null].
                        val filterItems = ArrayList<FilterObject.FilterItem?>()

                        // find returns the first filter item with the given id, so a duplicate id
                        // in filterIds adds the same item twice. When no tab is selected, or
                        // filterIds is null or empty, filterItems stays empty.
                        selectedTabData?.filterIds.takeUnless { CommonUtils.isNullOrEmpty(it) }?.forEach {
                            val filterItem = sectionData?.filterItemList?.find { filterItem ->
                                filterItem.id == it
                            }
                            filterItems.add(filterItem)
                        }

                        // buildGridItems returns cells only for a grid layout with non-null
                        // sectionData and filter types 3, 4, 5 or 9. For anything else an empty
                        // list goes to addItemsWithPadding.
                        FilterSnippetHelper.addItemsWithPadding(
                            config,
                            buildGridItems(config?.id, config, sectionData, filterItems),
                            finalList,
                            sectionData
                        )
                    }
                }
                else -> {}
            }

            // Runs for every section, including tabbed ones. For those, the pre-curate flag set
            // above makes the carousel and grid paths add nothing, but a flexbox layout is still
            // built. This call must come before the filter_type_6 check below, which reads the
            // totalNumberOfRows it writes.
            finalList.addAll(buildSectionItems(section))

            // bottomRadius is treated as dp and converted to pixels in the spacers below. When it
            // is null, the sushi_spacing_base dimension is used as the radius.
            val bottomRadiusValue = config?.bottomRadius
            // Only an explicit true suppresses the spacers; null counts as false.
            val shouldIgnoreDecoration = config?.shouldIgnoreDecoration == true

            if (config?.filterType == "filter_type_1" || config?.filterType == "filter_type_8") {
                // To avoid paddings and empty renderers
                return@forEach
            }
            // Applies only with a non-null config, decoration not ignored and version 2 off. When
            // the row count just stored by buildSectionItems is at most sectionCount, the spacer
            // is added and the section ends. Example: 2 rows with sectionCount 3 adds it; 4 rows
            // with sectionCount 3 falls through. A null sectionCount counts as 0, so any computed
            // count of 1 or more falls through.
            if (config != null && config.filterType == "filter_type_6" && !shouldIgnoreDecoration && !FilterSnippetHelper.isVersion2Enabled()) {
                val totalNoOfSections = config.totalNumberOfRows ?: 0
                val sectionCountValue = config.sectionCount ?: 0
                if (totalNoOfSections <= sectionCountValue) {
                    val bgColor = sectionData?.bgColor
                        ?: ColorData(
                            bucketColor = BucketData(colorToken = ColorToken.COLOR_SURFACE_PRIMARY)
                        )
                    // The spacer takes the femto spacing as its height, plus the section
                    // background (or surface primary) and the bottom radius in pixels.
                    val smallSpace = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                    val emptySnippetData = FilterSnippetHelper.createEmptySnippet(
                        outputHeight = smallSpace,
                        bgColor = bgColor,
                        bottomRadius = bottomRadiusValue?.let { ViewUtils2.dpToPxFloat(it) }
                            ?: ResourceUtils.getDimension(R.dimen.sushi_spacing_base)
                    )
                    // The section id comes first and the config id second; both may be null.
                    emptySnippetData.id = section.id ?: config.id
                    finalList.add(emptySnippetData)
                    // Returning here skips createBottomButtonRenderer, so a filter_type_6 section
                    // in this case never gets a bottom button renderer from this method.
                    return@forEach
                }
            }
            // The footer of a tabbed section depends on the first selected header item. When no
            // item is selected, or its showBottomButton is not exactly true, the spacer is added
            // and the section ends, unless decoration is ignored.
            if (config?.headerType == FilterHeaderType.FILTER_HEADER_TYPE_2.type) {
                val showBottomButton = config?.headerItems
                    ?.firstOrNull { it.isSelected == true }
                    ?.showBottomButton == true
                if (!showBottomButton && !shouldIgnoreDecoration) {
                    val bgColor = sectionData?.bgColor
                        ?: ColorData(
                            bucketColor = BucketData(colorToken = ColorToken.COLOR_SURFACE_PRIMARY)
                        )
                    val smallSpace = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                    // Same spacer as in the filter_type_6 case, with the same height, background
                    // fallback and radius conversion.
                    val emptySnippetData = FilterSnippetHelper.createEmptySnippet(
                        outputHeight = smallSpace,
                        bgColor = bgColor,
                        bottomRadius = bottomRadiusValue?.let { ViewUtils2.dpToPxFloat(it) }
                            ?: ResourceUtils.getDimension(R.dimen.sushi_spacing_base)
                    )
                    emptySnippetData.id = section.id ?: config?.id
                    finalList.add(emptySnippetData)
                    // This return keeps createBottomButtonRenderer from being called for this
                    // section.
                    return@forEach
                }
            }
            // Works from the config, section data and section. A non-null result becomes the
            // footer, and no spacer is added after it.
            val bottomButtonRenderer =
                FilterSnippetHelper.createBottomButtonRenderer(config, sectionData, section)
            if (bottomButtonRenderer != null) {
                finalList.add(bottomButtonRenderer)
            } else if (config?.layoutType == "grid" || (FilterSnippetHelper.isVersion2Enabled() && config?.layoutType == "flexbox")) {
                // Grid sections, and flexbox sections only when version 2 is on, get the spacer
                // when there is no bottom button renderer. Carousels and other layouts get no
                // footer here.
                if (!shouldIgnoreDecoration) {
                    val bgColor = sectionData?.bgColor
                        ?: ColorData(
                            bucketColor = BucketData(colorToken = ColorToken.COLOR_SURFACE_PRIMARY)
                        )
                    val smallSpace = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                    val emptySnippetData = FilterSnippetHelper.createEmptySnippet(
                        outputHeight = smallSpace,
                        bgColor = bgColor,
                        bottomRadius = bottomRadiusValue?.let { ViewUtils2.dpToPxFloat(it) }
                            ?: ResourceUtils.getDimension(R.dimen.sushi_spacing_base)
                    ).apply {
                        // The id is set inside apply this time, with the same order: section id
                        // first, then config id.
                        id = section.id ?: config?.id
                    }
                    finalList.add(emptySnippetData)
                }
            }
        }
        return finalList
    }

    /**
     * Builds grid cells from the list it is given rather than from sectionData.filterItemList, so
     * the caller decides which items appear; buildAllSectionItems passes the selected tab's items.
     * Unlike the grid path of buildSectionItems, it sets no isGridItem or row flags on the cells.
     */
    @JvmStatic
    fun buildGridItems(
        sectionId: String?,
        config: SectionConfig?,
        sectionData: SectionData?,
        filterItemList: ArrayList<FilterObject.FilterItem?>?
    ): ArrayList<UniversalRvData> {
        val finalList = ArrayList<UniversalRvData>()
        var currentSectionId: String? = sectionId

        // sectionId is used only when the config has no id; an existing id is kept.
        config?.id = config?.id ?: currentSectionId

        // Replaces any span layout already on the config. sectionCount is passed through as is,
        // possibly null, whereas buildSectionItems defaults it to 1.
        config?.spanLayoutConfig =
            SpanLayoutConfig.createFromData(
                SpanLayoutConfigData(
                    layoutType = config?.layoutType,
                    sectionCount = config?.sectionCount
                )
            )
        // Only a grid layout with non-null sectionData produces cells. Every other combination
        // returns an empty list.
        when {
            config?.layoutType == "grid" && sectionData != null -> {
                // Only types 3, 4, 5 and 9 are handled; any other filterType returns an empty
                // list.
                when (config?.filterType) {
                    "filter_type_3" -> {
                        // A null or empty list is skipped. Null entries are still passed to the
                        // builder, and null results are dropped, so the output can be shorter than
                        // the input.
                        filterItemList.takeUnless { CommonUtils.isNullOrEmpty(it) }?.forEach { item ->
                            FilterDataBuilder.createType3(config, sectionData, item)?.let {
                                finalList.add(it)
                            }
                        }
                    }
                    "filter_type_4" -> {
                        // Same pattern as type 3, using createType4.
                        filterItemList.takeUnless { CommonUtils.isNullOrEmpty(it) }?.forEach { item ->
                            FilterDataBuilder.createType4(config, sectionData, item)?.let  {
                                finalList.add(it)
                            }
                        }
                    }
                    "filter_type_5" -> {
                        // Same pattern as type 3, using createType5.
                        filterItemList.takeUnless { CommonUtils.isNullOrEmpty(it) }?.forEach { item ->
                            FilterDataBuilder.createType5(config, sectionData, item)?.let {
                                finalList.add(it)
                            }
                        }
                    }
                    "filter_type_9" -> {
                        // Same pattern as type 3, using createType9.
                        filterItemList.takeUnless { CommonUtils.isNullOrEmpty(it) }?.forEach { item ->
                            FilterDataBuilder.createType9(config, sectionData, item)?.let {
                                finalList.add(it)
                            }
                        }
                    }
                }
            }
        }
        return finalList
    }

    var lastSectionId: String? = null

    /**
     * Builds one section's main items, without header or footer. The path is chosen by layoutType
     * first and filterType second. A null config, an unknown layoutType or an unmatched filterType
     * gives an empty list.
     */
    @JvmStatic
    fun buildSectionItems(
        section: FilterSection
    ): ArrayList<UniversalRvData> {
        val finalList = ArrayList<UniversalRvData>()
        val sectionConfig = section.config
        // Repeats the id defaulting from buildAllSectionItems, which matters when this method is
        // called on its own.
        sectionConfig?.id = sectionConfig?.id ?: section.id
        when (sectionConfig?.layoutType) {
            "carousel" -> {
                val filtersConfig = sectionConfig
                val sectionData = section.sectionData

                // A null sectionData adds nothing for a carousel.
                sectionData?.let { sectionData ->
                    val items = mutableListOf<UniversalRvData>()
                    // sectionCount defaults to 1 on this path.
                    filtersConfig?.spanLayoutConfig =
                        SpanLayoutConfig.createFromData(
                            SpanLayoutConfigData(
                                layoutType = filtersConfig?.layoutType,
                                sectionCount = filtersConfig?.sectionCount ?: 1
                            )
                        )
                    // A section pre-curated by the tab header path adds no carousel. Only an
                    // explicit true skips it.
                    if (filtersConfig?.shouldPreCurateChildren != true) {
                        // Types 2, 3, 4, 5 and 9 are handled. Type 2 is built inline and the
                        // others through FilterDataBuilder, whose null results are dropped.
                        when (filtersConfig?.filterType) {
                            "filter_type_2" -> sectionData.filterItemList?.forEach { item ->
                                val filterType2 = FilterDataType2(
                                    id = item?.id,
                                    titleData = item?.textData,
                                    crossIcon = item?.crossIcon,
                                    elevation = filtersConfig?.elevation,
                                    clickAction = item?.clickAction,
                                    postKey = item?.key,
                                    isApplied = item?.isApplied,
                                    isDisabled = item?.isDisabled,
                                    colorConfig =
                                        FilterItemColorConfig(
                                            defaultBgColor =
                                                item?.colorConfig?.defaultBgColor,
                                            selectedBgColor =
                                                item?.colorConfig?.selectedBgColor,
                                            selectedBorder =
                                                item?.colorConfig
                                                    ?.selectedBorder,
                                            defaultBorder = item?.colorConfig?.defaultBorder
                                        ),
                                    sectionId =
                                        item?.sectionId
                                            ?: filtersConfig?.id,
                                    cornerRadius = item?.cornerRadius,
                                    spanLayoutConfig = filtersConfig?.spanLayoutConfig
                                )
                                // Set on every type 2 chip. visibleCards is copied from the config
                                // and may be null.
                                filterType2.shouldRemoveStateListAnimator = true
                                filterType2.visibleCards = filtersConfig?.visibleCards
                                // Tracking data comes from the item's trackingDataList, which is
                                // null when the item itself is null.
                                filterType2.extractAndSaveBaseTrackingData(
                                    BaseTrackingData.getBaseTrackingDataObject(item?.trackingDataList)
                                )
                                items.add(filterType2)
                            }
                            "filter_type_3" -> sectionData.filterItemList?.forEach {
                                FilterDataBuilder.createType3(filtersConfig, sectionData, it)?.let { data ->
                                    items.add(data)
                                }
                            }
                            "filter_type_4" -> sectionData.filterItemList?.forEach {
                                FilterDataBuilder.createType4(filtersConfig, sectionData, it)?.let { data ->
                                    items.add(data)
                                }
                            }
                            "filter_type_5" -> sectionData.filterItemList?.forEach {
                                FilterDataBuilder.createType5(filtersConfig, sectionData, it)?.let { data ->
                                    items.add(data)
                                }
                            }
                            "filter_type_9" -> sectionData.filterItemList?.forEach {
                                FilterDataBuilder.createType9(filtersConfig, sectionData, it)?.let { data ->
                                    items.add(data)
                                }
                            }
                        }

                        // An empty carousel is not added, so a section whose items all fail to
                        // build contributes nothing here.
                        if (!CommonUtils.isNullOrEmpty(items)) {
                            // The fallback background here is the named colour white, shade 500,
                            // not the surface-primary token used elsewhere in this file.
                            val carouselVr =
                                HorizontalRvData(
                                    horizontalListItems = items,
                                    id = filtersConfig?.id,
                                    bgColor =
                                        sectionData.bgColor
                                            ?: ColorData(
                                                color = "white",
                                                shade = "500"
                                            ),
                                    snippetBorderGradientConfigData =
                                        if (filtersConfig?.shouldShowGradient == true) {
                                            // With shouldShowGradient true, the inactive border
                                            // lists the section background followed by fully
                                            // opaque surface primary, and the active border lists
                                            // the same two colours in reverse order.
                                            SnippetBorderGradientConfigData(
                                                inactiveBorderGradientData =
                                                      GradientColorData(
                                                          colorList =
                                                              listOf(
                                                                  sectionData.bgColor
                                                                      ?: ColorData(
                                                                          bucketColor =
                                                                          BucketData(
                                                                              colorToken =
                                                                              ColorToken
                                                                                  .COLOR_SURFACE_PRIMARY
                                                                          )
                                                                      ),
                                                                  ColorData(
                                                                      colorAlpha = 1.0,
                                                                      bucketColor =
                                                                      BucketData(
                                                                          colorToken =
                                                                          ColorToken
                                                                              .COLOR_SURFACE_PRIMARY
                                                                      )
                                                                  )
                                                              )
                                                      ),
                                                activeBorderGradientData =
                                                    GradientColorData(
                                                        colorList =
                                                            listOf(
                                                                ColorData(
                                                                    colorAlpha = 1.0,
                                                                    bucketColor =
                                                                        BucketData(
                                                                            colorToken =
                                                                                ColorToken
                                                                                    .COLOR_SURFACE_PRIMARY
                                                                        )
                                                                ),
                                                                sectionData.bgColor
                                                                    ?: ColorData(
                                                                        bucketColor =
                                                                        BucketData(
                                                                            colorToken =
                                                                            ColorToken
                                                                                .COLOR_SURFACE_PRIMARY
                                                                        )
                                                                    )
                                                            )
                                                    )
                                            )
                                        } else null,
                                    spacingConfiguration = BottomOnlySpacing(
                                        (if (sectionData.bottomButton?.text.isNullOrEmpty()) {
                                            // With no bottom button text, the bottom spacing is
                                            // the section's bottom radius converted from dp, or
                                            // the base spacing. With button text it is the femto
                                            // spacing. toInt truncates, so 12.75 px becomes 12.
                                            filtersConfig?.bottomRadius?.let { ViewUtils2.dpToPxFloat(it) } ?: ResourceUtils.getDimension(R.dimen.sushi_spacing_base)
                                        } else {
                                            ResourceUtils.getDimension(R.dimen.sushi_spacing_femto)
                                        }).toInt()
                                    )
                                )
                            finalList.add(carouselVr)
                        }
                    }
                }
            }
            "flexbox" -> {
                // Needs both a config and section data. Only filter_type_6 adds anything, as a
                // single FilterDataType6 holding every pill. shouldPreCurateChildren is not
                // checked on this path.
                section.config?.let { config ->
                    section.sectionData?.let { sectionData ->
                        when (config.filterType) {
                            "filter_type_6" -> {
                                val pillDataList = mutableListOf<PillData>()
                                // One pill is made per filter item, in list order. Its sectionId
                                // falls back to the config id.
                                sectionData.filterItemList?.forEach { item ->
                                    val pillData =
                                        PillData(
                                            id = item.id,
                                            prefixImage = item.prefixImage,
                                            titleData = item.textData,
                                            crossIcon = item.crossIcon,
                                            elevation = config.elevation,
                                            clickAction = item.clickAction,
                                            postKey = item.key,
                                            isApplied = item.isApplied,
                                            isDisabled = item.isDisabled,
                                            colorConfig =
                                                FilterItemColorConfig(
                                                    defaultBgColor =
                                                        item.colorConfig?.defaultBgColor,
                                                    selectedBgColor =
                                                        item.colorConfig?.selectedBgColor,
                                                    defaultBorder =
                                                        item.colorConfig?.defaultBorder,
                                                    selectedBorder =
                                                        item.colorConfig?.selectedBorder
                                                ),
                                            cornerRadius = item.cornerRadius,
                                            sectionId = item.sectionId ?: config.id
                                        )
                                    pillData.extractAndSaveBaseTrackingData(
                                        BaseTrackingData.getBaseTrackingDataObject(item.trackingDataList)
                                    )
                                    pillDataList.add(pillData)
                                }
                                // A null sectionCount becomes Int.MAX_VALUE on the snippet only;
                                // config.sectionCount stays null for the footer check in
                                // buildAllSectionItems.
                                FilterDataType6(
                                    id = config.id,
                                    bgColor =
                                        sectionData.bgColor
                                            ?: ColorData(
                                                bucketColor =
                                                    BucketData(
                                                        colorToken =
                                                        ColorToken.COLOR_SURFACE_PRIMARY
                                                    )
                                            ),
                                    elevation = config.elevation,
                                    sectionCount = config.sectionCount ?: Int.MAX_VALUE,
                                    items = ArrayList(pillDataList)
                                ).apply {
                                    shouldRemoveStateListAnimator = true

                                    // These three spacings make up the fixed padding of each pill
                                    // below: base twice, plus pico, plus macro.
                                    val spaceSpacing = ResourceUtils.getDimensionPixelOffset(com.zomato.ui.lib.R.dimen.sushi_spacing_pico)
                                    val minSpacing = ResourceUtils.getDimensionPixelOffset(com.zomato.ui.lib.R.dimen.sushi_spacing_macro)
                                    val baseSpacing = ResourceUtils.getDimensionPixelOffset(com.zomato.ui.lib.R.dimen.sushi_spacing_base)
                                    // Space taken off the row width: 2 × base spacing with
                                    // shouldIgnoreDecoration true, otherwise 4 × base spacing.
                                    val ignoreDecorationPadding = baseSpacing * if (config.shouldIgnoreDecoration == true) 2 else 4
                                    // With version 2 on, the side panel is subtracted from the
                                    // screen width: 10% of the screen plus size_36, the same sum
                                    // as getSidePanelWidth. Example: a 1080 px screen and a 100 px
                                    // icon give 1080 − (108 + 100) = 872 px.
                                    val availableWidth = if (FilterSnippetHelper.isVersion2Enabled()) {
                                        val centrePosition = (ViewUtils2.getScreenWidth() * 0.10).toInt()
                                        val crossIconImageSize = ResourceUtils.getDimensionPixelOffset(R.dimen.size_36)
                                        ViewUtils2.getScreenWidth() - (crossIconImageSize + centrePosition)
                                    } else {
                                        ViewUtils2.getScreenWidth()
                                    }

                                    // Example: 872 px available and a 16 px base spacing with
                                    // decoration kept give 872 − 64 = 808 px for pills.
                                    val availableWidthForItems = availableWidth - ignoreDecorationPadding

                                    // Items of the last row
                                    val filteredItems = mutableListOf<PillData>()

                                    // Calculate total number of rows
                                    var rowHeight = 1
                                    // Width used so far on the current row; it goes back to 0 when
                                    // a new row starts.
                                    var currentLineWidth = 0

                                    // Iterate over each PillData item
                                    items?.forEach { item ->
                                        // Calculate the width of the current item
                                        val itemPadding = baseSpacing + baseSpacing + spaceSpacing + minSpacing
                                        // Only the title text is measured, with 12 passed as the
                                        // size. A pill with no titleData counts as zero text
                                        // width.
                                        val itemWidth = item.titleData?.let { ViewUtils2.calculateTextWidth(it, 12) } ?: 0
                                        val calculatedItemWidth = itemWidth.plus(itemPadding)
                                        // Capped at the row width, so an over-wide pill fills a
                                        // row on its own. The first pill of a row never wraps, so
                                        // there is at least one row even with no pills.
                                        val actualItemWidth = if (calculatedItemWidth > availableWidthForItems) availableWidthForItems else calculatedItemWidth
                                        // Start a new row if the item does not fit in the current one
                                        if (currentLineWidth + actualItemWidth > availableWidthForItems) {
                                            // Each wrap clears filteredItems, so at the end it
                                            // holds only the pills of the final row. Example: 808
                                            // px rows and three pills of 300 px each: 300 and 600
                                            // fit, 900 does not, so the third pill starts row 2
                                            // and is the only last-row pill.
                                            filteredItems.clear()
                                            rowHeight++
                                            currentLineWidth = 0
                                        }
                                        currentLineWidth += actualItemWidth
                                        filteredItems.add(item)
                                    }

                                    filteredItems.forEach {
                                        // Only the pills of the final row are flagged. The flag is
                                        // true when there is no bottom button text, that is, a
                                        // missing button or null or empty text.
                                        it.isLastRowItem = sectionData.bottomButton?.text.isNullOrEmpty()
                                    }

                                    // Stored on the config so buildAllSectionItems can compare it
                                    // with sectionCount when deciding the filter_type_6 footer. An
                                    // empty pill list gives 1.
                                    config.totalNumberOfRows = rowHeight
                                }.let(finalList::add)
                            }
                            else -> {}
                        }
                    }
                }
            }
            "grid" -> {
                val filtersConfig = sectionConfig
                val sectionData = section.sectionData
                // A null sectionData adds nothing for a grid.
                if (sectionData != null) {
                    // sectionCount defaults to 1 here, as in the carousel path.
                    filtersConfig?.spanLayoutConfig =
                        SpanLayoutConfig.createFromData(
                            SpanLayoutConfigData(
                                layoutType = filtersConfig?.layoutType,
                                sectionCount = filtersConfig?.sectionCount ?: 1
                            )
                        )
                    // Skipped for pre-curated sections, whose grid buildAllSectionItems builds
                    // from the selected tab.
                    if (filtersConfig?.shouldPreCurateChildren != true) {
                        // Columns per row. The default of 1 puts every item on its own row.
                        val spanCount = filtersConfig?.sectionCount ?: 1
                        // Holds the number of filter items, or 0 for a null list.
                        val sectionCount = sectionData.filterItemList?.size ?: 0
                        // maxItems limits only the count used for the row flags; items past it are
                        // still built below, and their index meets the last-row test.
                        val maxSectionsSize = filtersConfig?.maxItems ?: sectionCount
                        val btnText = sectionData.bottomButton?.text
                        // With non-empty button text, isLastRowItem is false for every grid cell
                        // below.
                        val isBottomButtonAdded = !btnText.isNullOrEmpty()
                        val effectiveMaxSize = minOf(sectionCount, maxSectionsSize)
                        val mod = effectiveMaxSize.rem(spanCount)
                        // Pads the visible item count up to a whole number of rows so the last row
                        // can be found even when it is only partly filled. Example: 7 items,
                        // maxItems 10, sectionCount 3 gives effectiveMaxSize 7, mod 1 and
                        // calculatedSize 9, so indices 6 and up count as the last row. If maxItems
                        // is unset, every item counts towards effectiveMaxSize. A sectionCount of 0 makes rem throw
                        // ArithmeticException.
                        val calculatedSize = effectiveMaxSize + if (mod != 0) spanCount - mod else 0
                        // Types 1 and 8 each become a single radio-list snippet, and type 7 adds
                        // one snippet per item directly. Types 3, 4, 5 and 9 become flagged grid
                        // cells passed through addItemsWithPadding; other types add nothing.
                        when (filtersConfig?.filterType) {
                            "filter_type_1" -> {
                                // Each radio row takes the section background or surface primary,
                                // and its sectionId falls back to the config id.
                                val itemsData = ArrayList<FilterType1RadioItemData>()
                                sectionData.filterItemList?.let {
                                    it.forEach { item ->
                                        val type1Item =
                                            FilterType1RadioItemData(
                                                id = item.id,
                                                titleData = item.textData,
                                                clickAction = item.clickAction,
                                                postKey = item.key,
                                                isApplied = item.isApplied,
                                                isDisabled = item.isDisabled,
                                                bgColor =
                                                    sectionData.bgColor
                                                        ?: ColorData(
                                                            bucketColor =
                                                                BucketData(
                                                                    colorToken =
                                                                        ColorToken.COLOR_SURFACE_PRIMARY
                                                                )
                                                        ),
                                                sectionId =
                                                    item.sectionId ?: filtersConfig?.id
                                            ).apply {
                                                extractAndSaveBaseTrackingData(
                                                    BaseTrackingData.getBaseTrackingDataObject(item.trackingDataList)
                                                )
                                            }
                                        itemsData.add(type1Item)
                                    }
                                }

                                // bindSectionToType1 fills the snippet from the config, the
                                // section data and the radio rows before the remaining fields are
                                // set.
                                FilterDataType1().apply {
                                    FilterDataBuilder.bindSectionToType1(
                                        this,
                                        filtersConfig,
                                        sectionData,
                                        itemsData
                                    )
                                    // isRendered is set to false on each new type 1 snippet. The
                                    // type 8 path below does not set it.
                                    isRendered = false
                                    sectionId = filtersConfig?.id
                                    // When a right button exists, tracking data is taken from it
                                    // onto this snippet.
                                    sectionData.rightButton?.let { extractAndSaveBaseTrackingData(it) }
                                    // Radii from the config go through
                                    // ViewModelSupplier.normalizeFloat. When absent, both corners
                                    // use the sushi_spacing_base dimension.
                                    topRadius = filtersConfig?.topRadius?.let { ViewModelSupplier.normalizeFloat(it) } ?: ResourceUtils.getDimension(R.dimen.sushi_spacing_base)
                                    bottomRadius = filtersConfig?.bottomRadius?.let { ViewModelSupplier.normalizeFloat(it) } ?: ResourceUtils.getDimension(R.dimen.sushi_spacing_base)
                                }.let(finalList::add)
                            }
                            "filter_type_3" -> {
                                // Row flags use each item's index in filterItemList, so an item
                                // whose builder returns null still takes up an index. Example with
                                // spanCount 3, calculatedSize 9 and no button: indices 0 to 2 are
                                // first-row and indices 6 and up are last-row.
                                val items = ArrayList<UniversalRvData>()
                                sectionData.filterItemList?.let { itemList ->
                                    itemList.forEachIndexed { index, item ->
                                        FilterDataBuilder.createType3(
                                            filtersConfig,
                                            sectionData,
                                            item
                                        )?.let {
                                            items.add(
                                                it.apply {
                                                    isGridItem = true
                                                    isFirstRowItem = index < spanCount
                                                    isLastRowItem =
                                                        !isBottomButtonAdded &&
                                                            calculatedSize.minus(
                                                                spanCount
                                                            ) <= index
                                                }
                                            )
                                        }
                                    }
                                }
                                // The cells go through addItemsWithPadding together with the
                                // section config and data, which adds them to finalList.
                                FilterSnippetHelper.addItemsWithPadding(
                                    filtersConfig,
                                    items,
                                    finalList,
                                    sectionData
                                )
                            }
                            "filter_type_4" -> {
                                // Same flags and padding as type 3, built with createType4.
                                val items = ArrayList<UniversalRvData>()
                                sectionData.filterItemList?.let { itemList ->
                                    itemList.forEachIndexed { index, item ->
                                        FilterDataBuilder.createType4(
                                            filtersConfig,
                                            sectionData,
                                            item
                                        )?.let {
                                            items.add(
                                                it.apply {
                                                    isGridItem = true
                                                    isFirstRowItem = index < spanCount
                                                    isLastRowItem =
                                                        !isBottomButtonAdded &&
                                                            calculatedSize.minus(spanCount) <=
                                                            index
                                                }
                                            )
                                        }
                                    }
                                }
                                FilterSnippetHelper.addItemsWithPadding(
                                    filtersConfig,
                                    items,
                                    finalList,
                                    sectionData
                                )
                            }
                            "filter_type_5" -> {
                                // Same flags and padding as type 3, built with createType5.
                                val items = ArrayList<UniversalRvData>()
                                sectionData.filterItemList?.let { itemList ->
                                    itemList.forEachIndexed { index, item ->
                                        FilterDataBuilder.createType5(
                                            filtersConfig,
                                            sectionData,
                                            item
                                        )?.let {
                                            items.add(
                                                it.apply {
                                                    isGridItem = true
                                                    isFirstRowItem = index < spanCount
                                                    isLastRowItem =
                                                        !isBottomButtonAdded &&
                                                            calculatedSize.minus(spanCount) <=
                                                            index
                                                }
                                            )
                                        }
                                    }
                                }
                                FilterSnippetHelper.addItemsWithPadding(
                                    filtersConfig,
                                    items,
                                    finalList,
                                    sectionData
                                )
                            }
                            "filter_type_7" -> {
                                // Each item becomes its own FilterDataType7, added straight to
                                // finalList without row flags or the padding helper. Only the text
                                // string of textData is copied into a new TextData.
                                sectionData.filterItemList?.let { itemList ->
                                    itemList.forEach { item ->
                                        val type7 =
                                            FilterDataType7(
                                                id = item.id,
                                                titleData = TextData(item.textData?.text),
                                                clickAction = item.clickAction,
                                                postKey = item.key,
                                                isApplied = item.isApplied,
                                                isDisabled = item.isDisabled,
                                                bgColor =
                                                    sectionData.bgColor
                                                        ?: ColorData(
                                                            bucketColor =
                                                                BucketData(
                                                                    colorToken =
                                                                        ColorToken.COLOR_SURFACE_PRIMARY
                                                                )
                                                        ),
                                                sectionId =
                                                    item.sectionId ?: filtersConfig?.id
                                            )
                                        // Set on each type 7 snippet, as it is on type 2 chips and
                                        // on the pill snippet.
                                        type7.shouldRemoveStateListAnimator = true
                                        type7.extractAndSaveBaseTrackingData(
                                            BaseTrackingData.getBaseTrackingDataObject(item.trackingDataList)
                                        )
                                        finalList.add(type7)
                                    }
                                }
                            }
                            "filter_type_8" -> {
                                // The rows are built the same way as for type 1; only the snippet
                                // that holds them differs.
                                val itemsData = ArrayList<FilterType1RadioItemData>()
                                sectionData.filterItemList?.let {
                                    it.forEach { item ->
                                        val type1Item =
                                            FilterType1RadioItemData(
                                                id = item.id,
                                                titleData = item.textData,
                                                clickAction = item.clickAction,
                                                postKey = item.key,
                                                isApplied = item.isApplied,
                                                isDisabled = item.isDisabled,
                                                bgColor =
                                                    sectionData.bgColor
                                                        ?: ColorData(
                                                            bucketColor =
                                                                BucketData(
                                                                    colorToken =
                                                                        ColorToken.COLOR_SURFACE_PRIMARY
                                                                )
                                                        ),
                                                sectionId =
                                                    item.sectionId ?: filtersConfig?.id
                                            ).apply {
                                                extractAndSaveBaseTrackingData(
                                                    BaseTrackingData.getBaseTrackingDataObject(item.trackingDataList)
                                                )
                                            }
                                        itemsData.add(type1Item)
                                    }
                                }

                                // Bound with bindSectionToType1 as for type 1, but isRendered is
                                // not set here.
                                FilterDataType8().apply {
                                    FilterDataBuilder.bindSectionToType1(
                                        this,
                                        filtersConfig,
                                        sectionData,
                                        itemsData
                                    )
                                    sectionId = filtersConfig?.id
                                    sectionData.rightButton?.let { extractAndSaveBaseTrackingData(it) }
                                    topRadius = filtersConfig?.topRadius?.let { ViewModelSupplier.normalizeFloat(it) } ?: ResourceUtils.getDimension(R.dimen.sushi_spacing_base)
                                    bottomRadius = filtersConfig?.bottomRadius?.let { ViewModelSupplier.normalizeFloat(it) } ?: ResourceUtils.getDimension(R.dimen.sushi_spacing_base)
                                }.let(finalList::add)
                            }
                            "filter_type_9" -> {
                                // Same flags and padding as type 3, built with createType9.
                                val items = ArrayList<UniversalRvData>()
                                sectionData.filterItemList?.let { itemList ->
                                    itemList.forEachIndexed { index, item ->
                                        FilterDataBuilder.createType9(
                                            filtersConfig,
                                            sectionData,
                                            item
                                        )?.let {
                                            items.add(
                                                it.apply {
                                                    isGridItem = true
                                                    isFirstRowItem = index < spanCount
                                                    isLastRowItem =
                                                        !isBottomButtonAdded &&
                                                            calculatedSize.minus(spanCount) <=
                                                            index
                                                }
                                            )
                                        }
                                    }
                                }
                                FilterSnippetHelper.addItemsWithPadding(
                                    filtersConfig,
                                    items,
                                    finalList,
                                    sectionData
                                )
                            }
                        }
                    }
                }
            }
        }
        return finalList
    }

    /**
     * Width of the side panel beside the sections: the 10% of the screen plus the cross icon size
     * that version-2 rows leave out of their width.
     */
    @JvmStatic
    fun getSidePanelWidth(): Int =
        (ViewUtils2.getScreenWidth() * 0.10).toInt() + ResourceUtils.getDimensionPixelOffset(R.dimen.size_36)
}

/**
 * Spacing of a filter section's list that gives only its bottom; the other sides stay
 * [Int.MIN_VALUE] ("not given"), so the item decoration keeps its own values there.
 */
private class BottomOnlySpacing(private val bottom: Int) : SpacingConfiguration {
    override fun getTopSpacing(): Int = Int.MIN_VALUE

    /**
     * Already in pixels; the carousel caller truncates the chosen dimension with toInt before
     * passing it.
     */
    override fun getBottomSpacing(): Int = bottom

    override fun getLeftSpacing(): Int = Int.MIN_VALUE

    override fun getRightSpacing(): Int = Int.MIN_VALUE
}
