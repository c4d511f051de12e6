/*
 * Turns server snippet responses into one flat list of UI data items, in display order, for a list
 * view. curateSnippets walks the snippets in order. For each one it adds an optional top
 * separator, then branches on the runtime type of snippetData, then appends the curated items and
 * optional trailing pieces such as separators, a collapse button and a tag. Many branches change
 * the response objects in place, setting borders, radii, spacing, background and parent id, before
 * adding them. So the same inputs should not be curated twice with different settings.
 * addSeparator is the shared helper for every separator, and a generic listing recurses through
 * curateItems.
 */
package com.zomato.chatsdk.curator

import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.suboverlays.base.normalizeFloat
import com.zomato.chatsdk.chatcorekit.network.response.ChatGenericListingSnippetResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatMultiItemSelectionSnippetContent
import com.zomato.chatsdk.chatcorekit.network.response.ChatSnippetResponseData
import com.zomato.chatsdk.chatcorekit.network.response.ChatStaticListingItemSnippetResponse
import com.zomato.chatsdk.chatcorekit.network.response.ItemSelectionBottomSheetComponentResponse
import com.zomato.chatsdk.chatcorekit.network.response.ItemSelectionV2StepperStateData
import com.zomato.chatsdk.chatuikit.data.BottomSheetActionButtonData
import com.zomato.chatsdk.chatuikit.data.BottomSheetData
import com.zomato.chatsdk.chatuikit.data.ChatItemSelectionSectionData
import com.zomato.chatsdk.chatuikit.data.ChatMultiItemSelectionSnippetData
import com.zomato.chatsdk.chatuikit.data.HeaderContainerData
import com.zomato.chatsdk.chatuikit.data.ItemSelectionBottomSheetComponentData
import com.zomato.chatsdk.chatuikit.data.ItemSelectionV2Data
import com.zomato.chatsdk.chatuikit.data.ItemSelectionV2StepperColorConfig
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.chatsdk.chatuikit.snippets.data.ChatGenericListingSnippetData
import com.zomato.chatsdk.chatuikit.snippets.data.ChatStaticListingItemData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.interfaces.SnippetCornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.HasShadowConfig
import com.zomato.ui.atomiclib.data.radiobutton.type3.RadioButton3Data
import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data
import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonRendererData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.toDimension
import com.zomato.ui.atomiclib.utils.rv.data.SpanLayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderHolder
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.textfield.TextFieldType2Data
import com.zomato.ui.lib.organisms.separator.textseparator.ZSeparatorWithTextData
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxModel
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.TagLayoutDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.type27.ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.type45.ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type30.V3ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data

/**
 * Stateless apart from the constant type list; every call builds a fresh result list but writes
 * into the snippet objects it is given.
 */
object SnippetCurator {

    /**
     * Matched only against layoutData.snippetType by hasOnlySupportedSnippetTypes; curateSnippets
     * does not consult it and curates any snippet whose data type it recognises.
     */
    val supportedSnippetTypes = listOf(
        "v3_image_text_snippet_type_30",
        "image_text_snippet_type_45",
        "image_text_snippet_type_27",
        "empty_snippet",
        "text_snippet_type_3",
    )

    /**
     * Delegates with margin 0, so start spacing is just the extra spacing dimension and the type
     * 45 end space is not reduced by any margin.
     */
    fun curateItems(items: List<SnippetResponseData>?, parentId: String? = null): ArrayList<Any> =
        curateSnippets(parentId = parentId, snippets = items)

    // Horizontal spacing (start / end) applied to the curated snippets
    private fun getSpacingConfigHolder(startSpace: Int, endSpace: Int): SpacingConfiguration =
        object : SpacingConfiguration {
            // The returned object captures startSpace and endSpace by value at creation, so each
            // snippet gets its own fixed horizontal spacing.
            override fun getLeftSpacing(): Int = startSpace

            override fun getRightSpacing(): Int = endSpace

