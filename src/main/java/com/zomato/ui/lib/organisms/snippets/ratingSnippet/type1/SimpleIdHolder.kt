/*
 * Exposes a nullable item id as IdentifiableData and returns it unchanged.
 */
package com.zomato.ui.lib.organisms.snippets.ratingSnippet.type1

import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData

class SimpleIdHolder(private val itemId: String?) : IdentifiableData {
    override val id: String?
        get() = itemId
}
