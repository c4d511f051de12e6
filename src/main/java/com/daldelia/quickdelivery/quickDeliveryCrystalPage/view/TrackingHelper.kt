package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

/**
 * The tracking identifiers of a page (component, page, page type and widget), each read through
 * its supplier when an event is tracked, so later changes are picked up.
 */
class TrackingHelper(
    val componentId: () -> String?,
    val pageId: () -> String?,
    val pageType: () -> String?,
    val widgetId: () -> String?
)
