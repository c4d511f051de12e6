package com.zomato.android.zcommons.baseClasses

/**
 * BaseFragment logs an error when such a fragment's parent is not a BackPressPropagator.
 */
interface BackPressHandler {
    /**
     * Call this method when the back press event occurs
     *
     * Return true if the back press event is handled
     * Return false if the root has to handle the back press
     */
    fun onBackPress(): Boolean
}
