/*
 * Turns filter section config, section data and filter items into the view data models that filter
 * snippets render. bindSectionToType1 fills an existing FilterDataType1 in place. createType3,
 * createType4, createType5 and createType9 each build a new item model using the same field
 * mapping, then set extra properties and tracking data in an apply block. Only the type 5 builder
 * changes its text lines and margins based on isVersion2Enabled(). The FilterDataBuilder object
 * passes each call on to the matching top-level function, and no state is kept between calls.
 */
package com.zomato.android.zcommons.v2_filters.helper

import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.v2_filters.data.SectionConfig
import com.zomato.android.zcommons.v2_filters.data.SectionData
import com.zomato.ui.atomiclib.data.BucketData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.filters.FilterItemColorConfig
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.organisms.snippets.filters.type1.Content
import com.zomato.ui.lib.organisms.snippets.filters.type1.FilterType1RadioItemData
import com.zomato.ui.lib.organisms.snippets.filters.type1.FilterDataType1
import com.zomato.ui.lib.organisms.snippets.filters.type3.FilterDataType3
import com.zomato.ui.lib.organisms.snippets.filters.type4.FilterDataType4
import com.zomato.ui.lib.organisms.snippets.filters.type5.FilterDataType5
import com.zomato.ui.lib.organisms.snippets.filters.type9.FilterDataType9

/**
 * Fills the given FilterDataType1 in place and returns nothing. When config is null, id and
 * cornerRadius become null and the section starts collapsed. data must be non-null, since its
 * title, buttons and colour are read directly.
 */
fun bindSectionToType1(
        type: FilterDataType1,
        config: SectionConfig?,
        data: SectionData,
        items: ArrayList<FilterType1RadioItemData>,
) {
    with(type) {
        id = config?.id
        titleData = data.title
        rightButton = data.rightButton
        rightIcon = data.suffixIcon
        // A missing config or a missing flag both leave the section collapsed.
        isExpanded = config?.isExpanded ?: false
        // The caller's list is wrapped in Content as the section's radio items.
        content = Content(items)
        // Falls back to the surface-primary colour token when the section sends no background
        // colour.
        bgColor = data.bgColor ?: ColorData(bucket = BucketData(ColorToken.COLOR_SURFACE_PRIMARY))
        cornerRadius = config?.cornerRadius
        // Sets isRendered back to false on every bind, including when an object is bound again.
        isRendered = false
    }
}

/**
 * Every argument may be null. With a null item, nearly every field becomes null, and sectionId
 * falls back to config?.id. The background colour is set only when layoutType equals "grid"
 * exactly, and the match is case-sensitive. For example, "grid" with no data.bgColor gives white
 * 500, while "list" gives null even when data.bgColor is set.
 */
fun createType3(
        config: SectionConfig?,
        data: SectionData?,
        item: FilterObject.FilterItem?,
) = FilterDataType3(
        id = item?.id,
        sectionId = item?.sectionId ?: config?.id,
        imageData = item?.image,
        titleData = item?.textData,
        subtitleData = item?.subtitleData,
        crossIcon = item?.crossIcon,
        elevation = config?.elevation,
        clickAction = item?.clickAction,
        postKey = item?.key,
        isApplied = item?.isApplied,
        isDisabled = item?.isDisabled,
        colorConfig = FilterItemColorConfig(
                defaultBgColor = item?.colorConfig?.defaultBgColor,
                selectedBgColor = item?.colorConfig?.selectedBgColor,
                selectedBorder = item?.colorConfig?.selectedBorder,
                defaultBorder = item?.colorConfig?.defaultBorder
        ),
        bgColor = if (config?.layoutType == "grid") data?.bgColor
                ?: ColorData(colorType = "white", colorShade = "500") else null,
        cornerRadius = item?.cornerRadius,
        spanLayoutConfig = config?.spanLayoutConfig
).apply {
    // These are set on the built object after the constructor runs. visibleCards comes straight
    // from the section config.
    shouldRemoveStateListAnimator = true
    visibleCards = config?.visibleCards
    // Turns the item's tracking list into base tracking data and stores it on this model.
    extractAndSaveBaseTrackingData(BaseTrackingData.getBaseTrackingDataObject(item?.trackingDataList))
}

