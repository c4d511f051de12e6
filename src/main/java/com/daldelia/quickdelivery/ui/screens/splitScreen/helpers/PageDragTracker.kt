/*
 * Hooks for reporting page start and end tracking metadata and for reacting when a drag ends.
 */
package com.daldelia.quickdelivery.ui.screens.splitScreen.helpers

import com.calvizo.commonWidgetizedUiKit.models.page.response.success.tracking.CwPageTrackingMeta

interface PageDragTracker {
    fun trackPageStart(meta: CwPageTrackingMeta?)

    fun trackPageEnd(meta: CwPageTrackingMeta?)

    fun onDragEnd()
}
