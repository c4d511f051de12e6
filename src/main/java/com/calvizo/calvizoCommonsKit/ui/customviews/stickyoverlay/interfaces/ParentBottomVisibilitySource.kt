package com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.interfaces

import androidx.lifecycle.LiveData

/**
 * Provides the LiveData that emits the visibility of the parent bottom container.
 */
interface ParentBottomVisibilitySource {
    /**
     * Emits how the parent bottom container should translate as its visibility changes.
     */
    val parentBottomContainerVisibilityLD: LiveData<TranslateData>
}
