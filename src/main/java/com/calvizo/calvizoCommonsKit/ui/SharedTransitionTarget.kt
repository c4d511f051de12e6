package com.calvizo.calvizoCommonsKit.ui

/**
 * Interface to allow setting shared element transition data directly
 * on the data model without depending on concrete implementations.
 */
interface SharedTransitionTarget {
    /**
     * Null is passed when no transition could be built.
     */
    fun setActivityOptionsCompat(builder: androidx.core.app.ActivityOptionsCompat?)

    var transitionName: String?
}
