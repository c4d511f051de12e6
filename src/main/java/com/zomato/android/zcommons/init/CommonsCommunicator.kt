package com.zomato.android.zcommons.init

import androidx.fragment.app.FragmentActivity
import com.zomato.android.zcommons.clickAction.BaseCommonsClickActionHandler
import com.zomato.android.zcommons.utils.ui.BaseCommonsSnippetInteraction
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.utils.autoscroll.AutoScrollCallback

/**
 * What a host module registers with the commons module under its tag (see [TagRegistry]): the
 * snippet interaction for its screens, the tab snippets it builds, the source name its network
 * and Gson set-up are keyed by, and the handler of its click actions.
 */
interface CommonsCommunicator {

    /**
     * The snippet interaction for a commons screen of this host; null lets the screen fall back
     * to the base interaction.
     */
    fun createSnippetInteraction(
        activity: FragmentActivity,
        interactionSource: String,
        trackingId: String?,
        callback: AutoScrollCallback?
    ): BaseCommonsSnippetInteraction?

    /**
     * Builds the snippets of a tab from the raw items; null when the host builds none.
     */
    fun buildTabSnippets(
        items: List<*>?,
        isEnabled: Boolean,
        onTabClick: Function1<Int, Unit>?,
        tabSnippet: BaseTabSnippet?,
        tabIds: List<*>?,
        isRefresh: Boolean,
        extras: HashMap<String, Any>?
    ): List<*>?

    /**
     * The name this host's network kit and Gson instances are registered under.
     */
    fun getSourceName(): String

    fun getClickActionHandler(): BaseCommonsClickActionHandler?
}