            // Vertical spacing is always zero here; vertical gaps come from separators instead.
            override fun getTopSpacing(): Int = 0

            override fun getBottomSpacing(): Int = 0
        }

    /**
     * The result is typed ArrayList<Any> because it mixes snippet data, separators, buttons and
     * tags. Items appear in the order the snippets are given, each with its own separators
     * directly before and after it.
     */
    fun curateSnippets(
        parentId: String? = null,
        margin: Int = 0,
        snippets: List<SnippetResponseData>?,
    ): ArrayList<Any> {
        // A null snippets list skips the loop and yields an empty list.
        val items = arrayListOf<Any>()
        // The index from withIndex is only used as a fallback identifier for the collapse button
        // when the snippet has no id.
        snippets?.withIndex()?.forEach { (index, snippet) ->
            val type = snippet.layoutData?.snippetType
            // Example: with margin 16 and an extra spacing dimension of 20 px, start spacing is 36
            // px.
            val horizontalMargin = margin + ChatUiKit.getDimensionOffset(R.dimen.sushi_spacing_extra)
            // For type 45 snippets the end space leaves about a quarter of the screen free.
            // Example: a 1080 px wide screen with margin 0 gives 270 px minus the nano spacing
            // dimension. Every other type ends with the extra spacing dimension.
            val stickyEndSpace =
                if (type == "image_text_snippet_type_45") {
                    (getScreenWidth() * 0.25f).toInt() -
                        margin - ChatUiKit.getDimensionOffset(R.dimen.sushi_spacing_nano)
                } else {
                    ChatUiKit.getDimensionOffset(R.dimen.sushi_spacing_extra)
                }
            // Built per snippet but only used by the grid items, the collapse button and the
            // bottom tag in the item-list branch.
            val spacingConfig = getSpacingConfigHolder(
                startSpace = horizontalMargin,
                endSpace = stickyEndSpace,
            )
            // The top separator goes before any content of the snippet, including an empty
            // snippet; addSeparator repeats this null check.
            if (snippet.snippetConfig?.topSeparator?.snippetConfigSeparatorType != null) {
                addSeparator(snippet.snippetConfig?.topSeparator, items)
            }
            // An empty snippet is added unchanged, and no bottom separator is added after it.
            if (snippet.snippetData is EmptySnippetData) {
                (snippet.snippetData as? EmptySnippetData)?.let { items.add(it) }
            } else if (snippet.snippetData is SnippetItemListResponse<*>) {
                // The remaining item-list work splits the snippet border across its pieces so the
                // group renders as one outlined card.
                val itemListResponse = snippet.snippetData as SnippetItemListResponse<*>
                // Every border written below copies width, colors, radius and type from this one
                // border and varies only the four side flags.
                val existingBorder =
                    snippet.snippetConfig?.border
                // With a title row, the title holds the top radius and top border; without one,
                // the first child item holds them.
                val isTitledSnippet = itemListResponse.titleData != null
                if (isTitledSnippet) {
                    // A missing top radius becomes null, which clears any radius already set on
                    // the target.
                    itemListResponse.topRadius =
                        snippet.snippetConfig?.topRadius?.toDimension()?.toFloat()
                    itemListResponse.highlightData =
                        snippet.snippetConfig?.highlightData
                    // The top piece keeps its side and top flags but has bottom forced off, so it
                    // joins the piece below without a line between them.
                    existingBorder?.let { baseBorder ->
                        itemListResponse.border =
                            Border(
                                width = baseBorder.width,
                                colors = baseBorder.colors,
                                radius = baseBorder.radius,
                                config =
                                    Border.Config(
                                        left = baseBorder.config?.left,
                                        top = baseBorder.config?.top,
                                        right = baseBorder.config?.right,
                                        bottom = false,
                                    ),
                                type = baseBorder.type,
                            )
                    }
                } else {
                    (itemListResponse.itemList?.getOrNull(0) as? BaseSnippetData)?.let { firstChild ->
                        firstChild.topRadius =
                            snippet.snippetConfig?.topRadius?.toDimension()?.toFloat()
                        // Highlight data goes to the same piece that gets the top radius.
                        firstChild.highlightData =
                            snippet.snippetConfig?.highlightData
                        existingBorder?.let { baseBorder ->
                            firstChild.border =
                                Border(
                                    width = baseBorder.width,
                                    colors = baseBorder.colors,
                                    radius = baseBorder.radius,
                                    config =
                                        Border.Config(
                                            left = baseBorder.config?.left,
                                            top = baseBorder.config?.top,
                                            right = baseBorder.config?.right,
                                            bottom = false,
                                        ),
                                    type = baseBorder.type,
                                )
                        }
                    }
                }
                // Middle items get only left and right sides. Excluded are the last item, and the
                // first item when there is no title, because those pieces are handled elsewhere.
                // Example, untitled list of 3: index 0 keeps the border from the first-child step,
                // index 1 gets sides only, and index 2 is handled as the last child. Items that
                // are not BorderHolder are skipped.
                itemListResponse.itemList?.forEachIndexed { index, baseItem ->
                    if (index != itemListResponse.itemList?.size?.minus(1) && (isTitledSnippet || index != 0)) {
                        (baseItem as? BorderHolder)?.let { borderHolder ->
                            existingBorder?.let { baseBorder ->
                                borderHolder.border =
                                    Border(
                                        width = baseBorder.width,
                                        colors = baseBorder.colors,
                                        radius = baseBorder.radius,
                                        config =
                                            Border.Config(
                                                left = baseBorder.config?.left,
                                                top = false,
                                                right = baseBorder.config?.right,
                                                bottom = false,
                                            ),
                                        type = baseBorder.type,
                                    )
                            }
                        }
                    }
                }
                (itemListResponse.itemList?.getOrNull(itemListResponse.itemList?.size?.minus(1) ?: -1) as? BaseSnippetData)?.let { lastChild ->
                    if (snippet.layoutData?.collapsedCount == null) {
                        // With a collapsed count, the collapse button added later carries the
                        // bottom radius instead, so the last item's radius is left untouched.
                        lastChild.bottomRadius =
                            snippet.snippetConfig?.bottomradius?.toDimension()?.toFloat()
                    }
                    // The last item's side flags come from any border it already has, which is
                    // needed for a single-item list. Example: one untitled item first gets
                    // top=true and bottom=false from the first-child step, then keeps top=true
                    // here and takes bottom from the snippet border.
                    existingBorder?.let { baseBorder ->
                        lastChild.border =
                            Border(
                                width = baseBorder.width,
                                colors = baseBorder.colors,
                                radius = baseBorder.radius,
                                config =
                                    Border.Config(
                                        left = lastChild.border?.config?.left ?: baseBorder.config?.left,
                                        top = lastChild.border?.config?.top ?: baseBorder.config?.top,
                                        right = lastChild.border?.config?.right ?: baseBorder.config?.right,
                                        bottom = baseBorder.config?.bottom,
                                    ),
                                type = baseBorder.type,
                            )
                    }
                }
                // This switch reads snippet.type, not layoutData.snippetType.
                when (snippet.type) {
                    "radio_button_snippet_type_3" -> {
                        // Only RadioButton3Data items are converted and added; other items in a
                        // radio list are dropped. This branch adds no separators, collapse button
                        // or tag.
                        itemListResponse.itemList?.forEach {
                            (it as? RadioButton3Data)?.let { radioButton3Data ->
                                items.add(ZRadioButton3Data.fromRadioButton3Data(radioButton3Data))
                            }
                        }
                    }

                    else -> {
                        // layoutData and bgColor are read once and applied to every item before
                        // anything is appended.
                        val layoutData = snippet.layoutData
                        val bgColor = itemListResponse.bgColor
                        itemListResponse.itemList?.forEach { item ->
                            item.apply {
                                // Span settings are only set when layoutData is a LayoutData, and
                                // only on items that own a span config.
                                if (layoutData is LayoutData) {
                                    (this as? SpanLayoutConfigOwner)?.spanLayoutConfig =
                                        SpanLayoutConfig.createFromData(
                                            SpanLayoutConfigData(
                                                layoutData.layoutType,
                                                layoutData.sectionCount,
                                            ),
                                        )
                                }
                                // A null list bgColor leaves each item's own background untouched
                                // instead of clearing it.
                                if (bgColor != null) {
                                    (this as? BgColorHolder)?.bgColor = bgColor
                                }
                            }
                        }
                        itemListResponse.itemList?.let {
                            // Items are appended only when the layout type is grid. The bottom
                            // separator, collapse button and tag below are handled for every
                            // layout type once itemList is non-null.
                            if (layoutData?.layoutType == "grid") {
                                val separator = itemListResponse.itemSeparator
                                // Number of items to show. Example with 5 items: collapsedCount 3
                                // and not expanded gives 3; collapsedCount 0 or 7 gives 5;
                                // expanded gives 5; no collapsedCount gives 5.
                                val collapsedCount =
                                    if (layoutData?.collapsedCount != null) {
                                        if (snippet.layoutData?.isExpanded == true) {
                                            itemListResponse.itemList!!.size
                                        } else if (layoutData?.collapsedCount!! < itemListResponse.itemList!!.size &&
                                            layoutData?.collapsedCount!! > 0
                                        ) {
                                            layoutData?.collapsedCount!!
                                        } else {
                                            itemListResponse.itemList!!.size
                                        }
                                    } else {
                                        itemListResponse.itemList?.size ?: 0
                                    }
                                // Every item in the list is prepared, including those hidden by
                                // the collapsed count, so expanding later needs no further setup.
                                itemListResponse.itemList?.forEach {
                                    (it as? ClickActionProvider)?.parentId = parentId
                                    (it as? HasShadowConfig)?.shouldAddShadow = true
                                    (it as? ImageTextSnippetDataType27)?.spacingConfiguration = spacingConfig
                                    (it as? ImageTextSnippetDataType45)?.spacingConfiguration = spacingConfig
                                    (it as? V3ImageTextSnippetDataType30)?.spacingConfiguration = spacingConfig
                                    (it as? ImageTextSnippetDataType45)?.shouldRemoveStateListAnimator = true
                                }
                                // Separators go only between shown items. Example: collapsedCount
                                // 3 gives item, separator, item, separator, item. A null
                                // itemSeparator adds nothing.
                                itemListResponse.itemList
                                    ?.take(collapsedCount)
                                    ?.forEachIndexed { index, item ->
                                        items.add(item)
                                        if (index < collapsedCount - 1) {
                                            addSeparator(separator, items)
                                        }
                                    }
                            }
                            // The bottom separator comes after the items but before the collapse
                            // button and tag, and only when itemList is non-null.
                            if (snippet.snippetConfig?.bottomSeparator?.snippetConfigSeparatorType != null) {
                                addSeparator(snippet.snippetConfig?.bottomSeparator, items)
                            }
                            // The collapse button is added whenever a collapsedCount is set, even
                            // if it does not hide any item.
                            if (snippet.layoutData?.collapsedCount != null) {
                                val actionData = ActionItemData()
                                // The index here is the outer snippet index, so two id-less
                                // snippets at positions 2 and 5 get identifiers "2" and "5".
                                actionData.snippetIdentifier = snippet.id ?: index.toString()
                                val buttonData =
                                    ZCollapsibleButtonRendererData(
                                        bgColor =
                                        itemListResponse.bottomButton
                                            ?.bgColor,
                                        borderColor =
                                        itemListResponse.bottomButton
                                            ?.borderColor,
                                        clickAction = actionData,
                                        bottomRadius =
                                        snippet.snippetConfig?.bottomradius?.toDimension()?.toFloat(),
                                    )
                                // Button texts, colors and spacing are filled only when the bottom
                                // button defines a color. The safe calls leave the texts unchanged
                                // if those text objects are null.
                                itemListResponse.bottomButton?.color?.let { color ->
                                    buttonData.expandedText?.color = color
                                    buttonData.expandedText?.text =
                                        AtomicLibInit.getString(com.zomato.chatsdk.R.string.chat_see_less)
                                    buttonData.collapsedText?.color = color
                                    buttonData.collapsedText?.text =
                                        AtomicLibInit.getString(com.zomato.chatsdk.R.string.chat_see_more)
                                    buttonData.spacingConfiguration = spacingConfig
                                }
                                items.add(buttonData)
                            }
                            // The tag is added last and uses the list background, not the item
                            // backgrounds.
                            val bottomTag = itemListResponse.bottomTag
                            if (bottomTag != null) {
                                val layoutConfigData =
                                    LayoutConfigData(
                                        0,
                                        0,
                                        0,
                                        0,
                                        com.zomato.chatsdk.R.dimen.sushi_spacing_mini,
                                        com.zomato.chatsdk.R.dimen.sushi_spacing_mini,
                                        com.zomato.chatsdk.R.dimen.sushi_spacing_base,
                                        com.zomato.chatsdk.R.dimen.sushi_spacing_base,
                                    )
                                val data =
                                    TagLayoutDataType5(
                                        tagData = bottomTag,
                                        layoutConfigData = layoutConfigData,
                                        bgColor = itemListResponse.bgColor,
                                        id = bottomTag.id,
                                        spacingConfiguration = spacingConfig,
                                    )
                                // Turned off so the list item decoration does not treat the tag as
                                // a normal snippet.
                                data.shouldUseDecoration = false
                                items.add(data)
                            }
                        }
                    }
                }
            } else {
                // Single-item snippet data types: each is added on its own, then followed by the
                // snippet's bottom separator.
                if (snippet.snippetData is CheckBoxModel) {
                    (snippet.snippetData as? CheckBoxModel)?.let {
                        // Checkboxes are added as received, with no styling taken from the snippet
                        // config.
                        items.add(it)
                    }
                } else if (snippet.snippetData is TextFieldType2Data) {
                    (snippet.snippetData as? TextFieldType2Data)?.let {
                        items.add(it)
                    }
                } else if (snippet.snippetData is TextSnippetType3Data) {
                    (snippet.snippetData as? TextSnippetType3Data)?.let {
                        // The snippet config is turned into per-corner radii: the top radius goes
                        // to both top corners and the bottom radius to both bottom corners.
                        it.componentId = snippet.id
                        it.snippetBorderData = snippet.snippetConfig?.border
                        it.snippetCornerRadiusData =
                            SnippetCornerRadiusData(
                                topLeftRadius = snippet.snippetConfig?.topRadius,
                                topRightRadius = snippet.snippetConfig?.topRadius,
                                bottomLeftRadius = snippet.snippetConfig?.bottomradius,
                                bottomRightRadius = snippet.snippetConfig?.bottomradius,
                            )
                        // Spacing is only available when the snippet is a ChatSnippetResponseData;
                        // otherwise it is null.
                        it.spacingConfigData = (snippet as? ChatSnippetResponseData)?.spacingConfig
                        items.add(it)
                    }
                } else if (snippet.snippetData is ItemSelectionBottomSheetComponentResponse) {
                    // Bottom-sheet selection: a preview snippet plus an optional sheet
                    // description, added as one component.
                    val chatItemSelectionContent = (snippet.snippetData as ItemSelectionBottomSheetComponentResponse)
                    val previewSnippet = chatItemSelectionContent.previewComponent
                    // With no bottomSheetComponent the sheet data is null, and the component is
                    // still added with the preview only.
                    val bottomSheetData = chatItemSelectionContent.bottomSheetComponent?.let {
                        BottomSheetData(
                            title = it.title,
                            subtitle = it.subtitle,
                            buttons = it.buttons?.map {
                                // Each response button becomes a pair of button and action; a null
                                // button list stays null.
                                BottomSheetActionButtonData(it.button, it.buttonAction)
                            }?.toCollection(ArrayList()),
                            bottomSheetType = it.bottomSheetType,
                            listData = it.listData,
                            submitAction = it.submitAction,
                            image = it.image,
                            bgColor = it.bgColor,
                        )
                    }
                    val id = chatItemSelectionContent.id
                    val modelId = snippet.id
                    // Identified both by the content id and by the enclosing snippet id.
                    val component = ItemSelectionBottomSheetComponentData(previewSnippet, bottomSheetData, id, modelId)
                    (previewSnippet?.snippetData as? TextSnippetType3Data)?.let {
                        it.componentId = previewSnippet?.id
                        it.snippetBorderData = previewSnippet?.snippetConfig?.border
                        it.snippetCornerRadiusData =
                            SnippetCornerRadiusData(
                                topLeftRadius = previewSnippet?.snippetConfig?.topRadius,
                                topRightRadius = previewSnippet?.snippetConfig?.topRadius,
                                bottomLeftRadius = previewSnippet?.snippetConfig?.bottomradius,
                                bottomRightRadius = previewSnippet?.snippetConfig?.bottomradius,
                            )
                        // The preview text snippet gets the same id, border, radius and spacing
                        // treatment as a standalone text snippet, using the preview snippet's own
                        // config.
                        it.spacingConfigData = previewSnippet?.spacingConfig
                    }
                    items.add(component)
                } else if (snippet.snippetData is ChatMultiItemSelectionSnippetContent) {
                    // One section entry is built per response section, in order.
                    val sectionData = arrayListOf<ChatItemSelectionSectionData>()
                    val multiItemsSelectionData = (snippet.snippetData as ChatMultiItemSelectionSnippetContent)
                    // Null sections are allowed; their header and items are built from nulls.
                    multiItemsSelectionData.sections?.forEachIndexed { _, chatMultiItemSelectionSectionContent ->
                        val headerData =
                            HeaderContainerData(
                                chatMultiItemSelectionSectionContent?.headerContainer?.titleData,
                                chatMultiItemSelectionSectionContent?.headerContainer?.bgColor,
                                snippet.snippetConfig?.topRadius,
                                spacingConfigData = (snippet as? ChatSnippetResponseData)?.spacingConfig,
                                border = (snippet as? ChatSnippetResponseData)?.snippetConfig?.border,
                            )
                        // Section background, set on the section, separate from each item's
                        // snippetBgColor.
                        val bgColor = chatMultiItemSelectionSectionContent?.bgColor
                        // This local list hides the outer result list inside the lambda; the add
                        // after the loop still goes to the outer result list.
                        val items =
                            chatMultiItemSelectionSectionContent?.items?.mapIndexedTo(ArrayList()) { index, item ->
                                val v1Data = item.itemSelectionStepperData?.colorConfigs?.enabledZeroColorConfig
                                val nonZero = item.itemSelectionStepperData?.colorConfigs?.enabledNonZeroColorConfig
                                val disabled = item.itemSelectionStepperData?.colorConfigs?.disabledColorConfig
                                // A missing title or subtitle is dropped from labelList rather
                                // than kept as null.
                                ItemSelectionV2Data(
                                    null,
                                    labelList =
                                    listOfNotNull(item.title, item.subtitle),
                                    price = item.subtitle2,
                                    image = item.leftImage,
                                    tag = item.bottomTag,
                                    stepperCount = item.itemSelectionStepperData?.count ?: 0,
                                    bottomText = item.bottomTextData,
                                    isStepperDisabled = item.itemSelectionStepperData?.stepperStateData?.type == ItemSelectionV2StepperStateData.StepperStates.disabled,
                                    snippetId = item.id,
                                    snippetBgColor = item.snippetBgColor,
                                    topRadius =
                                    if (index == 0 && chatMultiItemSelectionSectionContent?.headerContainer == null) {
                                        // Only the first item of a headerless section takes the
                                        // top radius, because a header otherwise holds it.
                                        snippet.snippetConfig?.topRadius?.normalizeFloat()
                                    } else {
                                        0f
                                    },
                                    bottomRadius =
                                    if (index == (chatMultiItemSelectionSectionContent?.items?.size ?: 0) - 1) {
                                        // The last item of each section takes the bottom radius.
                                        // Example: 3 items gives index 2. An empty item list
                                        // produces no items.
                                        snippet.snippetConfig?.bottomradius?.normalizeFloat()
                                    } else {
                                        0f
                                    },
                                    snippetBorder = (snippet as? ChatSnippetResponseData)?.snippetConfig?.border,
                                    defaultStepperText = item.itemSelectionStepperData?.initialTextData,
                                    placeHolderImage = item.placeholderImage,
                                    stepperZeroColorCountConfig =
                                    ItemSelectionV2StepperColorConfig(
                                        textColor = v1Data?.textColor,
                                        positiveActionButtonColor = v1Data?.positiveActionButtonColor,
                                        negativeActionButtonColor = v1Data?.negativeActionButtonColor,
                                        borderColor = v1Data?.borderColor,
                                        bgColor = v1Data?.bgColor,
                                    ),
                                    stepperNonZeroColorCountConfig =
                                    ItemSelectionV2StepperColorConfig(
                                        textColor = nonZero?.textColor,
                                        positiveActionButtonColor = nonZero?.positiveActionButtonColor,
                                        negativeActionButtonColor = nonZero?.negativeActionButtonColor,
                                        borderColor = nonZero?.borderColor,
                                        bgColor = nonZero?.bgColor,
                                    ),
                                    disabledStepperColorConfig =
                                    ItemSelectionV2StepperColorConfig(
                                        textColor = disabled?.textColor,
                                        positiveActionButtonColor = disabled?.positiveActionButtonColor,
                                        negativeActionButtonColor = disabled?.negativeActionButtonColor,
                                        borderColor = disabled?.borderColor,
                                        bgColor = disabled?.bgColor,
                                    ),
                                    maxCount = item.itemSelectionStepperData?.maxValue,
                                    maxQuantityBreachString = item.itemSelectionStepperData?.maxQuantityBreachString,
                                    stepperInterval = item.itemSelectionStepperData?.interval ?: 1,
                                )
                            }
                        // A section is added even when its items are null, leaving
                        // itemSelectionSnippetsData null.
                        sectionData.add(
                            ChatItemSelectionSectionData(
                                headerContainerData = headerData,
                                itemSelectionSnippetsData = items,
                                spacingConfigData = (snippet as? ChatSnippetResponseData)?.spacingConfig,
                                bgColor = bgColor,
                                id = chatMultiItemSelectionSectionContent?.id,
                            ),
                        )
                    }
                    // One combined snippet is added for all sections of this content.
                    items.add(
                        ChatMultiItemSelectionSnippetData(
                            itemSelectionSections = sectionData,
                            bottomButton = multiItemsSelectionData.bottomButton,
                            itemSpacing = snippet.snippetConfig?.itemSpacing,
                            id = multiItemsSelectionData.id,
                        ),
                    )
                } else if (snippet.snippetData is ChatGenericListingSnippetResponse) {
                    val listingSnippet = (snippet.snippetData as ChatGenericListingSnippetResponse)
                    // Nested snippets are curated recursively with no parentId and margin 0.
                    // Results that are not UniversalRvData are dropped by the filter below.
                    val curatedItems = curateItems(listingSnippet.items)
                    val snippetId = listingSnippet.id
                    val bgColor = listingSnippet.bgColor
                    val data =
                        ChatGenericListingSnippetData(
                            id = snippetId,
                            snippets = curatedItems.filterIsInstance<UniversalRvData>(),
                            snippetBgColor = listingSnippet.snippetBgColor,
                            snippetBorderData = snippet.snippetConfig?.border,
                            snippetCornerRadiusData =
                                SnippetCornerRadiusData(
                                    topLeftRadius = snippet.snippetConfig?.topRadius,
                                    topRightRadius = snippet.snippetConfig?.topRadius,
                                    bottomLeftRadius = snippet.snippetConfig?.bottomradius,
                                    bottomRightRadius = snippet.snippetConfig?.bottomradius,
                                ),
                            componentId = snippet.id,
                            bgColor = bgColor,
                        )
                    items.add(data)
                } else if (snippet.snippetData is ChatStaticListingItemSnippetResponse) {
                    // Arguments are positional, so their order must match the
                    // ChatStaticListingItemData constructor.
                    val listingSnippet = (snippet.snippetData as ChatStaticListingItemSnippetResponse)
                    val data =
                        ChatStaticListingItemData(
                            listingSnippet.id,
                            listingSnippet.titleData,
                            listingSnippet.subtitleData,
                            listingSnippet.rightText,
                            listingSnippet.snippetBgColor,
                            snippet.snippetConfig?.border,
                            (snippet as? ChatSnippetResponseData)?.spacingConfig,
                            SnippetCornerRadiusData(
                                topLeftRadius = snippet.snippetConfig?.topRadius,
                                topRightRadius = snippet.snippetConfig?.topRadius,
                                bottomLeftRadius = snippet.snippetConfig?.bottomradius,
                                bottomRightRadius = snippet.snippetConfig?.bottomradius,
                            ),
                            snippet.snippetConfig?.itemSpacing,
                        )
                    items.add(data)
                } else if (snippet.snippetData is ZSeparatorWithTextData) {
                    (snippet.snippetData as? ZSeparatorWithTextData)?.apply {
                        // The item spacing from the config is written into the separator data
                        // before it is added.
                        itemSpacing = snippet.snippetConfig?.itemSpacing
                    }?.let {
                        items.add(it)
                    }
                }
                // Also runs for snippet data of unrecognised types, so such a snippet can still
                // add top and bottom separators with no content between them.
                if (snippet.snippetConfig?.bottomSeparator?.snippetConfigSeparatorType != null) {
                    addSeparator(snippet.snippetConfig?.bottomSeparator, items)
                }
            }
        }
        // The list also holds entries with nested snippets, so its size can differ from the number
        // of input snippets.
        return items
    }

    /**
     * Accepts any list that can hold UniversalRvData, which includes the ArrayList<Any> used by
     * curateSnippets.
     */
    fun addSeparator(
        data: SnippetConfigSeparator?,
        list: ArrayList<in UniversalRvData>,
    ) {
        // A separator with no type adds nothing, even if it has a title.
        if (data?.snippetConfigSeparatorType == null) {
            return
        }
        // A non-empty title yields a text separator wrapping the whole config; otherwise the type
        // object itself is added.
        if (data.title?.text.isNullOrEmpty().not()) {
            list.add(ZSeparatorWithTextData(data))
        } else {
            data.snippetConfigSeparatorType?.let { separator ->
                separator.colorData = data.colorData
                separator.bgColor = data.bgColor
                separator.gradient = data.gradient
                list.add(separator)
            }
        }
    }

    /**
     * A null or empty list counts as supported. A snippet without layoutData has a null type,
     * which is not in the list, so the result is false.
     */
    fun hasOnlySupportedSnippetTypes(snippets: List<SnippetResponseData>?): Boolean =
        snippets?.all { it.layoutData?.snippetType in supportedSnippetTypes } ?: true
}
