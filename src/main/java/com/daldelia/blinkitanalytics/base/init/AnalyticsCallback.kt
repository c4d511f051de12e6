package com.daldelia.blinkitanalytics.base.init

/**
 * Marker type with no members; the host app supplies the implementation.
 */
interface AnalyticsCallback {

}
