package com.zomato.ui.lib.data.interfaces

import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * One change to a list page: it applies itself to the page's adapter (adds, removes, replaces or
 * diffs items). Pages post updaters and the screen holding the adapter runs them.
 */
interface DataUpdater {

    /** Applies this change to [adapter]. */
    fun updateAdapter(adapter: UniversalAdapter)
}

/** A list update as pages emit it through their update flows. */
typealias ListUpdater = DataUpdater

/** A list update as screens receive it to process against their adapter. */
typealias AdapterListUpdateProcessor = DataUpdater

/** A list update that diffs or replaces a UniversalAdapter's items. */
typealias UniversalAdapterUpdater = DataUpdater

/** A list update as list-page view models emit it. */
typealias UniversalListUpdate = DataUpdater

/** A list update posted as a LiveData event. */
typealias UniversalListUpdateEvent = DataUpdater
