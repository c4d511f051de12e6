/*
 * Holds process-wide aerobar state in one shared instance: the stack of AeroBarData entries, the
 * selected index into it, the registered host activities, and the choice between two bar layouts.
 * Activities register through addBar and unregister through removeBar. The first registration
 * resets the selection and schedules delayed tracking events. Readers go through
 * getAeroBarStackCopy, so they iterate a snapshot rather than the live stack. createView builds
 * the bar for an activity and relies on isAerobarType2 to pick its layout.
 */
package com.zomato.android.zcommons.aerobar

import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.library.zomato.jumbo2.Jumbo
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.init.CommonsEventSender
import com.zomato.android.zcommons.mqtt.MqttClientProvider
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity
import com.zomato.android.zcommons.tabbed.home.base.ZToolBarActivityWithAeroBar
import com.zomato.android.zcommons.utils.JsonAndActionUtils
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.mqtt.MqttConnectionListener
import com.zomato.ui.atomiclib.utils.setupBlurView
import eightbitlab.com.blurview.BlurView
import java.util.ArrayList
import java.util.Stack
import kotlin.random.Random

/**
 * The constructor is private, so the companion's instance field is the only object of this class.
 */
class AeroBarManager private constructor() : MqttConnectionListener {
    private val mainHandler = Handler(Looper.getMainLooper())

    private val onPendingItemsProcessedListeners = hashSetOf<() -> Unit>()
    private val pendingItems = arrayListOf<Pair<Any?, AeroBarData?>>()
    /**
     * Ordered bar entries, with selectedIndex pointing into them; the helpers below copy the stack
     * before reading it.
     */
    @JvmField
    val aeroBarStack = Stack<AeroBarData>()

    override fun onTopicSubscribed(subscribedTopics: Array<String>) { }
    /**
     * Registered host activities; addBar checks contains first, so each activity is listed at most
     * once.
     */
    var activeBars: ArrayList<Any> = arrayListOf()
    var isActive = false
    /**
     * Index of the shown entry in aeroBarStack, reset to 0 on the first registration; an
     * out-of-range value makes getCurrentAeroBarData return null.
     */
    @JvmField
    var selectedIndex = 0

    /**
     * Whether the manager has been set up; the auto-scrolling pager checks it before moving to the
     * next card.
     */
    @JvmField
    var initialised = false

    override fun onMessageReceived(msg: String?, topic: String?) {
        throw NullPointerException()
    }

    override fun onBackgroundToForeground(durationInBackground: Long) {
        if (durationInBackground == 0L) {
            throw NullPointerException()
        }
        throw NullPointerException()
    }

    override fun onConnectionRestored() {
        throw NullPointerException()
    }

    /**
     * Adds an activity to this manager
     */
    fun addBar(bar: ZToolBarActivityWithAeroBar) {
        if (activeBars == null) {
            activeBars = arrayListOf()
        }
        if (activeBars != null && activeBars?.contains(bar) == false) {
            activeBars?.add(bar)
            // Only the step from zero to one registered activity schedules the two tracking events
            // and resets the selection.
            if (activeBars?.size == 1) {
                // Both events are posted after a random delay of 1 to 600 seconds
                Jumbo.handler.postDelayed(
                    {
                        // Runs later on Jumbo.handler, not on this manager's mainHandler.
                        Jumbo.trackEvent("aerobar_first_call_initiated", false.toString())
                    }, Random.Default.nextLong(1L, Random.Default.nextLong(1L, 600L) + 1L) * 1000L
                )

                // Uses the same delay formula: for example, an inner draw of 10 gives an exclusive
                // bound of 11, so the outer draw is 1 to 10 and the post waits 1 to 10 seconds
                // once multiplied by 1000 ms.
                Jumbo.handler.postDelayed(
                    {
                        Jumbo.trackEvent("aerobar_api_not_called", "aeroBarCommunicator is null")
                    }, Random.Default.nextLong(1L, Random.Default.nextLong(1L, 600L) + 1L) * 1000L
                )
                // instance is the only object the private constructor creates, so this resets this
                // manager's own selection.
                instance.selectedIndex = 0
            } else {
                activeBars?.size
            }
        }
    }

