package com.zomato.ui.lib.organisms.snippets.crystal.videosnippet

import androidx.lifecycle.Lifecycle

import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisiblePayload
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisibleScrollListenerView
import com.zomato.ui.atomiclib.utils.rv.data.LifecycleStateListenerView
import com.zomato.ui.atomiclib.utils.rv.interfaces.RvItemMarker
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.lib.organisms.snippets.helper.HelperViewRenderer

/**
 * ViewHolder for the [CrystalVideoSnippetType1].
 */
internal class CrystalVideoViewHolder(private val view: CrystalVideoSnippetType1) :
    DataViewHolder<CrystalVideoSnippetDataType1>(view, view),
    RvItemMarker,
    HelperViewRenderer,
    CompletelyVisibleScrollListenerView, 
    LifecycleStateListenerView {

    /**
     * Called when the view holder's internal view is attached to the window.
     */
    override fun onAttachToWindow() {
        // Attach handling lives in the view, so the holder only forwards; without this the view
        // would not hear of attaches made through the holder.
        view.onAttachToWindow()
    }

    /**
     * Called when the view holder's internal view is detached from the window.
     */
    override fun onDetachFromWindow() {
        // Forwarded for the same reason as the attach call, so the view can react when it leaves
        // the window.
        view.onDetachFromWindow()
    }

    /**
     * Delegates to the default handling of [LifecycleStateListenerView].
     */
    override fun onLifecycleEventChanged(event: Lifecycle.Event) {
        // The interface is named explicitly because the class inherits more than one supertype;
        // the qualifier picks the default from LifecycleStateListenerView.
        super<LifecycleStateListenerView>.onLifecycleEventChanged(event)
    }

    /**
     * Delegates to the default handling of [LifecycleStateListenerView].
     */
    override fun onLifecycleStateChanged(state: Lifecycle.State) {
        super<LifecycleStateListenerView>.onLifecycleStateChanged(state)
    }
    
    /**
     * Satisfies [CompletelyVisibleScrollListenerView].
     */
    override fun onScrollVisibilityListener(payload: CompletelyVisiblePayload) {
        // Intentionally empty.
    }
}
