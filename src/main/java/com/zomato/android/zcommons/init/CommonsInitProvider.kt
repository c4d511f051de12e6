package com.zomato.android.zcommons.init

import androidx.fragment.app.FragmentActivity
import com.zomato.android.zcommons.clickAction.BaseCommonsClickActionHandler
import com.zomato.android.zcommons.utils.ui.BaseCommonsSnippetInteraction
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.utils.autoscroll.AutoScrollCallback
import java.util.HashMap

/**
 * A host module's set-up of the commons module: the snippet interaction of its screens, the tab
 * items it builds, its source name and the handler of its click actions.
 */
interface CommonsInitProvider {

    /**
     * The snippet interaction for the host's commons screens; null falls back to the base one.
     */
    fun getSnippetInteraction(
        activity: FragmentActivity,
        interactionSource: String,
        data: String?,
        autoScrollCallback: AutoScrollCallback?
    ): BaseCommonsSnippetInteraction?

    /**
     * Builds the items of a tab; null when the host builds none.
     */
    fun getTabItems(
        items: MutableList<Any>?,
        enabled: Boolean,
        callback: Function1<Boolean, Unit>?,
        tabSnippet: BaseTabSnippet?,
        extraItems: MutableList<Any>?,
        extraEnabled: Boolean,
        indexMap: HashMap<Int, ArrayList<Int>>?
    ): MutableList<Any>?

    /**
     * The source tag identifying this host.
     */
    fun getSource(): String

    fun getClickActionHandler(): BaseCommonsClickActionHandler?
}
