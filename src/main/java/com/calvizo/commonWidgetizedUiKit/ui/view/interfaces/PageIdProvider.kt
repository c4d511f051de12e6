/*
 * Exposes the integer page id that an implementer reports to callers.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view.interfaces

interface PageIdProvider {
    val pageId: Int
}
