package com.zomato.android.zcommons.init

import androidx.fragment.app.FragmentActivity
import com.zomato.android.zcommons.clickAction.BaseCommonsClickActionHandler
import com.zomato.android.zcommons.utils.ui.BaseCommonsSnippetInteraction
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.utils.autoscroll.AutoScrollCallback

/**
 * Configuration that a service (for example a wallet) gives the commons library: the snippet
 * interaction of its screens, the filtering of tab snippets, its service type and a handler of
 * its click actions.
 */
interface CommonsConfigProvider {

    fun createSnippetInteraction(
        activity: FragmentActivity,
        interactionSource: String,
        optionalTag: String?,
        scrollCallback: AutoScrollCallback?,
    ): BaseCommonsSnippetInteraction

    /**
     * Filters the raw tab snippets; null when nothing is left to show.
     */
    fun filterTabSnippets(
        rawItems: List<*>?,
        isHorizontal: Boolean,
        filterFn: Function1<*, *>?,
        parentSnippet: BaseTabSnippet?,
        visibleTabs: List<*>?,
        hasScrolled: Boolean,
        metaData: HashMap<*, *>?,
    ): List<*>?

    /**
     * The service type the configuration stands for.
     */
    fun getServiceType(): String

    /**
     * A handler of the service's click actions.
     */
    fun createClickActionHandler(): BaseCommonsClickActionHandler
}
