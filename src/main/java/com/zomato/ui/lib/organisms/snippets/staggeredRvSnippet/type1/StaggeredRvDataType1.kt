/*
 * Data model for the staggered horizontal list snippet, holding nested item lists plus background
 * colour, spacing and scrolling options. In StaggeredRvType1.setData only listItems and
 * scrollToPos are read.
 */
package com.zomato.ui.lib.organisms.snippets.staggeredRvSnippet.type1

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class StaggeredRvDataType1(
        var listItems: List<List<UniversalRvData>>?,
        override var bgColor: ColorData? = null,
        override var spacingConfiguration: SpacingConfiguration? = null,
        val repeatItems: Int = 0,
        var scrollSpeedRatio: Float? = null,
        var maxScrollOffset: Int? = null,
        var scrollToPos: Int? = null,
        var scrollOffset: Int = 0
) : UniversalRvData, BgColorHolder, SpacingConfigurationHolder {
    /**
     * Declared in the class body, so it is left out of the generated equals, hashCode, toString
     * and copy.
     */
    internal var isTracked: Boolean = false
}
