/*
 * Wraps a nullable item id so it can be passed as IdentifiableData.
 */
package com.zomato.ui.lib.organisms.snippets.ratingSnippet.type1

import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData

class RatingIdHolder(
    index: Int,
    val itemId: String?,
) : IdentifiableData {
    override val id: String?
        get() = itemId
}
