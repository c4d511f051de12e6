package com.zomato.ui.lib.organisms.snippets.filters.type9

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.filters.FilterItemColorConfig
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.organisms.snippets.filters.type4.FilterDataType4

/**
 * Gson model for the filter pill type 9: a type-4 filter pill whose image is laid out by its own
 * view, so it is registered under its own type. [childRendererType] names the renderer of its
 * child items, when it has any.
 */
class FilterDataType9(
    id: String? = null,
    imageData: ImageData? = null,
    titleData: TextData? = null,
    subtitleData: TextData? = null,
    crossIcon: IconData? = null,
    elevation: Float? = null,
    clickAction: ActionItemData? = null,
    postKey: String? = null,
    isApplied: Boolean? = null,
    isDisabled: Boolean? = null,
    colorConfig: FilterItemColorConfig? = null,
    bgColor: ColorData? = null,
    cornerRadius: Int? = null,
    secondaryClickActions: List<ActionItemData>? = null,
    spanLayoutConfig: SpanLayoutConfig? = null,
    shouldInvisible: Boolean? = null,
    sectionId: String? = null,
    showShimmer: Boolean? = null,
    isLastRowItem: Boolean = false,
    shouldShowSelectAll: Boolean? = null,
    shouldConstructSelectionData: Boolean? = null,
    tagData: TagData? = null,
    shouldRemoveStateListAnimator: Boolean = false,
    val childRendererType: String? = null
) : FilterDataType4(
    id = id,
    imageData = imageData,
    titleData = titleData,
    subtitleData = subtitleData,
    crossIcon = crossIcon,
    elevation = elevation,
    clickAction = clickAction,
    postKey = postKey,
    isApplied = isApplied,
    isDisabled = isDisabled,
    colorConfig = colorConfig,
    bgColor = bgColor,
    cornerRadius = cornerRadius,
    secondaryClickActions = secondaryClickActions,
    spanLayoutConfig = spanLayoutConfig,
    shouldInvisible = shouldInvisible,
    sectionId = sectionId,
    showShimmer = showShimmer,
    isLastRowItem = isLastRowItem,
    shouldShowSelectAll = shouldShowSelectAll,
    shouldConstructSelectionData = shouldConstructSelectionData,
    tagData = tagData,
    shouldRemoveStateListAnimator = shouldRemoveStateListAnimator
)
