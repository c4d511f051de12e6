/*
 * Holds one text item's text, colours, side icons, click identifier, action and size and layout
 * settings, all mutable except the icon sizes and end spacing.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.zTextView

import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import java.io.Serializable

/**
 * Every property has a default, so ZTextItemData() builds an empty item with the three colour ints
 * at Int.MIN_VALUE. Java serialization of an instance fails unless each field's runtime value is
 * also serializable.
 */
data class ZTextItemData(
    var textData: ZTextData? = null,
    var text: TextData? = null,
    var textColorAttr : Int = Int.MIN_VALUE,
    var staticColor : Int = Int.MIN_VALUE,
    var drawableLeft: IconData? = null,
    var drawableRight: IconData? = null,
    var itemClickIdentifier: String? = null,
    var action: ActionItemData? = null,
    // -2 is wrap_content
    var widthType: Int? = -2,
    var heightType: Int? = -2,
    var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    var resolvedColor: Int = Int.MIN_VALUE,
    val startIconSize: Int? = null,
    val endIconSize: Int? = null,
    val spacingEnd: Int = 2,
):Serializable
