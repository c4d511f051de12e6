package com.zomato.android.zcommons.init

import com.zomato.android.zcommons.clickAction.BaseCommonsClickActionHandler
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

object TagRegistry {

    /**
     * Keyed by tag; a missing tag and a null entry are treated the same by every lookup.
     */
    val handlers = hashMapOf<String, ViewPulseAnimator?>()

    /**
     * Returns null when no handler is registered for the tag, rather than an empty list.
     */
    fun fetchSnippets(tag : String, list : List<UniversalRvData?>?, clickListener: Function1<UniversalRvData?, Unit>? = null, appendJunk: Boolean = true) : List<UniversalRvData?>? {
        return handlers[tag]?.buildTabSnippets(
            list,
            updateItems = false,
            clickAction = clickListener,
            data = null,
            layoutConfigData = null,
            appendJunk = appendJunk,
            replaceSnippetIds = null
        )
    }

    fun getClickActionHandler(tag: String): BaseCommonsClickActionHandler? = handlers.get(tag)?.clickActionHandler

    /**
     * Unlike the other lookups, throws when the tag has no handler or the handler gives no source
     * name.
     */
    fun getTagString(tag: String) = handlers.get(tag)?.getSourceName() ?: throw Exception("Tag not initialized")
}
