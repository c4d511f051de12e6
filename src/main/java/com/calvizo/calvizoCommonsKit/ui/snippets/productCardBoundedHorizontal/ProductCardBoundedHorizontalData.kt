/*
 * Holds the bounded horizontal card's data. It adds optional layout config, highlighted text and a
 * background color hex, shared through HasBgColorHex, to the common product card fields.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.productCardBoundedHorizontal

import com.calvizo.calvizoCommonsKit.base.HasBgColorHex
import com.calvizo.calvizoCommonsKit.ui.base.productcard.BaseProductCardData
import com.calvizo.calvizoCommonsKit.ui.spacing.SnippetLayoutConfig
import com.zomato.ui.atomiclib.data.text.TextData

data class ProductCardBoundedHorizontalData(
    val snippetLayoutConfig: SnippetLayoutConfig? = null,
    val highlightedText: TextData? = null,
    override var bgColorHex: String? = null
) : BaseProductCardData(), HasBgColorHex
