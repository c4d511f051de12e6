/*
 * Tests list items against a target, with matchKind choosing the test. Kind 0 compares runtime
 * classes. Kind 1 compares the item id with the id of a carousel update's snippet data. Any other
 * kind compares the item id with a visibility update's snippetId. Kinds other than 0 cast both
 * sides, so items must be UniversalRvData and the target must be the expected update type.
 */
package com.calvizo.calvizoCommonsKit.base.rv

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateViewVisibilityData
import com.calvizo.calvizoCommonsKit.utils.extensions.getItemId
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.UpdateCarouselItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class SnippetMatchPredicate(
    val target: Any,
    val matchKind: Int,
) : (Any) -> Boolean {
    override fun invoke(it: Any): Boolean =
        when (matchKind) {
            0 -> {
                // Match class type
                it.javaClass == target.javaClass
            }
            1 -> {
                // Transform both into their ids and compare
                val itItemId = getItemId(it as UniversalRvData)
                // If the snippet or its data is null, targetItemId is null, so only an item whose
                // id is also null matches.
                val targetItemId = (target as UpdateCarouselItemData).snippet?.data?.let {
                    getItemId(
                        it
                    )
                }
                itItemId == targetItemId
            }
            else -> {
                // Match snippetId
                getItemId(it as UniversalRvData) == (target as UpdateViewVisibilityData).snippetId
            }
        }
}
