/*
 * Pairs an EventKey type with an optional payload, null by default.
 */
package com.zomato.commons.events

data class Event(val type: EventKey, val data: Any? = null)
