/*
 * States of a queued request: waiting, being processed, or invalidated.
 */
package com.zomato.mqtt

enum class RequestStatus {
    QUEUED,
    PROCESSING,
    INVALIDATED
}
