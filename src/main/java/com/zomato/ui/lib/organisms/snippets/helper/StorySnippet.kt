/*
 * Defines a recycler-view item for stories that must expose a nullable click action and a nullable
 * id, both members that the inherited interfaces already declare.
 */
package com.zomato.ui.lib.organisms.snippets.helper

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.AccessibleItem
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

interface StorySnippet : UniversalRvData, AccessibleItem, IdentifiableData {

    override val clickAction: ActionItemData?
    override val id: String?

}
