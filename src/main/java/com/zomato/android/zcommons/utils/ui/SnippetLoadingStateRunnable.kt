package com.zomato.android.zcommons.utils.ui

import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.LoadingStatePayload
import kotlin.jvm.internal.Ref

/**
 * Shows or hides the loader of the snippet whose API call is running: the row at the position held
 * in [position] is notified with a [LoadingStatePayload], so its renderer updates the view in place
 * instead of rebinding it. A position of -1 (the tapped snippet was not found in the adapter) or a
 * missing adapter notifies nothing.
 */
class SnippetLoadingStateRunnable(
    private val position: Ref.IntRef,
    private val adapter: UniversalAdapter?,
    private val isLoading: Boolean
) : Runnable {

    override fun run() {
        val index = position.element
        if (index < 0) return
        adapter?.notifyItemChanged(index, LoadingStatePayload(shouldShowLoader = isLoading))
    }
}
