/*
 * Turns filter section data into RecyclerView item data: a title header, the real filter items
 * capped at maxItems with placeholder filter snippets that complete the last grid row, an optional
 * full-width bottom button, and blank spacer snippets. addItemsWithPadding relies on
 * buildFilterSnippets for the placeholders, and buildFilterSnippets writes a new span layout into
 * the caller's SectionConfig before reading it back. Type-5 placeholders and isVersion2Enabled
 * depend on the shared FilterSectionMapper.lastSectionId at call time. The JvmName keeps Java's
 * facade class as FilterSnippetHelperKt, while the FilterSnippetHelper object offers the same
 * functions as static members.
 */
@file:JvmName("FilterSnippetHelperKt")

package com.zomato.android.zcommons.v2_filters.helper

import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.v2_filters.data.FilterSection
import com.zomato.android.zcommons.v2_filters.data.SectionConfig
import com.zomato.android.zcommons.v2_filters.data.SectionData
import com.zomato.android.zcommons.v2_filters.data.V2FiltersBottomSheetInitModel
import com.zomato.commons.helpers.CommonUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.BucketData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.button.ButtonAlignment
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.utils.rv.data.SpanLayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.organisms.snippets.filters.type3.FilterDataType3
import com.zomato.ui.lib.organisms.snippets.filters.type4.FilterDataType4
import com.zomato.ui.lib.organisms.snippets.filters.type5.FilterDataType5
import com.zomato.ui.lib.organisms.snippets.filters.type9.FilterDataType9
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.suboverlays.base.ViewModelSupplier

/**
 * Returns numItems placeholder filter snippets of the type named by config.filterType. A numItems
 * of zero or below, or a filter type other than 3, 4, 5 or 9, gives an empty list. Example:
 * numItems 2 with filter_type_4 yields two FilterDataType4 entries, both with id dummyIdType4.
 */
