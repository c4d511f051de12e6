/*
 * Declares a single callback that receives TranslateData when the parent bottom container's view
 * state changes.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view.pagelevel.interfaces

import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.interfaces.TranslateData

interface ParentBottomContainerListener {
    fun onParentBottomContainerViewStateChange(data: TranslateData)
}