/**
 * Uses exactly the same mapping as createType3 and differs only in the class it builds. A change
 * to one mapping usually needs the same change in createType3, createType5 and createType9.
 */
fun createType4(
        config: SectionConfig?,
        data: SectionData?,
        item: FilterObject.FilterItem?,
) = FilterDataType4(
        id = item?.id,
        sectionId = item?.sectionId ?: config?.id,
        imageData = item?.image,
        titleData = item?.textData,
        subtitleData = item?.subtitleData,
        crossIcon = item?.crossIcon,
        elevation = config?.elevation,
        clickAction = item?.clickAction,
        postKey = item?.key,
        isApplied = item?.isApplied,
        isDisabled = item?.isDisabled,
        colorConfig = FilterItemColorConfig(
                defaultBgColor = item?.colorConfig?.defaultBgColor,
                selectedBgColor = item?.colorConfig?.selectedBgColor,
                selectedBorder = item?.colorConfig?.selectedBorder,
                defaultBorder = item?.colorConfig?.defaultBorder
        ),
        bgColor = if (config?.layoutType == "grid") data?.bgColor
                ?: ColorData(colorType = "white", colorShade = "500") else null,
        cornerRadius = item?.cornerRadius,
        spanLayoutConfig = config?.spanLayoutConfig
).apply {
    shouldRemoveStateListAnimator = true
    visibleCards = config?.visibleCards
    extractAndSaveBaseTrackingData(BaseTrackingData.getBaseTrackingDataObject(item?.trackingDataList))
}

/**
 * Uses the same mapping as createType3, plus text line and margin settings that depend on
 * isVersion2Enabled().
 */
fun createType5(
        config: SectionConfig?,
        data: SectionData?,
        item: FilterObject.FilterItem?,
) = FilterDataType5(
        id = item?.id,
        sectionId = item?.sectionId ?: config?.id,
        imageData = item?.image,
        titleData = item?.textData,
        subtitleData = item?.subtitleData,
        crossIcon = item?.crossIcon,
        elevation = config?.elevation,
        clickAction = item?.clickAction,
        postKey = item?.key,
        isApplied = item?.isApplied,
        isDisabled = item?.isDisabled,
        colorConfig = FilterItemColorConfig(
                defaultBgColor = item?.colorConfig?.defaultBgColor,
                selectedBgColor = item?.colorConfig?.selectedBgColor,
                selectedBorder = item?.colorConfig?.selectedBorder,
                defaultBorder = item?.colorConfig?.defaultBorder
        ),
        bgColor = if (config?.layoutType == "grid") data?.bgColor
                ?: ColorData(colorType = "white", colorShade = "500") else null,
        cornerRadius = item?.cornerRadius,
        spanLayoutConfig = config?.spanLayoutConfig
).apply {
    // Allows up to 4 title lines when version 2 is on, and a single line otherwise.
    defaultTextMaxLines = if (isVersion2Enabled()) 4 else 1
    // The themed image size is used before the plain one. For example, a themed height of null and
    // a plain height of 40 gives 40.
    val itemHeight = item?.image?.themedImageData?.height ?: item?.image?.height
    val itemWidth = item?.image?.themedImageData?.width ?: item?.image?.width
    // An image without any height or width gets the smaller spacing
    val imageDimensionsPresent = item?.image == null || itemHeight != null || itemWidth != null
    // Traced cases: with no image, imageDimensionsPresent is true and the bottom margin is micro.
    // An image with a height or width also gets micro. An image with neither gets femto, because
    // takeIf returns null and the elvis picks femto. When version 2 is off, every margin uses
    // LayoutConfigData defaults.
    layoutConfigData =
            if (isVersion2Enabled()) LayoutConfigData(
                    marginStart = R.dimen.sushi_spacing_nano,
                    marginTop = R.dimen.sushi_spacing_nano,
                    marginBottom = R.dimen.sushi_spacing_micro.takeIf { imageDimensionsPresent }
                            ?: R.dimen.sushi_spacing_femto,
                    marginEnd = R.dimen.sushi_spacing_micro
            ) else LayoutConfigData()
    // Set after layoutConfigData, as in the other builders.
    shouldRemoveStateListAnimator = true
    visibleCards = config?.visibleCards
    extractAndSaveBaseTrackingData(BaseTrackingData.getBaseTrackingDataObject(item?.trackingDataList))
}

