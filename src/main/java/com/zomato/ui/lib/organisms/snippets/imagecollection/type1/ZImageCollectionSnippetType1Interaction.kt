/*
 * Callback a host implements to receive the click action of a tapped image tile.
 */
package com.zomato.ui.lib.organisms.snippets.imagecollection.type1

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface ZImageCollectionSnippetType1Interaction {
    fun onZImageCollectionSnippetType1ContainerClicked(imageCollectionItemData: ActionItemData?)
}
