/*
 * Suspend step that only delegates to initCrashlyticsAndAnalyticsKeys.
 */
package com.calvizo.consumerappsdk

internal suspend fun BaseConsumerApplication.initCrashlyticsKeysStep() {
    initCrashlyticsAndAnalyticsKeys()
}
