package com.zomato.ui.lib.utils.rv.pulltorefresh

import android.view.View
import android.view.animation.DecelerateInterpolator

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

import java.lang.ref.WeakReference

/**
 * Reusable Pull To Refresh for any recyclerview
 */
class PullToRefreshHelper(val interaction: PullToRefreshInteraction) {
    /**
     * Held weakly so the helper does not keep a destroyed activity alive.
     */
    var activityRef: WeakReference<FragmentActivity>? = null
    var data: UniversalRvData? = null
    var handler: DragAndPullHandler? = null

    /**
     * Skips the refresh trigger, but still animates back and resets the offset, if the activity,
     * the UniversalAdapter or data is gone.
     */
    fun animateBack(maxHeight: Float, pullOffset: Float, rv: View) {
        val activity = activityRef?.get()
        val recyclerView: RecyclerView? = rv as? RecyclerView
        val adapter = recyclerView?.adapter
        val universalAdapter = adapter as? UniversalAdapter
        val data = data
        rv.animate().translationY(0f)?.apply {
            interpolator = DecelerateInterpolator()
            duration = 300

            start()
        }

        // Exact equality relies on the drag offset being clamped to maxPull, which must equal the
        // threshold for a refresh to fire.
        if (pullOffset == maxHeight && activity != null && universalAdapter != null && data != null)
            interaction.onRefreshTriggered(activity, data, universalAdapter)

        // Resetting keeps the next gesture from starting at the old offset.
        handler?.pullOffset = 0f
    }
}
