/*
 * Dialog fragment base whose lifecycle overrides are all final, so every subclass reports create,
 * attach, detach, destroy, pause, resume, start and stop under its own canonical class name. Each
 * override calls super first and tracks afterwards. Only the stop event passes isRemoving, marking
 * a stop caused by removal; every other event passes false.
 */
package com.zomato.chatsdk.baseClasses

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.zomato.android.zcommons.baseClasses.UI_EVENT_TYPE
import com.zomato.android.zcommons.baseClasses.UI_TYPE
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker

/**
 * Base class that tracks the lifecycle events of its screens for analytics.
 * Class already derives [DialogFragment]
 *
 */
abstract class BaseDialogFragment : DialogFragment() {

    /**
     * Because this is final, subclasses must do their setup in other callbacks, such as
     * onCreateDialog or onCreateView.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ChatEventTracker.trackUiEvent(javaClass.canonicalName, UI_TYPE.FRAGMENT, UI_EVENT_TYPE.CREATED, false)
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        ChatEventTracker.trackUiEvent(javaClass.canonicalName, UI_TYPE.FRAGMENT, UI_EVENT_TYPE.ATTACHED, false)
    }

    final override fun onDetach() {
        super.onDetach()
        ChatEventTracker.trackUiEvent(javaClass.canonicalName, UI_TYPE.FRAGMENT, UI_EVENT_TYPE.DETACHED, false)
    }

    final override fun onDestroy() {
        super.onDestroy()
        ChatEventTracker.trackUiEvent(javaClass.canonicalName, UI_TYPE.FRAGMENT, UI_EVENT_TYPE.DESTROYED, false)
    }

    final override fun onPause() {
        super.onPause()
        ChatEventTracker.trackUiEvent(javaClass.canonicalName, UI_TYPE.FRAGMENT, UI_EVENT_TYPE.PAUSED, false)
    }

    final override fun onResume() {
        super.onResume()
        ChatEventTracker.trackUiEvent(javaClass.canonicalName, UI_TYPE.FRAGMENT, UI_EVENT_TYPE.RESUMED, false)
    }

    final override fun onStart() {
        super.onStart()
        ChatEventTracker.trackUiEvent(javaClass.canonicalName, UI_TYPE.FRAGMENT, UI_EVENT_TYPE.STARTED, false)
    }

    final override fun onStop() {
        super.onStop()
        ChatEventTracker.trackUiEvent(javaClass.canonicalName, UI_TYPE.FRAGMENT, UI_EVENT_TYPE.STOPPED, isRemoving)
    }

}
