package com.zomato.android.zcommons.aerobar

interface AeroBarContainer {

    /**
     * duration and isNewStack default to null when not given.
     */
    abstract fun updateState(
        expand: Boolean,
        animate: Boolean,
        duration: Long? = null,
        isInteractionChange: Boolean,
        isNewStack: Boolean? = null
    )


    abstract val isExpanded: Boolean

    abstract fun setInteractive(isInteractive: Boolean)

    /**
     * Returns whether the back press was handled.
     */
    fun onBackPress(): Boolean

}
