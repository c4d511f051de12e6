/*
 * Kinds of external MQTT request; unlike RequestType it includes DIFFSUBSCRIBE.
 */
package com.zomato.mqtt

enum class ExternalRequestType {
    SUBSCRIBE,
    DIFFSUBSCRIBE,
    UNSUBSCRIBE,
    PUBLISH;
}
