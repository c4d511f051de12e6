/*
 * Extends the generic adapter with timing, tracking and pool sharing. Holder creation and binding
 * run inside the rendering monitor's createViewHolder and bindViewHolder blocks. Attaching to a
 * RecyclerView stores it and hands it to a lazily built delayed-tracking helper, and detaching
 * undoes both in reverse order. Binding passes the list's inner width to holders that accept an
 * integer value. If the list has no width yet, binding also requests a rebind. Creation gives
 * HorizontalContainerSnippet renderers one pool shared by all of them, and other pool receivers
 * the sharedViewPool field.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.adapter

import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.base.RecycledPoolReceiver
import com.calvizo.calvizoCommonsKit.ui.customviews.adapter.helper.DelayedTrackingHelper
import com.calvizo.calvizoCommonsKit.ui.snippets.base.interfaces.IntegerValueAccessor
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.horizontal.HorizontalContainerSnippet
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.calvizoCommonsKit.utils.hostapp.HostAppUtils
import com.calvizo.monitoring.MonitoringRegistry
import com.calvizo.monitoring.rendering.viewmetric.recyclerview.base.BaseRecyclerViewMetricMonitoring
import com.calvizo.monitoring.rendering.viewmetric.recyclerview.interfaces.AdapterTimingCallbacks
import com.calvizo.preferences.PreferencesManager
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.uitracking.TrackingSource
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer

/**
 * identifyItemByDataPosition only decides whether the delayed-tracking helper is enabled.
 */
