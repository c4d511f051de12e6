/*
 * Base tab fragment that, once its stub inflates, lets subclasses build views, then creates a
 * listener and adds a LocationSnippet wired to it into the subclass container; the reference is
 * dropped when the view is destroyed.
 */
package com.zomato.android.zcommons.tabbed.location

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.MergedListeners
import com.zomato.android.locationkit.utils.FetcherInitializer
import com.zomato.android.zcommons.tabbed.home.base.TabFragment

abstract class BaseLocationFragment : TabFragment() {

    @JvmField
    var locationCallback: MergedListeners? = null

    abstract fun setupViews()

    abstract fun getContainer(): FrameLayout?

    final override fun onStubInflated(view: View, inflated: Bundle?) {
        // Runs first so getContainer can return views built here.
        setupViews()
        locationCallback = MergedListeners(this, 24)
        // Without a container the listener still exists but no snippet is added.
        if (getContainer() == null) {
            return
        }
        val locationSnippet = LocationSnippet(view.context, locationCallback = locationCallback)
        FetcherInitializer.FetcherInitializerCompanion.ensureInstance()
        getContainer()?.addView(locationSnippet)
    }

    final override fun onDestroyView() {
        // Cleared so the fragment keeps no listener after its view is gone.
        locationCallback = null
        super.onDestroyView()
    }
}
