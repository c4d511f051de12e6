package com.zomato.ui.lib.utils.autoscroll

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.organisms.snippets.textfield.type3.TaskRunnable
import com.zomato.ui.lib.utils.rv.data.BaseHorizontalSnapRvData

/**
 * Scrolls a horizontal list by itself, one item every [AutoScrollConfig.autoScrollDuration]
 * milliseconds of [snapData] (3 seconds when not given), while the list's data enables it. Each
 * step is a [TaskRunnable] of type 8, which moves [position] on by one. A touch restarts the wait,
 * and the timer stops while the lifecycle owner is paused.
 */
class AutoScrollManager(
    val recyclerView: RecyclerView,
    val adapter: UniversalAdapter,
    var lifecycleOwner: LifecycleOwner?
) : DefaultLifecycleObserver {

    companion object {
        private const val DEFAULT_AUTO_SCROLL_DURATION_MS = 3000L
        private const val TASK_TYPE_AUTO_SCROLL = 8
    }

    /** The data of the list being scrolled; its auto-scroll options decide whether and how fast. */
    var snapData: BaseHorizontalSnapRvData? = null

    /** The adapter position the list is scrolled to; each step adds one. */
    var position: Int = 0

    private val handler = Handler(Looper.getMainLooper())
    private var running = false

    private val step = object : Runnable {
        override fun run() {
            if (!running) return
            TaskRunnable(this@AutoScrollManager, TASK_TYPE_AUTO_SCROLL).run()
            handler.postDelayed(this, interval())
        }
    }

    private fun interval(): Long =
        snapData?.autoScrollDuration?.takeIf { it > 0 }?.toLong() ?: DEFAULT_AUTO_SCROLL_DURATION_MS

    /** Starts scrolling, when the data enables it and there is more than one item to show. */
    fun startTimer() {
        stopTimer()
        if (snapData?.autoScrollEnabled != true || adapter.itemCount <= 1) return
        running = true
        handler.postDelayed(step, interval())
    }

    /** Stops scrolling; the list stays where it is. */
    fun stopTimer() {
        running = false
        handler.removeCallbacks(step)
    }

    /** A touch on the list: the wait for the next step starts again. */
    fun handleTouch() {
        if (running) {
            handler.removeCallbacks(step)
            handler.postDelayed(step, interval())
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        startTimer()
    }

    override fun onPause(owner: LifecycleOwner) {
        stopTimer()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        stopTimer()
        owner.lifecycle.removeObserver(this)
    }
}