fun buildFilterSnippets(
    config: SectionConfig?,
    data: SectionData?,
    numItems: Int,
): ArrayList<UniversalRvData> {
    val filterSnippets = ArrayList<UniversalRvData>()
    for (i in 0..<numItems) {
        // Every iteration takes the first entry of filterItemList, so all placeholders carry the
        // same image, texts and corner radius.
        val filterItem = CommonUtils.getOrNull(0, data?.filterItemList)
        if (config != null) {
            // Overwrites the caller's config.spanLayoutConfig with one built from layoutType and
            // sectionCount. The snippets below read it back, so this step must stay before them.
            config.spanLayoutConfig =
                SpanLayoutConfig.createFromData(
                    SpanLayoutConfigData(
                        config.layoutType,
                        config.sectionCount,
                    ),
                )
        }
        // A null config or an unmatched filterType lands in else, and that null is skipped below
        // rather than added.
        val filterData =
            when (config?.filterType) {
                "filter_type_3" -> {
                    // Types 3, 4 and 9 differ only in their class, their fixed id and their last
                    // extra argument, and every placeholder of one type shares the same fixed id.
                    FilterDataType3(
                        id = "dummyIdType3",
                        imageData = filterItem?.image,
                        titleData = filterItem?.textData,
                        subtitleData = filterItem?.subtitleData,
                        elevation = config?.elevation,
                        shouldShowSelectAll = true,
                        bgColor = data?.bgColor ?: getDefaultColorData(),
                        cornerRadius = filterItem?.cornerRadius,
                        spanLayoutConfig = config?.spanLayoutConfig,
                        shouldConstructSelectionData = true,
                        tagData = null,
                        shouldRemoveStateListAnimator = true,
                    ).apply { shouldRemoveStateListAnimator = true }
                }

                "filter_type_4" -> {
                    FilterDataType4(
                        id = "dummyIdType4",
                        imageData = filterItem?.image,
                        titleData = filterItem?.textData,
                        subtitleData = filterItem?.subtitleData,
                        elevation = config?.elevation,
                        shouldShowSelectAll = true,
                        bgColor = data?.bgColor ?: getDefaultColorData(),
                        cornerRadius = filterItem?.cornerRadius,
                        spanLayoutConfig = config?.spanLayoutConfig,
                        shouldConstructSelectionData = true,
                        tagData = null,
                        shouldRemoveStateListAnimator = true,
                    ).apply { shouldRemoveStateListAnimator = true }
                }

                "filter_type_5" -> {
                    FilterDataType5(
                        id = "dummyIdType5",
                        imageData = filterItem?.image,
                        titleData = filterItem?.textData,
                        subtitleData = filterItem?.subtitleData,
                        elevation = config?.elevation,
                        shouldShowSelectAll = true,
                        bgColor = data?.bgColor ?: getDefaultColorData(),
                        cornerRadius = filterItem?.cornerRadius,
                        spanLayoutConfig = config?.spanLayoutConfig,
                        shouldConstructSelectionData = true,
                        tagData = null,
                        shouldRemoveStateListAnimator = true,
                    ).apply {
                        // Version 2 gives type-5 placeholders nano vertical margins, micro
                        // horizontal padding and a base end margin. These values are dimension
                        // resource ids, not pixel values. Any other version gets a default
                        // LayoutConfigData.
                        layoutConfigData =
                            if (isVersion2Enabled()) {
                                LayoutConfigData(
                                    marginBottom = R.dimen.sushi_spacing_nano,
                                    marginTop = R.dimen.sushi_spacing_nano,
                                    paddingStart = R.dimen.sushi_spacing_micro,
                                    paddingEnd = R.dimen.sushi_spacing_micro,
                                    marginEnd = R.dimen.sushi_spacing_base,
                                )
                            } else {
                                LayoutConfigData()
                            }
                        shouldRemoveStateListAnimator = true
                    }
                }

                "filter_type_9" -> {
                    FilterDataType9(
                        id = "dummyIdType9",
                        imageData = filterItem?.image,
                        titleData = filterItem?.textData,
                        subtitleData = filterItem?.subtitleData,
                        elevation = config?.elevation,
                        shouldShowSelectAll = true,
                        bgColor = data?.bgColor ?: getDefaultColorData(),
                        cornerRadius = filterItem?.cornerRadius,
                        spanLayoutConfig = config?.spanLayoutConfig,
                        shouldConstructSelectionData = true,
                        childRendererType = null,
                        shouldRemoveStateListAnimator = true,
                    ).apply { shouldRemoveStateListAnimator = true }
                }

                else -> {
                    null
                }
            }
        if (filterData != null) {
            filterSnippets.add(filterData)
        }
    }
    return filterSnippets
}

/**
 * This is the fallback background used when SectionData has no bgColor: the primary surface colour
 * token.
 */
private fun getDefaultColorData(): ColorData = ColorData(bucket = BucketData(ColorToken.COLOR_SURFACE_PRIMARY))

/**
 * Builds a blank block of outputHeight in bgColor; topRadius is reset to 0 and only bottomRadius
 * takes the caller's value.
 */
fun createEmptySnippet(
    outputHeight: Int,
    bgColor: ColorData,
    bottomRadius: Float,
): EmptySnippetData =
    EmptySnippetData(outputHeight, bgColor).apply {
        topRadius = 0f
        this.bottomRadius = bottomRadius
    }

/**
 * Returns a full-width flat button item for data.bottomButton, or null when there is no button or
 * its text is null or empty. A missing subtext still produces a TextData, just with null text.
 * Tracking uses config.id, falling back to parentData.id.
 */
