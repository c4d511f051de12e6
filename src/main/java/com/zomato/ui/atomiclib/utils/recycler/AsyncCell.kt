package com.zomato.ui.atomiclib.utils.recycler

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import com.zomato.ui.init.UiInitHolder
import com.zomato.ui.snippet.core.R

// use this view for heavy items which can be inflated asynchronously
// to use it:
// - extend this class
// - provide the layout id using abstract layoutId property
// - once the inflation is complete, onViewInflated method will be called which can be overridden to work on the inflated view
abstract class AsyncCell @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, 0) {

    private var inflated: Boolean = false

    /** Binds waiting for the content to be inflated; run once it is. */
    val pendingCallbacks: MutableList<(AsyncCell) -> Unit> = mutableListOf()

    /** Whether the content has been inflated, so the cell can be bound now. */
    fun getInflated(): Boolean = inflated

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    abstract val layoutId: Int

    open fun inflate2(onInflated: () -> Unit) {
        val bridge = UiInitHolder.provider
        // Only when the host turns the feature on does inflation go async; any null in the chain
        // falls through to synchronous inflation.
        if (bridge?.delegate?.isFeatureEnabled() == true) {
            // The placeholder takes the ghost_view id so onInflateComplete can find and remove it
            // once the real layout arrives.
            getShimmerView()?.let {
                it.id = R.id.ghost_view
                addView(it)
            }
            val asyncLayoutInflater = AsyncLayoutInflater(context)
            val callback = AsyncLayoutInflater.OnInflateFinishedListener { view, _, _ ->
                onInflateComplete(view, onInflated)
            }
            // The inflater's background thread inflates the layout and calls back on the main thread.
            asyncLayoutInflater.inflate(layoutId, this, callback)
        } else {
            val inflator = LayoutInflater.from(context)
            // attachToRoot is false because onInflateComplete adds the view itself, the same path
            // the async branch takes.
            val view = inflator.inflate(layoutId, this, false)
            onInflateComplete(view, onInflated)
        }
    }

    open fun onViewInflated(view: View) {
    }

    open fun getShimmerView(): View? {
        return null
    }

    private fun onInflateComplete(view: View, onInflated: () -> Unit) {
        // No-op when no placeholder was added, as on the synchronous path or when getShimmerView
        // returns null.
        findViewById<View>(R.id.ghost_view)?.let { removeView(it) }
        addView(view)
        inflated = true
        onViewInflated(view)
        onInflated()

        // Callbacks run only after onViewInflated and onInflated, and are cleared afterwards so
        // each runs once.
        val pending = pendingCallbacks
        pending.forEach { it(this) }
        pending.clear()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
