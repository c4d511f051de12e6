/*
 * Exposes a non-null list of UniversalRvData items.
 */
package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

interface SnippetsProvider {
    val snippets: List<UniversalRvData>
}
