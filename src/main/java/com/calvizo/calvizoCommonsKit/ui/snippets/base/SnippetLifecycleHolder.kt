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

    override fun onPause(owner: LifecycleOwner)

    override fun onResume(owner: LifecycleOwner)

    fun resetState()

    /**
     * No-op defaults for owner create, destroy and holder recycle callbacks.
     */
    object LifecycleDefaults {
        fun onOwnerCreate(owner: LifecycleOwner) = Unit

        fun onOwnerDestroy(owner: LifecycleOwner) = Unit

        fun onHolderRecycled(holder: RecyclerView.ViewHolder) = Unit
    }
}
