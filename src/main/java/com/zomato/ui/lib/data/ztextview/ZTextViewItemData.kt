/*
 * Holds the text, colours, side icons, click data, sizing and highlight settings for one text item
 * in a mutable data class that can be passed through Java serialization.
 */
package com.zomato.ui.lib.data.ztextview

import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.SnippetHighlightData

import java.io.Serializable

/**
 * The three colour fields cannot be null, so they default to Int.MIN_VALUE instead. Every property
 * has a default, so no argument is required. Java serialization succeeds only if each non-null
 * property value is itself serializable.
 */
data class ZTextViewItemData(
    var textData: ZTextData? = null,

    var text: TextData? = null,
    @AttrRes var textColorAttr: Int = Int.MIN_VALUE,

    @ColorInt var staticColor : Int = Int.MIN_VALUE, // For cases where we want a specific color

    // Separate left and right icons instead of a single icon with a position flag
    var drawableLeft: IconData? = null,
    var drawableRight: IconData? = null,

    var itemClickIdentifier : String? = null,
    var action: ActionItemData? = null,

    var widthType : Int? = -2,
    var heightType : Int? = -2,
    var layoutConfigData: LayoutConfigData = LayoutConfigData(),

    var shouldUseDecoration: Boolean? = null,
    var highlightData: SnippetHighlightData? = null,

    @ColorInt var resolvedColor: Int = Int.MIN_VALUE
) : Serializable
