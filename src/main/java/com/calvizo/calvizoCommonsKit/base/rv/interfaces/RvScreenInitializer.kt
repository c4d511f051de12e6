package com.calvizo.calvizoCommonsKit.base.rv.interfaces

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ScrollByOffsetActionData
import com.calvizo.calvizoCommonsKit.base.rv.ScreenLifecycleCallbacks
import com.calvizo.calvizoCommonsKit.ui.customviews.adapter.CalvizoUniversalAdapter
import com.calvizo.calvizoCommonsKit.utils.apprefresh.models.AppRefreshPayload
import com.zomato.ui.lib.data.interfaces.AdapterListUpdateProcessor

/**
 * A list screen set up around one RecyclerView: on top of the page callbacks it owns the
 * adapter, takes scroll requests and adapter updates, and is told when the page resumes, becomes
 * visible, or the app refreshes.
 */
interface RvScreenInitializer : PageActions {
    /**
     * While loading, work that needs the page set up waits; false lets it run.
     */
    fun setLoading(loading: Boolean)

    fun getAdapter(): CalvizoUniversalAdapter

    /**
     * The page came back to the foreground; view model observers are attached here.
     */
    fun onPageResume()

    /**
     * The page became visible; the list is set up here.
     */
    fun onPageVisible()

    fun scrollToPosition(position: Int)

    fun scrollByOffset(data: ScrollByOffsetActionData)

    fun setAdapterUpdater(adapterListUpdateProcessor: AdapterListUpdateProcessor)

    /**
     * The callbacks to register on the screen's lifecycle owner.
     */
    fun getScreenState(): ScreenLifecycleCallbacks

    /**
     * An app-wide refresh (address change and the like) reached this page.
     */
    fun onAppRefresh(appRefreshPayload: AppRefreshPayload)
}
