/*
 * Kinds of MQTT request, without the DIFFSUBSCRIBE of ExternalRequestType.
 */
package com.zomato.mqtt

enum class RequestType {
    SUBSCRIBE,
    UNSUBSCRIBE,
    PUBLISH
}
