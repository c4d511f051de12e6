package com.zomato.android.zcommons.aerobar

interface AeroBarContainer {

    /**
     * animateDuration and isVisible default to null when not given.
     */
    abstract fun animateContainer(
        show: Boolean,
        animate: Boolean,
        animateDuration: Long? = null,
        isMultiCart: Boolean,
        isVisible: Boolean? = null
    )


    abstract val isExpanded: Boolean

    abstract fun setInteractive(isInteractive: Boolean)

    /**
     * Returns whether the back press was handled.
     */
    fun onBackPress(): Boolean

}