/**
 * Uses the same mapping as createType3 and builds a FilterDataType9. There are no
 * version-dependent settings here.
 */
fun createType9(
        config: SectionConfig?,
        data: SectionData?,
        item: FilterObject.FilterItem?,
) = FilterDataType9(
        id = item?.id,
        sectionId = item?.sectionId ?: config?.id,
        imageData = item?.image,
        titleData = item?.textData,
        subtitleData = item?.subtitleData,
        crossIcon = item?.crossIcon,
        elevation = config?.elevation,
        clickAction = item?.clickAction,
        postKey = item?.key,
        isApplied = item?.isApplied,
        isDisabled = item?.isDisabled,
        colorConfig = FilterItemColorConfig(
                defaultBgColor = item?.colorConfig?.defaultBgColor,
                selectedBgColor = item?.colorConfig?.selectedBgColor,
                selectedBorder = item?.colorConfig?.selectedBorder,
                defaultBorder = item?.colorConfig?.defaultBorder
        ),
        bgColor = if (config?.layoutType == "grid") data?.bgColor
                ?: ColorData(colorType = "white", colorShade = "500") else null,
        cornerRadius = item?.cornerRadius,
        spanLayoutConfig = config?.spanLayoutConfig
).apply {
    shouldRemoveStateListAnimator = true
    visibleCards = config?.visibleCards
    extractAndSaveBaseTrackingData(BaseTrackingData.getBaseTrackingDataObject(item?.trackingDataList))
}

/**
 * The functions of this file under the name their callers use (`FilterDataBuilder.x(...)`), for Kotlin
 * and Java alike.
 */
object FilterDataBuilder {

    @JvmStatic
    fun bindSectionToType1(type: FilterDataType1, config: SectionConfig?, data: SectionData, items: ArrayList<FilterType1RadioItemData>,) =
        com.zomato.android.zcommons.v2_filters.helper.bindSectionToType1(type, config, data, items)

    /**
     * Forwards to the top-level createType3, fully qualified for the same reason as above.
     */
    @JvmStatic
    fun createType3(config: SectionConfig?, data: SectionData?, item: FilterObject.FilterItem?,) =
        com.zomato.android.zcommons.v2_filters.helper.createType3(config, data, item)

    /**
     * Forwards to the top-level createType4, which gives the same result as calling it directly.
     */
    @JvmStatic
    fun createType4(config: SectionConfig?, data: SectionData?, item: FilterObject.FilterItem?,) =
        com.zomato.android.zcommons.v2_filters.helper.createType4(config, data, item)

    /**
     * Forwards to the top-level createType5, so the version 2 text and margin settings apply here
     * as well.
     */
    @JvmStatic
    fun createType5(config: SectionConfig?, data: SectionData?, item: FilterObject.FilterItem?,) =
        com.zomato.android.zcommons.v2_filters.helper.createType5(config, data, item)

    /**
     * Forwards to the top-level createType9, fully qualified so it does not call itself.
     */
    @JvmStatic
    fun createType9(config: SectionConfig?, data: SectionData?, item: FilterObject.FilterItem?,) =
        com.zomato.android.zcommons.v2_filters.helper.createType9(config, data, item)
}