fun createBottomButtonRenderer(
    config: SectionConfig?,
    data: SectionData?,
    parentData: FilterSection?,
): ZButtonItemRendererData? {
    val bottomButton = data?.bottomButton?.takeIf { !it.text.isNullOrEmpty() }
    if (bottomButton != null) {
        return ZButtonItemRendererData(
            zButtonItemData =
                ZButtonItemData(
                    buttonType = bottomButton.type,
                    buttonDimension = bottomButton.size,
                    text =
                        TextData(
                            text = bottomButton.text,
                            color = bottomButton.color,
                            fontSize = bottomButton.font,
                        ),
                    subtext =
                        TextData(
                            text = bottomButton.subtext,
                            color = bottomButton.color,
                            fontSize = bottomButton.font,
                        ),
                    gravity =
                        when (bottomButton.buttonAlignment) {
                            // LEFT and RIGHT map to START and END; any other alignment value
                            // centres the button.
                            ButtonAlignment.RIGHT -> Gravity.END
                            ButtonAlignment.LEFT -> Gravity.START
                            else -> Gravity.CENTER
                        },
                    action = bottomButton.clickAction,
                    buttonColor = bottomButton.bgColor ?: ColorData("theme", "500"),
                    prefixIcon = bottomButton.prefixIcon,
                    suffixIcon = bottomButton.suffixIcon,
                    strokeColor = bottomButton.borderColor,
                    isZFlatButton = true,
                    layoutConfigData =
                        if (config?.filterType == "filter_type_6") {
                            // filter_type_6 gets macro horizontal padding, while every other type
                            // uses micro padding on all four sides.
                            LayoutConfigData(
                                paddingStart = R.dimen.sushi_spacing_macro,
                                paddingEnd = R.dimen.sushi_spacing_macro,
                                paddingTop = R.dimen.sushi_spacing_micro,
                                paddingBottom = R.dimen.sushi_spacing_micro,
                            )
                        } else {
                            LayoutConfigData(
                                paddingStart = R.dimen.sushi_spacing_micro,
                                paddingEnd = R.dimen.sushi_spacing_micro,
                                paddingTop = R.dimen.sushi_spacing_micro,
                                paddingBottom = R.dimen.sushi_spacing_micro,
                            )
                        },
                    imageOptionsBorderColor = ResourceUtils.getThemeColor(R.attr.themeColor500),
                    overriddenTrackingId = config?.id ?: parentData?.id,
                    widthType = MATCH_PARENT,
                    heightType = WRAP_CONTENT,
                ).apply { extractAndSaveBaseTrackingData(bottomButton) },
            bgColor = data?.bgColor,
            overriddenTrackingId = config?.id ?: parentData?.id,
        ).apply {
            // Uses config.bottomRadius after ViewModelSupplier.normalizeFloat when it is set,
            // otherwise the sushi_spacing_base dimension as a float.
            bottomRadius =
                config
                    ?.bottomRadius
                    ?.let { ViewModelSupplier.normalizeFloat(it) }
                    ?: ResourceUtils.getDimension(R.dimen.sushi_spacing_base)
        }
    }
    // This line is reached only when the button is absent or has no text.
    return null
}

/**
 * Appends filterItems to rendererList, capped at config.maxItems, and pads the final row with
 * placeholders so that its length is a multiple of sectionCount. Without maxItems, every item is
 * added and nothing is padded. sectionCount must be non-zero, since both modulo steps throw
 * ArithmeticException on zero. maxItems must not be negative, as take rejects it.
 */
fun addItemsWithPadding(
    config: SectionConfig?,
    filterItems: ArrayList<UniversalRvData>,
    rendererList: ArrayList<UniversalRvData>,
    data: SectionData?,
) {
    val maxItems = config?.maxItems?.toInt()
    if (maxItems != null) {
        // Without a sectionCount, the real items are added up to maxItems, with no padding.
        val sectionCount = config?.sectionCount ?: run {
            rendererList.addAll(filterItems.take(maxItems))
            return
        }
        // Pads the last row with placeholder snippets so that it fills all the columns.
        if (filterItems.size > maxItems) {
            rendererList.addAll(filterItems.take(maxItems))
            // Example: 10 items with maxItems 7 and sectionCount 3 adds 7 items; 7 % 3 = 1, then 3
            // - 1 = 2 placeholders fill 9 slots. maxItems 0 adds nothing at all, since the
            // remainder is 0.
            val remainderItems = (maxItems % sectionCount)
            if (remainderItems != 0) {
                // If buildFilterSnippets does not know the filter type, it returns nothing and the
                // row stays short.
                rendererList.addAll(
                    buildFilterSnippets(
                        config,
                        data,
                        sectionCount - remainderItems,
                    ),
                )
            }
        } else {
            // Covers item counts up to and including maxItems. For example, 5 items with
            // sectionCount 3 leave 5 % 3 = 2, so 3 - 2 = 1 placeholder is appended.
            rendererList.addAll(filterItems)
            if (filterItems.size % sectionCount != 0) {
                rendererList.addAll(
                    buildFilterSnippets(
                        config,
                        data,
                        sectionCount -
                            (filterItems.size % sectionCount),
                    ),
                )
            }
        }
    } else {
        rendererList.addAll(filterItems)
    }
}

