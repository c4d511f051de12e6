package com.daldelia.blinkitanalytics.base.client.models

import java.io.Serializable

/**
 * Serializable so a payload can be passed between components; properties values must be
 * serializable too.
 */
data class EventPayload(
    /**
     * Name of the event
     */
    val name: String,
    /**
     * Specify a map of properties for the message or call
     */
    val properties: Map<String, Any?>,
    /**
     * Names of the tables for this event payload.
     */
    val tableNames: List<String>? = null
) : Serializable
