/*
 * Wraps a typed callback as an untyped (Any?) -> Any? function and casts the input by mode to
 * AppUpdateInfo or Fragment. The first two modes always return Unit.
 */
package com.calvizo.appupdate.playstore

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.calvizo.calvizoCommonsKit.utils.extensions.isFragmentAtLeast
import com.google.android.play.core.appupdate.AppUpdateInfo
import timber.log.Timber

// The type selects how the input is handed to the callback.
class PlayStoreActionHandler(val type: Int, val callback: (Any?) -> Any?) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        when (type) {
            0 -> {
                callback.invoke(input as AppUpdateInfo)
                return Unit
            }

            1 -> {
                // Mode 1 serves the success listener of requestUpdateInfo. A null info is logged
                // as success but not passed on.
                val appUpdateInfo = input as AppUpdateInfo?
                Timber.i("PlayStoreAppUpdateManager: In app update Succeed")
                if (appUpdateInfo != null) {
                    callback.invoke(appUpdateInfo)
                }
                return Unit
            }

            else -> {
                val fragment = input as Fragment
                // The callback must return a Boolean or this cast throws; the result is true only
                // when the fragment is also at least STARTED.
                return (callback.invoke(fragment) as Boolean) &&
                    fragment.isFragmentAtLeast(Lifecycle.State.STARTED)
            }
        }
    }
}