/**
 * Returns true only when the shared FilterSectionMapper.lastSectionId equals the VERSION_2 type
 * string, so the answer follows whatever that value holds at call time rather than anything passed
 * in.
 */
fun isVersion2Enabled(): Boolean =
    FilterSectionMapper.lastSectionId ==
        V2FiltersBottomSheetInitModel.V2FiltersBottomSheetVersionType.VERSION_2.type

/**
 * Appends a text header with data.title, tracked by config.id, unless the title is null; an empty
 * title is still added.
 */
fun addTitleSnippet(
    data: SectionData?,
    config: SectionConfig?,
    list: ArrayList<UniversalRvData>,
) {
    if (data?.title == null) return
    val headerData =
        ZTextViewItemRendererData(
            textViewItemData =
                ZTextViewItemData(
                    text = data.title,
                ),
            overriddenTrackingId = config?.id,
        ).apply {
            // The top radius comes from config.topRadius through normalizeFloat, else from the
            // sushi_spacing_base dimension. bgColor is copied from data, the same source the
            // bottom button renderer uses.
            topRadius =
                config
                    ?.topRadius
                    ?.let { ViewModelSupplier.normalizeFloat(it) }
                    ?: ResourceUtils.getDimension(R.dimen.sushi_spacing_base)
            bgColor = data.bgColor
        }
    list.add(headerData)
}

/**
 * The functions of this file under the name their callers use (`FilterSnippetHelper.x(...)`), for Kotlin
 * and Java alike.
 */
object FilterSnippetHelper {

    /**
     * Each body calls the top-level function by its fully qualified name, because an unqualified
     * call inside this object would resolve to the member itself and recurse forever.
     */
    @JvmStatic
    fun buildFilterSnippets(config: SectionConfig?, data: SectionData?, numItems: Int,): ArrayList<UniversalRvData> =
        com.zomato.android.zcommons.v2_filters.helper.buildFilterSnippets(config, data, numItems)

    @JvmStatic
    fun createEmptySnippet(outputHeight: Int, bgColor: ColorData, bottomRadius: Float,): EmptySnippetData =
        com.zomato.android.zcommons.v2_filters.helper.createEmptySnippet(outputHeight, bgColor, bottomRadius)

    @JvmStatic
    fun createBottomButtonRenderer(config: SectionConfig?, data: SectionData?, parentData: FilterSection?,): ZButtonItemRendererData? =
        com.zomato.android.zcommons.v2_filters.helper.createBottomButtonRenderer(config, data, parentData)

    @JvmStatic
    fun addItemsWithPadding(config: SectionConfig?, filterItems: ArrayList<UniversalRvData>, rendererList: ArrayList<UniversalRvData>, data: SectionData?,) =
        com.zomato.android.zcommons.v2_filters.helper.addItemsWithPadding(config, filterItems, rendererList, data)

    @JvmStatic
    fun isVersion2Enabled(): Boolean =
        com.zomato.android.zcommons.v2_filters.helper.isVersion2Enabled()

    @JvmStatic
    fun addTitleSnippet(data: SectionData?, config: SectionConfig?, list: ArrayList<UniversalRvData>,) =
        com.zomato.android.zcommons.v2_filters.helper.addTitleSnippet(data, config, list)
}
