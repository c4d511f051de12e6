/*
 * Carries the settings UVSeparatorItemView reads to draw a separator row: background and line
 * colors, vertical margins, side padding and a separator type. The class is open, so subclasses
 * can override the item background and padding getters, which here return the constructor's color
 * resource and zeros. It is Serializable and can carry an optional id.
 */
package com.zomato.ui.lib.organisms.separator.separatoritem

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.R

import java.io.Serializable

open class SeparatorItemData(
    private val backgroundColor: Int = R.color.sushi_white
) : UniversalRvData, Serializable, SpacingConfigurationHolder, IdentifiableData {

    var bgColorData: ColorData? = null
    var bottomPadding = 0
    var colorData: ColorData? = null
    override var id: String? = null
    /**
     * A color resource id, used only when bgColorData yields no color.
     */
    open val itemBackgroundColor: Int
        get() = backgroundColor
    open val itemTopPadding: Int
        get() = 0
    open val itemBottomPadding: Int
        get() = 0
    open val itemStartPadding: Int
        get() = 0
    open val itemEndPadding: Int
        get() = 0
    open var isInactive = false
    var separatorType = 0
    /**
     * Resolved once, when the object is built, from the page-side spacing dimension.
     */
    var sidePadding = AtomicLibInit.getDimensionOffset(R.dimen.sushi_spacing_page_side)
    override var spacingConfiguration: SpacingConfiguration? = null
    var topPadding = 0
}