open class CalvizoUniversalAdapter(
    rendererTypes: MutableList<in BaseRenderer<UniversalRvData, RecyclerView.ViewHolder>>,
    identifyItemByDataPosition: Boolean = true,
) : UniversalAdapter(rendererTypes), AdapterTimingCallbacks {

    val metricMonitoring: BaseRecyclerViewMetricMonitoring =
        MonitoringRegistry.monitoringProvider.renderingMonitoringProvider.recyclerViewMonitoring

    init {
        // Set in init, so item tracking is on for every instance before anything is bound.
        enableItemTracking = true
    }

    companion object {
        fun attachTrackingOwner(recyclerView: RecyclerView, owner: LifecycleOwner) {
            CommonUtils.pauseVisibleViewHolders(recyclerView, owner)
        }

        fun detachTrackingOwner(recyclerView: RecyclerView, owner: LifecycleOwner) {
            CommonUtils.resumeVisibleViewHolders(recyclerView, owner)
        }

        /**
         * Binds the list's view holders to [owner]'s lifecycle: the holders on screen pause when
         * it pauses and resume when it resumes, until it is destroyed.
         */
        fun attachLifecycleOwner(recyclerView: RecyclerView, owner: LifecycleOwner) {
            owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onPause(owner: LifecycleOwner) {
                    CommonUtils.pauseVisibleViewHolders(recyclerView, owner)
                }

                override fun onResume(owner: LifecycleOwner) {
                    CommonUtils.resumeVisibleViewHolders(recyclerView, owner)
                }
            })
        }
    }

    /**
     * Non-null only between attach and detach. bindHolderInternal reads its width.
     */
    var attachedRecyclerView: RecyclerView? = null

    /**
     * The screen holding [recyclerView] paused: the view holders on screen are paused with it.
     */
    fun onHostPause(recyclerView: RecyclerView, owner: LifecycleOwner) {
        CommonUtils.pauseVisibleViewHolders(recyclerView, owner)
    }

    /**
     * The screen holding [recyclerView] resumed: the view holders on screen resume with it.
     */
    fun onHostResume(recyclerView: RecyclerView, owner: LifecycleOwner) {
        CommonUtils.resumeVisibleViewHolders(recyclerView, owner)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The renderer lookup and pool assignment in createHolderInternal run inside the monitored
        // block, so they count toward creation time.
        return createViewHolder { createHolderInternal(viewType, parent) }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        bindViewHolder(holder) { bindHolderInternal(holder, position, payloads) }
    }

    /**
     * Final, so subclasses cannot route creation or binding around metricMonitoring.
     */
    final override fun createViewHolder(
        block: () -> RecyclerView.ViewHolder
    ): RecyclerView.ViewHolder {
        return metricMonitoring.createViewHolder(block)
    }

    final override fun bindViewHolder(
        holder: RecyclerView.ViewHolder,
        block: () -> Unit
    ) {
        metricMonitoring.bindViewHolder(holder, block)
    }

    final override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        attachedRecyclerView = recyclerView
        // Reading value builds the helper on first attach. Its enabled flag comes from the
        // constructor argument.
        delayedTrackingLazy.value.attach(recyclerView)
    }

    final override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Detach reverses the attach order: the helper is detached first, then the field is
        // cleared, and super runs last.
        delayedTrackingLazy.value.detach(recyclerView)
        attachedRecyclerView = null
        super.onDetachedFromRecyclerView(recyclerView)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        delayedTrackingLazy.value.apply {
            // bindingAdapterPosition is NO_POSITION (-1) once the item has left the adapter: there
            // is no item to look up then.
            val position = holder.bindingAdapterPosition
            if (enabled && position != RecyclerView.NO_POSITION) {
                // Items that are not a TrackingSource are skipped. For the rest, the scheduled
                // flag is cleared as the view leaves the window.
                val item = getItemAt.invoke(position)
                val trackingSource = item as? TrackingSource
                trackingSource?.isTrackingScheduled = false
            }
        }
        super.onViewDetachedFromWindow(holder)
    }

    /**
     * One pool per adapter, created on first use and given to every HorizontalContainerSnippet
     * renderer, so their inner lists can reuse each other's holders.
     */
    val sharedPoolLazy = lazy {
        RecyclerView.RecycledViewPool()
    }

    /**
     * Handed as-is to RecycledPoolReceiver renderers. It stays null unless a caller sets it.
     */
    var sharedViewPool: RecyclerView.RecycledViewPool? = null

    val delayedTrackingLazy: Lazy<DelayedTrackingHelper> = lazy {
        DelayedTrackingHelper(
            enabled = identifyItemByDataPosition,
            getItemAt = ::getItemAt,
        )
    }

    private fun bindHolderInternal(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // Writes the measured width minus start and end padding, for example 1080 - 16 - 16 =
        // 1048. The value is null when no list is attached.
        if (holder is IntegerValueAccessor) {
            (holder as IntegerValueAccessor).position = (attachedRecyclerView?.let { it.measuredWidth - (attachedRecyclerView?.paddingStart ?: 0) - (attachedRecyclerView?.paddingEnd?: 0) })
        }
        // Only dev builds with the show_snippet_type preference set get the long-click listener.
        if (HostAppUtils.isDevFlavor() &&
            PreferencesManager.getAppStorePreferences(
                PreferencesManager.instance
            ).getBoolean("show_snippet_type", false))
        {
            holder.itemView.setOnLongClickListener(
                SnippetLongClickListener(this, position)
            )
        }

        // An attached list whose measured width is 0 or less has not been laid out yet. A rebind
        // of this position is posted so the width above is read again later. With no list
        // attached, nothing is posted.
        if ((if (attachedRecyclerView==null) 0 else attachedRecyclerView!!.measuredWidth) <= 0)
        {
            attachedRecyclerView?.post {
                notifyItemChanged(position)
            }
        }

        // The parent bind runs last, after the width and listener are in place.
        super.onBindViewHolder(holder, position, payloads)
    }

    private fun createHolderInternal(viewType: Int, parent: ViewGroup): RecyclerView.ViewHolder {
        // The renderer is fetched only to give it a pool. The holder itself still comes from the
        // parent's onCreateViewHolder.
        val snippet = getRendererFactory().getRenderer(viewType)

        if (snippet is HorizontalContainerSnippet) {
            snippet.recycledViewPool = sharedPoolLazy.value
        } else if (snippet is RecycledPoolReceiver){
            snippet.setRecycledViewPool2(sharedViewPool)
        }
        return super.onCreateViewHolder(parent, viewType)
    }

    final override fun sendTrackingData(data: TrackingSource?) {
        // Null data is dropped, and nothing is sent when no tracking provider is returned.
        if (data == null) {return}
        val tracker = AtomicLibInit.createTrackingProvider()
        tracker?.let {
            it.dispatchTrackingData(data)
        }
    }
}
