package com.calvizo.commonWidgetizedUiKit.ui.repository.helper.tracking

/**
 * The tracking source handed along with a dispatched tracking event or a shake listener, so the
 * receiver can attach its own tracking data.
 */
interface TrackingDataProvider
