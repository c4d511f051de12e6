package com.zomato.ui.lib.data.interfaces

/**
 * A [DataUpdater] meant for the page's own adapter; sticky overlays mirror these updates onto the
 * rows they show.
 */
interface AdapterUpdater : DataUpdater

/** An [AdapterUpdater] under the name that list pages and their flows give it. */
typealias PaymentOptionCallbacks = AdapterUpdater
