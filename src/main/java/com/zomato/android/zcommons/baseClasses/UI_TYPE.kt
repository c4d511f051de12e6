package com.zomato.android.zcommons.baseClasses

/**
 * Kind of UI component an event belongs to
 */
enum class UI_TYPE {

    /**
     * Passed alongside UI_EVENT_TYPE; BaseFragment always sends FRAGMENT.
     */
    ACTIVITY,
    FRAGMENT,
    DEEPLINK,
    APPLICATION

}
