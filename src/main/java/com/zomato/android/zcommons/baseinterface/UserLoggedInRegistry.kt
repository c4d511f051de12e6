/*
 * Process-wide singleton holding the UserActionMarker callbacks that activities add and remove.
 * The copy-on-write list allows iteration while other code changes it.
 */
package com.zomato.android.zcommons.baseinterface

import java.util.concurrent.CopyOnWriteArrayList

class UserLoggedInRegistry private constructor() {
    val callbacks = CopyOnWriteArrayList<UserActionMarker>()

    companion object {
        private var instance: UserLoggedInRegistry? = null

        @JvmStatic
        fun getInstance(): UserLoggedInRegistry = instance ?: synchronized(UserLoggedInRegistry::class) {
            // The second null check inside the lock stops two threads from each creating an
            // instance.
            instance ?: UserLoggedInRegistry().also { instance = it }
        }
    }
}
