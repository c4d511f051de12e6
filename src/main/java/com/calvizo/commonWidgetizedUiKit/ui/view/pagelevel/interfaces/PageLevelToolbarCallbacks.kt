/*
 * Declares the toolbar hooks a page-level implementer supplies: a wrapper that receives a block to
 * run, a refresh call, and setters that accept nullable toolbar and sticky configs.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view.pagelevel.interfaces

import com.calvizo.commonWidgetizedUiKit.models.page.response.success.pagelevel.sticky.CwPageLevelStickyDetails
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.pagelevel.toolbar.CwToolbarConfig

interface PageLevelToolbarCallbacks {
    fun executeSafelyOnPageRender(block: () -> Unit)
    fun refreshToolbarConfig()
    fun setToolbarConfig(config: CwToolbarConfig?)
    fun setStickyConfig(stickyDetails: CwPageLevelStickyDetails?)
}
