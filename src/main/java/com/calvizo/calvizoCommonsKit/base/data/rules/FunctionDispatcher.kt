/*
 * Packs many unrelated two-argument callbacks into one Function2 type, where the index fixed at
 * construction picks the branch that invoke runs. Indices 0 to 4 compare two Ints and return a
 * Boolean. Others report a sound toggle, clip a view, hand items or actions to outside handlers,
 * or copy insets into margin params. Every argument is cast with no check first, so a caller must
 * pass exactly the types its branch expects, or a ClassCastException or NullPointerException is
 * thrown.
 */
package com.calvizo.calvizoCommonsKit.base.data.rules

import android.content.Context
import android.view.ViewGroup
import androidx.core.graphics.Insets
import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.calvizo.calvizoCommonsKit.ui.customviews.bmediaview.VideoTrackingHolder
import com.calvizo.consumerappsdk.ui.screens.home.view.BaseHomeActivity
import com.daldelia.quickdelivery.base.action.ActionManager
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences

/**
 * Two-argument callback whose behaviour is selected by [index].
 */
class FunctionDispatcher(val index: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Set<String>, List<String> and List<ActionItemData> are erased at runtime, so only the
     * collection type is checked here and the element types are not.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The result type depends on the branch: Boolean for 0 to 4, null for the inset branches
        // 16 to 24, the handler's own result for 12 and 13, and Unit for the rest.
        return when (index) {
            0 -> {
                val left = p1 as Int
                val right = p2 as Int
                // With p1 = 3 and p2 = 3, index 0 returns false while index 1 returns true; a null
                // or non-Int argument throws instead of yielding false.
                left > right
            }
            1 -> {
                val left = p1 as Int
                val right = p2 as Int
                left >= right
            }
            2 -> {
                val left = p1 as Int
                val right = p2 as Int
                left < right
            }
            3 -> {
                val left = p1 as Int
                val right = p2 as Int
                left <= right
            }
            4 -> {
                val left = p1 as Int
                val right = p2 as Int
                left == right
            }
            5 -> {
                val videoData = p1 as BaseVideoData
                val playerPosition = p2 as Long
                // VideoPreferences.globalEnabled is read at call time and passed along with the
                // player position; whatever the listener returns is dropped and Unit is returned.
                VideoTrackingHolder.trackingListener.trackSoundToggle(videoData, VideoPreferences.globalEnabled, playerPosition)
                Unit
            }
            6 -> {
                val videoData = p1 as BaseVideoData
                val playerPosition = p2 as Long
                VideoTrackingHolder.trackingListener.trackSoundToggle(videoData, VideoPreferences.globalEnabled, playerPosition)
                Unit
            }
            7 -> {
                val view = p1 as android.view.View
                val radius = p2 as Float
                // ViewUtils2 takes the radius first and the view second, the reverse of invoke's
                // argument order.
                ViewUtils2.clipStart(radius, view)
                Unit
            }
            8 -> {
                val view = p1 as android.view.View
                val radius = p2 as Float
                ViewUtils2.clipEnd(radius, view)
                Unit
            }
            9 -> {
                // Indices 9 and 10 only cast both arguments to non-null Int, so their only effect
                // is to throw when an argument is null or of another type.
                p1 as Int
                p2 as Int
                Unit
            }
            10 -> {
                p1 as Int
                p2 as Int
                Unit
            }
            11 -> {
                // p1 must be a non-null Set, but p2 may be null because the target type of its
                // cast is nullable.
                p1 as Set<*>
                p2 as List<*>?
                Unit
            }
            12 -> {
                // The handler's return value is passed back as invoke's result, not replaced with
                // Unit.
                BaseHomeActivity.handleTrackedItems(
                    p1 as Set<String>,
                    p2 as List<String>
                )
            }
            13 -> {
                BaseHomeActivity.handleVisibleItems(
                    p1 as Set<String>,
                    p2 as List<String>
                )
            }
            14 -> {
                p1 as Set<*>
                p2 as List<*>?
                Unit
            }
            15 -> {
                p1 as Set<*>
                p2 as List<*>?
                Unit
            }
            16 -> {
                val insets = p1 as Insets
                val params = p2 as ViewGroup.MarginLayoutParams
                // All four inset sides overwrite the matching margins in place on the given params
                // object; nothing else is returned.
                params.leftMargin = insets.left
                params.rightMargin = insets.right
                params.topMargin = insets.top
                params.bottomMargin = insets.bottom
                null
            }
            17 -> {
                val insets = p1 as Insets
                val params = p2 as ViewGroup.MarginLayoutParams
                // Here the top margin is not written. For example, Insets.of(0, 24, 0, 48) sets
                // left 0, right 0 and bottom 48, and keeps the old top margin.
                params.leftMargin = insets.left
                params.rightMargin = insets.right
                params.bottomMargin = insets.bottom
                null
            }
            18 -> {
                val insets = p1 as Insets
                val params = p2 as ViewGroup.MarginLayoutParams
                params.leftMargin = insets.left
                params.rightMargin = insets.right
                params.topMargin = insets.top
                params.bottomMargin = insets.bottom
                null
            }
            19 -> {
                val insets = p1 as Insets
                val params = p2 as ViewGroup.MarginLayoutParams
                // Here the bottom margin is not written, so only left, right and top follow the
                // insets.
                params.leftMargin = insets.left
                params.rightMargin = insets.right
                params.topMargin = insets.top
                null
            }
            20 -> {
                val insets = p1 as Insets
                val params = p2 as ViewGroup.MarginLayoutParams
                params.leftMargin = insets.left
                params.rightMargin = insets.right
                params.topMargin = insets.top
                params.bottomMargin = insets.bottom
                null
            }
            21 -> {
                val insets = p1 as Insets
                val params = p2 as ViewGroup.MarginLayoutParams
                params.leftMargin = insets.left
                params.rightMargin = insets.right
                params.topMargin = insets.top
                params.bottomMargin = insets.bottom
                null
            }
            22 -> {
                val insets = p1 as Insets
                val params = p2 as ViewGroup.MarginLayoutParams
                params.leftMargin = insets.left
                params.rightMargin = insets.right
                params.topMargin = insets.top
                params.bottomMargin = insets.bottom
                null
            }
            23 -> {
                val insets = p1 as Insets
                val params = p2 as ViewGroup.MarginLayoutParams
                // As in index 17, the top margin keeps its earlier value.
                params.leftMargin = insets.left
                params.rightMargin = insets.right
                params.bottomMargin = insets.bottom
                null
            }
            24 -> {
                val insets = p1 as Insets
                val params = p2 as ViewGroup.MarginLayoutParams
                // As in index 19, the bottom margin keeps its earlier value.
                params.leftMargin = insets.left
                params.rightMargin = insets.right
                params.topMargin = insets.top
                null
            }
            25 -> {
                // The Context may be null. It goes to the host bridge with the whole action list.
                val context = p1 as Context?
                val actions = p2 as List<ActionItemData>
                CommonsKitConfig.getHostBridge().handleActions(context, actions)
                Unit
            }
            26 -> {
                p1 as Set<*>
                p2 as List<*>?
                Unit
            }
            27 -> {
                // This branch needs a non-null Context and a single action, while index 25 takes a
                // nullable Context and a list.
                ActionManager.handleAction(
                    p1 as Context,
                    p2 as ActionItemData
                )
                Unit
            }
            28 -> {
                p1 as Set<*>
                p2 as List<*>?
                Unit
            }
            else -> {
                // Any index not matched above, negative values included, ends up here and only
                // checks the argument types.
                p1 as Set<*>
                p2 as List<*>?
                Unit
            }
        }
    }

}
