package com.zomato.android.zcommons.utils

import com.zomato.commons.events.EventKey

/**
 * Event key equals this object's canonical class name.
 */
object ActionEventKey : EventKey {
    override fun getKey(): String {
        return ActionEventKey::class.java.canonicalName
    }

    /**
     * The key of the app theme switch event, which the "update_app_theme" action publishes with
     * the page's custom data and every BaseActivity observes; it is this key itself.
     */
    val THEME_SWITCH_EVENT: EventKey
        get() = this
}
