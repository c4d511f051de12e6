/*
 * Describes one static listing row with a title, a subtitle and a right-side text, plus styling
 * for background, border, spacing, corners and item spacing. It is Serializable and is typed as
 * UniversalRvData, so it can sit in the same list structures as other snippet data.
 */
package com.zomato.chatsdk.chatuikit.snippets.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.SpacingConfigData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.interfaces.HasSnippetCornerRadius
import com.zomato.ui.atomiclib.data.interfaces.HasSpacingConfig
import com.zomato.ui.atomiclib.data.interfaces.HasTooltipData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.interfaces.SnippetCornerRadiusData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.ItemSpacing
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.interfaces.ItemSpacingHolder
import java.io.Serializable

/**
 * Every field defaults to null, so callers fill in only what a row needs. The overridden fields
 * satisfy the implemented interfaces. spacingConfigData, snippetCornerRadiusData and itemSpacing
 * are vars so shared code can adjust them after creation. rightTextData, snippetBgColor and
 * snippetBorderData are plain vals that only this type exposes.
 */
data class ChatStaticListingItemData(
    override val id: String? = null,
    override val titleData: TextData? = null,
    override val subtitleData: TextData? = null,
    val rightTextData: TextData? = null,
    val snippetBgColor: ColorData? = null,
    val snippetBorderData: Border? = null,
    override var spacingConfigData: SpacingConfigData? = null,
    override var snippetCornerRadiusData: SnippetCornerRadiusData? = null,
    override var itemSpacing: ItemSpacing? = null,
): Serializable, UniversalRvData, HasRightImage, HasTooltipData, IdentifiableData, HasSpacingConfig,
    HasSnippetCornerRadius, ItemSpacingHolder