    /**
     * Builds a new list of the stack's entries in bottom-to-top order; adding to or removing from
     * it leaves aeroBarStack unchanged.
     */
    fun getAeroBarStackCopy(): ArrayList<AeroBarData?> {
        val ansLis = arrayListOf<AeroBarData?>()
        ansLis.addAll(aeroBarStack)
        return ansLis
    }

    /**
     * Scans the whole snapshot and overwrites ans on every match, so it returns the topmost entry
     * of type 3, or null when there is none.
     */
    fun findLastMultiCardData(): AeroBarData? {
        var ans: AeroBarData? = null
        for (item in getAeroBarStackCopy()) {
            if (item?.type == 3) {
                ans = item
            }
        }
        return ans
    }

    /**
     * Removes an activity from this manager
     */
    fun removeBar(bar: ZToolBarActivityWithAeroBar) {
        // Removes the activity if it is registered; while any activity remains, the method returns
        // early.
        activeBars?.let {
            if (it.isNotEmpty()) {
                activeBars?.remove(bar)
            }
        }
        if (activeBars?.size != 0) {
            return
        }
        MqttClientProvider.client
        throw NullPointerException()
    }

    fun checkInitialized(): Boolean {
        JsonAndActionUtils
        CommonsEventSender.getCommunicator()
        throw NullPointerException()
    }

    companion object {
        @JvmField
        val instance = AeroBarManager()

        /**
         * Radius given to the classic layout's BlurView in createView.
         */
        const val blurRadius = 20f

        /**
         * The aerobar items kept on the device (such as the saved cart's, of type "o2_saved_cart"),
         * read by the tracking and education code of the aerobar.
         */
        @JvmField
        val localAeroBarDataList = arrayListOf<LocalAerobarData>()

        /**
         * The stack entry at the selected index; null when the index is outside the stack.
         */
        @JvmStatic
        fun getCurrentAeroBarData(): AeroBarData? =
            instance.getAeroBarStackCopy().getOrNull(instance.selectedIndex)

        /**
         * Both layouts are inflated with a null parent, so the params are set here: full width
         * with bottom gravity. The type-2 layout wraps its content height, while the classic one
         * takes the fixed aerobar_height dimension.
         */
        @JvmStatic
        fun createView(activity: BaseAppCompactActivity): View {
            if (isAerobarType2()) {
                val view = LayoutInflater.from(activity).inflate(R.layout.layout_aerobar_v2, null)
                val params = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
                params.gravity = Gravity.BOTTOM
                view.layoutParams = params
                return view
            } else {
                val view = LayoutInflater.from(activity).inflate(R.layout.layout_aerobar, null)
                // When the classic layout has a blur view, it is set up to blur the window's decor
                // root view at blurRadius.
                val tv = view.findViewById<BlurView>(R.id.aerobar_blur_view) ?: null
                if (tv != null) {
                    val rootView = activity.window.decorView.rootView as ViewGroup?
                    rootView?.let { rootV ->
                        tv.setupBlurView(rootV).blurRadius = blurRadius
                    }
                }
                val params = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    ResourceUtils.getDimensionPixelOffset2(R.dimen.aerobar_height)
                )
                params.gravity = Gravity.BOTTOM
                view.layoutParams = params
                return view
            }
        }

        /**
         * Caches the UI type in AeroBarHelper on the first call. It reads the aerobaruiconfig
         * preference with aerobar_type_2 as the default, and falls back to that same value on
         * null. Later calls reuse the cache, so a stored value of, say, "x" yields false until
         * aerobarUiType is cleared.
         */
        @JvmStatic
        fun isAerobarType2(): Boolean {
            if (AeroBarHelper.aerobarUiType == null) {
                AeroBarHelper.aerobarUiType = BasePreferencesManager.getString(
                    "aerobaruiconfig",
                    "aerobar_type_2"
                ) ?: null
                if (AeroBarHelper.aerobarUiType == null) {
                    AeroBarHelper.aerobarUiType = "aerobar_type_2"
                }
            }
            return AeroBarHelper.aerobarUiType?.let { aerobarUiType ->
                aerobarUiType == "aerobar_type_2"
            } ?: false
        }
    }
}
