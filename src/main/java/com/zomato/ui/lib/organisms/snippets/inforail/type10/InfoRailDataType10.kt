/*
 * Holds the rail's items with a solid and an optional gradient background, plus two mutable layout
 * fields set after construction.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type10

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

data class InfoRailDataType10(
    val items: List<InfoRailType10ItemData>?,

    val bgColor: ColorData?,

    val bgGradient: GradientColorData? = null,
) : BaseSnippetData(), UniversalRvData, Serializable {
    /**
     * Fields declared in the body are left out of the data class's equals, hashCode, toString and
     * copy.
     */
    var shouldFixHeight: Boolean? = null

    var viewHeight: Int? = null
}
