package com.zomato.android.zcommons.webview.helpers

import androidx.lifecycle.MutableLiveData

/**
 * The app-wide stream of the actions a ZPL web page asks of the native screens (such as
 * "refresh_home" once the user has subscribed); screens that must react observe the one
 * instance, and the web fragment posts to it from any thread.
 */
class ZPLActionLiveData private constructor() : MutableLiveData<String>() {

    /** Hands [action] to the observers on the main thread. */
    fun post(action: String) {
        postValue(action)
    }

    companion object {
        private val sharedInstance: ZPLActionLiveData by lazy { ZPLActionLiveData() }

        /** The one stream every ZPL page and screen shares. */
        @JvmStatic
        fun getInstance(): ZPLActionLiveData = sharedInstance
    }
}
