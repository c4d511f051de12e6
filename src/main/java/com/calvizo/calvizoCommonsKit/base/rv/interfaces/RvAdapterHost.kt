package com.calvizo.calvizoCommonsKit.base.rv.interfaces

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ScrollByOffsetActionData
import com.calvizo.calvizoCommonsKit.ui.customviews.adapter.CalvizoUniversalAdapter
import com.zomato.ui.lib.data.interfaces.AdapterUpdater

/**
 * Host of a list screen: owns the adapter and takes scroll requests, adapter updaters and the
 * loading state on top of the page callbacks.
 */
interface RvAdapterHost : PageActions {
    val adapter: CalvizoUniversalAdapter
    fun scrollToPosition(position: Int)
    fun scrollByOffset(data: ScrollByOffsetActionData)
    /**
     * The updater decides how the adapter contents change, for example replacing all items or
     * appending a page.
     */
    fun setAdapterUpdater(adapterUpdater: AdapterUpdater)
    fun setLoading(isLoading: Boolean)

    /**
     * Attaches the adapter, layout manager and spacing to the list; called once the view exists.
     */
    fun setup()
}
