/*
 * Base bottom sheet dialog fragment that logs a crash-monitoring breadcrumb at each lifecycle
 * callback and reports a screen view to analytics on resume. Setup callbacks log after calling
 * super, and teardown callbacks log before it, so each breadcrumb marks a point where the fragment
 * is still usable. onPause and onDestroy are final so subclasses cannot skip their breadcrumbs.
 */
package com.calvizo.base.core.bottomsheet

import android.content.Context
import android.os.Bundle
import android.view.View
import com.calvizo.analytics.core.CalvizoAnalytics
import com.calvizo.base.core.analytics.ScreenInfo
import com.calvizo.monitoring.MonitoringRegistry
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetFragment : BottomSheetDialogFragment(), ScreenInfo {
    /**
     * Tags the event with type "BOTTOM_SHEET" and the runtime subclass name; anonymous and local
     * classes have no canonical name, so their simple name is used.
     */
    fun dropBreadCrumb(event: String) {
        val monitoringCrashProvider = MonitoringRegistry.crashProvider.getCrashMonitoring()
        monitoringCrashProvider.logEvent(
            type = "BOTTOM_SHEET",
            event = event,
            subTitle = javaClass.canonicalName ?: javaClass.simpleName
        )
    }

    /**
     * Uses the concrete subclass's simple name, so every sheet reports itself without overriding
     * this.
     */
    final override val screenName: String
        get() = javaClass.simpleName

    final override val screenUrl: String?
        get() = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        dropBreadCrumb("ATTACHED")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dropBreadCrumb("CREATED")
    }

    final override fun onDestroy() {
        dropBreadCrumb("DESTROYED")
        super.onDestroy()
    }

    override fun onDestroyView() {
        dropBreadCrumb("ON_DESTROY_VIEW")
        super.onDestroyView()
    }

    override fun onDetach() {
        dropBreadCrumb("DETACHED")
        super.onDetach()
    }

    final override fun onPause() {
        dropBreadCrumb("PAUSED")
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        dropBreadCrumb("RESUMED")
        // Runs after super.onResume, so analytics sees the sheet only once it is resumed.
        CalvizoAnalytics.firebase.logScreenView(this)
    }

    override fun onStart() {
        super.onStart()
        dropBreadCrumb("STARTED")
    }

    override fun onStop() {
        dropBreadCrumb("STOPPED")
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dropBreadCrumb("ON_VIEW_CREATED")
    }
}
