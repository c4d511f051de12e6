/*
 * Holds the child snippets and an optional row cap that ZInfoRailType17 shows in a wrapping grid;
 * the list is mutable because removals edit it in place.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type17

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper

data class ZInfoRail17Data(
    val snippets: MutableList<UniversalRvData>,
    val maxRows : Int? = null,
    override val clickAction: ActionItemData? = null,
    override val secondaryClickActions: List<ActionItemData>? = null
) : InteractiveBaseSnippetData(), UniversalRvData, RvItemHelper {
    /**
     * When true, a removal first drops every snippet beyond the laid-out rows; it defaults to
     * false and is set outside the constructor.
     */
    var shouldNotBackFillItemsOnRemoval: Boolean = false
}
