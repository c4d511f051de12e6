package com.calvizo.base.core.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.calvizo.analytics.core.CalvizoAnalytics
import com.calvizo.base.core.analytics.ScreenInfo
import com.calvizo.base.core.extensions.BackStackChangeListener
import com.calvizo.monitoring.MonitoringRegistry

abstract class BaseFragment : Fragment(), ScreenInfo {

    open fun dropBreadCrumb(event: String) {
        val monitoring = MonitoringRegistry.crashProvider.getCrashMonitoring()
        // Falls back to the simple name for anonymous or local classes, whose canonical name is
        // null.
        monitoring.logEvent("FRAGMENT", event, javaClass.canonicalName ?: javaClass.simpleName)
    }

    /**
     * True while the fragment is added and its view exists (from onCreateView to onDestroyView),
     * so its views and binding may be read.
     */
    fun isInCreatedState(): Boolean = isAdded && !isDetached && view != null

    /** Property form of [isInCreatedState]. */
    val isInCreatedState: Boolean
        @JvmName("isInCreatedStateValue") get() = isInCreatedState()

    /** True while the fragment is resumed with its view created, so its views may be updated. */
    fun isInResumedState(): Boolean =
        view != null && lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)

    /** True while the fragment is at least started with its view created. */
    fun isInStartedState(): Boolean =
        view != null && lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)

    /** Property form of [isInResumedState]. */
    val isInResumedState: Boolean
        @JvmName("isInResumedStateValue") get() = isInResumedState()

    override val screenName: String
        get() = javaClass.simpleName

    override val screenUrl: String?
        get() = null

    open fun logScreenView() {
        CalvizoAnalytics.getFirebaseAnalytics().logScreenView(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        dropBreadCrumb("ATTACHED")
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Registered in onCreate, so a fresh listener is added each time this fragment instance is
        // created.
        childFragmentManager.addOnBackStackChangedListener(BackStackChangeListener(childFragmentManager, 0))
        dropBreadCrumb("CREATED")
    }

    /**
     * Teardown callbacks log before calling super so the crumb precedes any failure in super.
     */
    override fun onDestroy() {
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

    override fun onLowMemory() {
        super.onLowMemory()
        dropBreadCrumb("ON_LOW_MEMORY")
    }

    override fun onPause() {
        dropBreadCrumb("PAUSED")
        super.onPause()
    }

    /**
     * The screen view is logged on every resume, including returns from the back stack.
     */
    override fun onResume() {
        super.onResume()
        dropBreadCrumb("RESUMED")
        logScreenView()
    }

    override fun onStart() {
        super.onStart()
        dropBreadCrumb("STARTED")
    }

    override fun onStop() {
        dropBreadCrumb("STOPPED")
        super.onStop()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        dropBreadCrumb("ON_VIEW_CREATED")
    }
}
