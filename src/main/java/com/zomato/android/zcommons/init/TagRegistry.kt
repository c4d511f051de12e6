package com.zomato.android.zcommons.init

import com.zomato.android.zcommons.clickAction.BaseCommonsClickActionHandler
import com.google.gson.Gson
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.utils.AdapterFactoryTypes
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

object TagRegistry {

    /**
     * Keyed by tag; a missing tag and a null entry are treated the same by every lookup.
     */
    val configs = hashMapOf<String, CommonsCommunicator?>()

    /**
     * The same map as [configs], under the name the lookups use.
     */
    val handlers: HashMap<String, CommonsCommunicator?>
        get() = configs

    /**
     * Returns null when no handler is registered for the tag, rather than an empty list.
     */
    fun fetchSnippets(tag : String, list : List<*>?, clickListener: Function1<Int, Unit>? = null, appendJunk: Boolean = true) : List<UniversalRvData?>? {
        @Suppress("UNCHECKED_CAST")
        return handlers[tag]?.buildTabSnippets(
            list,
            isEnabled = false,
            onTabClick = clickListener,
            tabSnippet = null,
            tabIds = null,
            isRefresh = appendJunk,
            extras = null
        ) as List<UniversalRvData?>?
    }

    fun getClickActionHandler(tag: String?): BaseCommonsClickActionHandler? = tag?.let { handlers.get(it) }?.getClickActionHandler()

    /**
     * Unlike the other lookups, throws when the tag has no handler or the handler gives no source
     * name.
     */
    fun getTagString(tag: String): String = handlers.get(tag)?.getSourceName() ?: throw Exception("Tag not initialized")

    /**
     * The network kit tag of the host registered under the tag; throws like [getTagString].
     */
    fun getNetworkTag(tag: String): String = getTagString(tag)

    /**
     * The Gson instance of the host registered under the tag.
     */
    fun getGson(tag: String): Gson = BaseGsonParser.getGson(AdapterFactoryTypes.APP, getNetworkTag(tag))
}
