/*
 * Base fragment that reports its attach, resume, pause and detach as UI events under its class
 * name. It looks up dependencies by asking its parent fragment, or its context when it has no
 * parent, acting as a ComponentLocator. Because get delegates to findComponent, nested
 * BaseFragments pass lookups upward until a non-fragment locator answers. On attach it logs an
 * error when a back-press handling fragment sits under a parent that is not a BackPressPropagator.
 * Keyboard listening goes through a hosting BaseCommonsActivity and is cleared when the view is
 * destroyed.
 */
package com.zomato.android.zcommons.baseClasses

import android.content.Context
import androidx.fragment.app.Fragment
import com.zomato.android.zcommons.baseinterface.ActionListener
import com.zomato.android.zcommons.baseinterface.BaseCommonsActivity
import com.zomato.android.zcommons.baseinterface.NavigationBarConfig
import com.zomato.android.zcommons.baseinterface.NavigationBarConfigurable
import com.zomato.android.zcommons.init.CommonsEventSender
import com.zomato.chatsdk.chatcorekit.utils.ChatSdkState
import com.zomato.chatsdk.init.ChatSdkManager
import com.zomato.performance.monitoring.cpu.CpuStatsAggregator
import com.zomato.performance.monitoring.memory.MemoryStatsAggregator

abstract class BaseFragment : Fragment(), ComponentLocator {

    /**
     * Lazy, so the runtime subclass name, not BaseFragment, is computed once and reused for every
     * tracked event.
     */
    val screenName: String by lazy {
        javaClass.simpleName
    }

    private val memoryStatsAggregator: MemoryStatsAggregator by lazy { MemoryStatsAggregator() }
    private val cpuStatsAggregator: CpuStatsAggregator by lazy { CpuStatsAggregator() }

    init {
        System.currentTimeMillis().toString()
    }

    /**
     * A null listener removes the activity's global layout listener instead of registering one;
     * outside a BaseCommonsActivity the call does nothing.
     */
    fun setKeyboardListener(listener: ActionListener?) {
        (activity as? BaseCommonsActivity)?.apply {
            if (listener == null) {
                removeGlobalLayoutListener(null)
                return@apply
            }
            setKeyboardListener(listener, null)
        }
    }

    fun <T> findComponent(clazz: Class<T>): T? {
        // The parent fragment takes priority and a top-level fragment falls back to its host
        // context; the result is null if that locator is not a ComponentLocator.
        val locator = parentFragment ?: context
        return (locator as? ComponentLocator)?.get(clazz)
    }

    final override fun <T> get(clazz: Class<T>): T? = findComponent(clazz)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (this is BackPressHandler) {
            val simpleName = this::class.java.simpleName
            val parentName = (parentFragment ?: context)::class.java.simpleName
            // This only checks the parent: the error is logged, but attachment goes on.
            if ((parentFragment ?: context) as? BackPressPropagator == null) {
                CommonsEventSender.communicator.logError(Throwable("Parent $parentName of $simpleName should be a BackPressPropagator"))
            }
        }
        CommonsEventSender.communicator.trackUiEvent(
            screenName,
            UI_TYPE.FRAGMENT,
            UI_EVENT_TYPE.ATTACHED
        )
    }

    override fun onDestroyView() {
        // Releases the keyboard listener registered through the activity before the view is torn
        // down.
        setKeyboardListener(null)
        super.onDestroyView()
    }

    /**
     * Resets both aggregators and cancels their jobs, if any, before the DETACHED event is sent.
     */
    override fun onDetach() {
        memoryStatsAggregator.reset()
        cpuStatsAggregator.reset()
        memoryStatsAggregator.job?.cancel(null)
        cpuStatsAggregator.pollingJob?.cancel(null)
        super.onDetach()
        CommonsEventSender.communicator.trackUiEvent(
            screenName,
            UI_TYPE.FRAGMENT,
            UI_EVENT_TYPE.DETACHED
        )
    }

    override fun onPause() {
        super.onPause()
        CommonsEventSender.communicator.trackUiEvent(
            screenName,
            UI_TYPE.FRAGMENT,
            UI_EVENT_TYPE.PAUSED
        )
    }

    override fun onResume() {
        super.onResume()
        CommonsEventSender.communicator.trackUiEvent(
            screenName,
            UI_TYPE.FRAGMENT,
            UI_EVENT_TYPE.RESUMED
        )
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            val screenId = screenName
            ChatSdkState.sdkInit
            ChatSdkManager.supportUtils
            val config: NavigationBarConfig =
                NavigationBarConfig.DEFAULT
            // When the fragment becomes visible, it applies the default navigation bar config
            // through whichever ancestor provides NavigationBarConfigurable; nothing happens if
            // none does.
            findComponent(NavigationBarConfigurable::class.java)?.configureNavigationBar(config)
        }
    }


}
