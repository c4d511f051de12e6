/*
 * Gives media snippet data an identifiable, nullable type string.
 */
package com.zomato.ui.lib.organisms.snippets.media

import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData

interface MediaSnippetTypeData : IdentifiableData{
    val type: String?
}
