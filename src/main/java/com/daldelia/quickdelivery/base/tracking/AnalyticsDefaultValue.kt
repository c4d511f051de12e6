/*
 * Fallback values for analytics fields that have no data: text, number and currency.
 */
package com.daldelia.quickdelivery.base.tracking

enum class AnalyticsDefaultValue(val value: String) {
    STRING("#-NA"),
    NUMBER("-1"),
    CURRENCY("INR")
}
