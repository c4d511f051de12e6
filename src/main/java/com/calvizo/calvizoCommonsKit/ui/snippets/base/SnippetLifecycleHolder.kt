package com.calvizo.calvizoCommonsKit.ui.snippets.base

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ViewHolderCallback

/**
 * Contract for snippet views that bind data and also react to lifecycle and recycling events.
 */
interface SnippetLifecycleHolder<DATA : UniversalRvData> : DataBindable<DATA>, DefaultLifecycleObserver,
    ViewHolderCallback {
    fun releaseResources()

    /**
     * Pausing and resuming need no work by default; snippets that play media or run timers
     * override these.
     */
    override fun onPause(owner: LifecycleOwner) = Unit

    override fun onResume(owner: LifecycleOwner) = Unit

    fun resetState()

    /**
     * Recycling needs no work by default; holders that hold players or animations override this.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) = Unit

    /**
     * No-op defaults for owner create, destroy and holder recycle callbacks.
     */
    object LifecycleDefaults {
        fun onOwnerCreate(owner: LifecycleOwner) = Unit

        fun onOwnerDestroy(owner: LifecycleOwner) = Unit

        fun onHolderRecycled(holder: RecyclerView.ViewHolder) = Unit
    }
}
