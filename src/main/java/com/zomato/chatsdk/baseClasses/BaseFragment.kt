/*
 * Abstract fragment base that reports each lifecycle callback it overrides to ChatEventTracker as
 * a fragment UI event, named by the subclass's canonical class name. Each callback runs the
 * superclass implementation first and records the event after it. Subclasses that override the
 * open callbacks must call super, or that event is not recorded.
 */
package com.zomato.chatsdk.baseClasses

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.zomato.android.zcommons.baseClasses.UI_EVENT_TYPE
import com.zomato.android.zcommons.baseClasses.UI_TYPE
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker

abstract class BaseFragment : Fragment() {

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ChatEventTracker.instance.trackUiEvent(
            javaClass.canonicalName, UI_TYPE.FRAGMENT, UI_EVENT_TYPE.ATTACHED, false
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ChatEventTracker.instance.trackUiEvent(
            javaClass.canonicalName, UI_TYPE.FRAGMENT, UI_EVENT_TYPE.CREATED, false
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        ChatEventTracker.instance.trackUiEvent(
            javaClass.canonicalName, UI_TYPE.FRAGMENT, UI_EVENT_TYPE.DESTROYED, false
        )
    }

    /**
     * Final, like onPause and onStart, so subclasses cannot override it and skip the report.
     */
    final override fun onDetach() {
        super.onDetach()
        ChatEventTracker.instance.trackUiEvent(
            javaClass.canonicalName, UI_TYPE.FRAGMENT, UI_EVENT_TYPE.DETACHED, false
        )
    }

    final override fun onPause() {
        super.onPause()
        ChatEventTracker.instance.trackUiEvent(
            javaClass.canonicalName, UI_TYPE.FRAGMENT, UI_EVENT_TYPE.PAUSED, false
        )
    }

    override fun onResume() {
        super.onResume()
        ChatEventTracker.instance.trackUiEvent(
            javaClass.canonicalName, UI_TYPE.FRAGMENT, UI_EVENT_TYPE.RESUMED, false
        )
    }

    final override fun onStart() {
        super.onStart()
        ChatEventTracker.instance.trackUiEvent(
            javaClass.canonicalName, UI_TYPE.FRAGMENT, UI_EVENT_TYPE.STARTED, false
        )
    }

    /**
     * Only this event passes isRemoving as the last argument, so it tells a stop caused by
     * removing the fragment apart from an ordinary stop; every other event passes false.
     */
    override fun onStop() {
        super.onStop()
        ChatEventTracker.instance.trackUiEvent(
            javaClass.canonicalName, UI_TYPE.FRAGMENT, UI_EVENT_TYPE.STOPPED,
            isRemoving
        )
    }

}
