package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * An item of a sectioned form: it knows its section, the post body sent for it, and the nested
 * snippets (options) it holds.
 */
interface SectionItemData : PostBodyHolder {
    var sectionId: Int?
    override var postBody: String?
    val snippets: List<UniversalRvData>?
    var containsOptions: Boolean?

    /**
     * Whether any nested snippet matches [predicate].
     */
    fun any(predicate: (UniversalRvData) -> Boolean): Boolean
}
