/*
 * Holds app-wide video preferences in mutable companion fields and broadcasts changes through a
 * single java.util.Observable instance. Each setter updates its field, marks the observable as
 * changed and notifies observers with a typed event, while broadcastStop sends a stop event
 * without changing any field. Only VideoObserver instances may register, and their Dispatcher
 * routes each event to a BaseVideoVM. In isEnabledFor, per-snippet entries in snippetOverrides
 * take precedence over defaultEnabled.
 */
package com.zomato.ui.lib.organisms.snippets.video.utils

import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoVM
import java.util.Observable
import java.util.Observer

class VideoPreferences : Observable() {

    class GlobalEnabledEvent(val enabled: Boolean)

    class DefaultEnabledEvent(val enabled: Boolean)

    class VideoStopEvent

    object SingletonHolder {
        val instance = VideoPreferences()
    }

    /**
     * Any other observer type, including null, is rejected with IllegalArgumentException.
     */
    override fun addObserver(observer: Observer?) {
        when (observer) {
            is VideoObserver -> super.addObserver(observer)
            else -> throw IllegalArgumentException()
        }
    }

    interface VideoObserver : Observer {
        object Dispatcher {
            fun dispatch(vm: BaseVideoVM, ob: Observable?, obj: Any?) {
                // Notifications from any Observable other than the shared instance are ignored.
                if (ob != VideoPreferences.getInstance()) {
                    return
                }

                // Both enable events set helper playback from the event's own flag, and any other
                // event object is ignored.
                when (obj) {
                    is GlobalEnabledEvent -> {
                        vm.setHelperPlayback(obj.enabled)
                    }
                    is DefaultEnabledEvent -> {
                        vm.setHelperPlayback(obj.enabled)
                    }
                    is VideoStopEvent -> {
                        vm.onStop()
                    }
                }
            }
        }

        fun onStop()
    }

    companion object {
        /**
         * The lazy wrapper only defers reading SingletonHolder.instance, and every call returns
         * that same object.
         */
        private val instance: Lazy<VideoPreferences> = lazy { SingletonHolder.instance }

        fun getInstance(): VideoPreferences = instance.value

        @JvmField
        var globalEnabled: Boolean = true

        @JvmField
        var defaultEnabled = false

        /**
         * Whether video sound is on app-wide; the call form of [globalEnabled].
         */
        @JvmStatic
        fun getGlobalEnabled(): Boolean = globalEnabled

        @JvmStatic
        fun isGlobalEnabled(): Boolean = globalEnabled

        /**
         * Audio plays when the app-wide sound preference is on.
         */
        val isAudioEnabled: Boolean
            get() = globalEnabled

        fun broadcastStop() {
            // setChanged must come first, because Observable.notifyObservers does nothing unless
            // the changed flag is set.
            instance.value.setChanged()
            instance.value.notifyObservers(VideoStopEvent())
        }

        fun setGlobalEnabled(enabled: Boolean) {
            globalEnabled = enabled
            instance.value.setChanged()
            instance.value.notifyObservers(GlobalEnabledEvent(globalEnabled))
        }

        fun setDefaultEnabled(enabled: Boolean) {
            defaultEnabled = enabled
            instance.value.setChanged()
            instance.value.notifyObservers(DefaultEnabledEvent(enabled))
        }

        @JvmField
        val snippetOverrides: HashMap<String, Boolean> = HashMap()

        /**
         * Example: with defaultEnabled false and snippetOverrides mapping "a" to true, "a" gives
         * true and any other id gives false.
         */
        fun isEnabledFor(snippetId: String): Boolean {
            return snippetOverrides[snippetId] ?: defaultEnabled
        }
    }
}
