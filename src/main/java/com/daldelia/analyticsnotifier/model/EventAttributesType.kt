/*
 * Pairs each attribute row kind with a fixed integer code, 0 or 1.
 */
package com.daldelia.analyticsnotifier.model

enum class EventAttributesType(val type: Int) {
    TYPE_KEY_VALUE_VIEW(0),
    TYPE_SECTION_HEADER(1)
}
