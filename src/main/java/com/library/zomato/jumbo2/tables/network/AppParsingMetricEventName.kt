/*
 * Lists the event names a parsing metric can carry, unspecified first.
 */
package com.library.zomato.jumbo2.tables.network

enum class AppParsingMetricEventName {
    EVENT_NAME_UNSPECIFIED, CUSTOM_SERIALZIER_PARSING, RESPONSE_PARSING
}
