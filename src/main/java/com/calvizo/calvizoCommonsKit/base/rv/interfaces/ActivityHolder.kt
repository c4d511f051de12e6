package com.calvizo.calvizoCommonsKit.base.rv.interfaces

import androidx.fragment.app.FragmentActivity

/**
 * Holds on to the activity of a list screen while that activity is started: the screen
 * initializer hands the activity over in onStart and takes it back in onDestroy, so the holder
 * never keeps a destroyed activity.
 */
interface ActivityHolder {
    /**
     * Called when the screen's lifecycle owner starts, with the activity the screen lives in.
     */
    fun initActivity(activity: FragmentActivity)

    /**
     * Called when the screen's lifecycle owner is destroyed; the held activity must be dropped.
     */
    fun clearActivity()
}
