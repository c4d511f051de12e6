/*
 * Records delayed impressions for RecyclerView items whose data carries a tracking config. attach
 * creates a main-thread scope and installs a scroll listener. Each scroll finds the visible
 * position range and passes it to trackVisibleItems, which launches a coroutine for every
 * sufficiently visible item. That coroutine waits out the item's minimum time, rechecks the view's
 * visibility and only then reports the impression. The item's isTrackingScheduled flag blocks
 * duplicate scheduling, and any failure goes to reportError, which disables the helper and cancels
 * the scope.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.adapter.helper

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.calvizo.analytics.core.CalvizoAnalytics
import com.calvizo.analytics.core.jumbo.tables.error.helper.ErrorEventFactory
import com.calvizo.base.core.extensions.getLastVisibleItemPosition
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.AnalyticsHelper
import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.zomato.ui.atomiclib.uitracking.TrackingSource
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.lang.ref.WeakReference
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * getItemAt maps an adapter position to its data. enabled is read only by attach, so turning it
 * off does not stop a scope that is already running.
 */
class DelayedTrackingHelper(
    var enabled: Boolean = true,
    val getItemAt: (index: Int) -> UniversalRvData
) {

    /**
     * Null while detached. Both the listener and the pending coroutines check whether it is still
     * active.
     */
    var scope: CoroutineScope? = null

    /**
     * Lazy so that detach can skip removal when no listener was ever created. The single instance
     * makes the remove-then-add in attach keep repeated attaches from registering it twice.
     */
    private val scrollListener = lazy {
        ScrollTrackingListener(this)
    }

    private val exceptionHandler = lazy {
        ExceptionHandler(this)
    }

    /**
     * Starts watching [recyclerView]: a fresh scope on the main thread (the previous one is
     * cancelled first; its failures go to reportError) and the scroll listener that schedules
     * the impressions. Nothing is watched while the helper is disabled.
     */
    fun attach(recyclerView: RecyclerView) {
        scope?.cancel()
        scope = null
        if (!enabled) return
        scope = CoroutineScope(Dispatchers.Main + exceptionHandler.value)
        recyclerView.removeOnScrollListener(scrollListener.value)
        recyclerView.addOnScrollListener(scrollListener.value)
    }

    /**
     * Stops watching [recyclerView]: impressions still waiting out their delay are dropped with
     * the scope.
     */
    fun detach(recyclerView: RecyclerView) {
        scope?.cancel()
        scope = null
        if (scrollListener.isInitialized()) {
            recyclerView.removeOnScrollListener(scrollListener.value)
        }
    }

    /**
     * Walks the inclusive range. Items that are not TrackingSource, have no config or have no
     * bound view holder are skipped. With a 50% minimum, a view that is 40% visible is not
     * scheduled, but the next scroll event evaluates it again.
     */
    fun trackVisibleItems(recyclerView: RecyclerView, firstVisible: Int, lastVisible: Int) {
        for (i in firstVisible..lastVisible) {
            getItemAt.invoke(i)?.let { rvItem ->
                val item = (rvItem as? TrackingSource)?.takeIf { it.eventTrackingConfig != null }
                    ?: return@let

                val itemView = recyclerView.findViewHolderForAdapterPosition(i)?.itemView
                    ?: return@let

                val visibilityPercentage = calculateVisiblePercentage(itemView)

                val isValid =
                    visibilityPercentage >= (item.eventTrackingConfig?.minImpressionVisiblePercentage ?: 0)

                // The flag is set before launching, so further scroll events cannot queue a second
                // coroutine. It stays true after a successful impression, so that item object is
                // not scheduled again.
                if (!item.isTrackingScheduled && isValid) {
                    item.isTrackingScheduled = true

                    // Held weakly so that a waiting coroutine does not keep a recycled or detached
                    // view alive.
                    val itemViewRef = WeakReference(itemView)

                    scope?.launch {
                        // With no minimum time there is no wait, but visibility is still
                        // rechecked.
                        item.eventTrackingConfig?.minImpressionTimeInMillis?.let {
                            delay(it.toLong())
                        }

                        // After the delay the view must still be visible enough for the impression to count
                        if (scope?.isActive == true && item.isTrackingScheduled) {
                            val itemViewEnd = itemViewRef.get()

                            // Clearing the flag lets a later scroll schedule the item again.
                            if (itemViewEnd == null) item.isTrackingScheduled = false else {
                                val visibilityPercentageEnd = calculateVisiblePercentage(itemViewEnd)

                                if (visibilityPercentageEnd >= (item.eventTrackingConfig?.minImpressionVisiblePercentage ?: 0)) {

                                    AnalyticsHelper.trackDelayedImpression(item)
                                } else {
                                    item.isTrackingScheduled = false
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Disabling prevents a later attach from creating a new scope. Cancelling drops pending
     * impressions and makes the listener return early. The session id is whatever the LiveData
     * currently holds, which may be null.
     */
    fun reportError(throwable: Throwable) {
        enabled = false
        scope?.cancel()

        val sessionId = CommonsKitConfig.callback.quickDeliverySDKCallback.getSessionIdLiveData().value
        CalvizoAnalytics.jumbo.logEvent(ErrorEventFactory(throwable, sessionId))
    }

    /**
     * Installed in the scope's context, so uncaught exceptions from launched coroutines reach
     * reportError.
     */
    private class ExceptionHandler(
        private val helper: DelayedTrackingHelper
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            helper.reportError(exception)
        }
    }

    private class ScrollTrackingListener(
        private val helper: DelayedTrackingHelper
    ) : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            // Inactive after detach, reportError or when attach returned early because the helper
            // was disabled.
            if (helper.scope?.isActive != true) {
                return
            }

            try {
                val firstVisible: Int
                val lastVisible: Int

                val layoutManager = recyclerView.layoutManager

                if (layoutManager is LinearLayoutManager) {
                    firstVisible = layoutManager.findFirstVisibleItemPosition()
                } else if (layoutManager is StaggeredGridLayoutManager) {
                    val positions = IntArray(layoutManager.spanCount)
                    layoutManager.findFirstVisibleItemPositions(positions)

                    // The smallest first position across all spans is used. With no spans,
                    // Int.MAX_VALUE makes the tracking range empty.
                    firstVisible = positions.minOrNull() ?: Int.MAX_VALUE
                } else {
                    // Other layout managers are not supported, so the check below returns early.
                    firstVisible = RecyclerView.NO_POSITION
                }

                lastVisible = recyclerView.layoutManager.getLastVisibleItemPosition()

                if (firstVisible == RecyclerView.NO_POSITION ||
                    lastVisible == RecyclerView.NO_POSITION
                ) {
                    return
                }

                helper.trackVisibleItems(recyclerView, firstVisible, lastVisible)
            } catch (throwable: Throwable) {
                helper.reportError(throwable)
            }
        }
    }

    companion object {

        /**
         * A 200×100 view whose visible rect is 200×50 gives 10000 × 100 / 20000 = 50.
         */
        private fun calculateVisiblePercentage(view: View): Int {
            if (!view.isAttachedToWindow) return 0

            val r = Rect()
            // An empty rect turns into null and returns 0, the same result as when
            // getGlobalVisibleRect reports false.
            val isVisible = view.getGlobalVisibleRect(r).takeIf {
                r.isEmpty.not()
            } ?: return 0
            if (!isVisible) return 0

            val totalViewArea = view.height * view.width
            // Guards the division for views that have not been laid out.
            if (totalViewArea == 0) return 0

            val visibleViewArea = r.height() * r.width()

            return (visibleViewArea * 100f / totalViewArea).roundToInt()
        }
    }
}
