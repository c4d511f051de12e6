/*
 * An event key whose key string is this object's own canonical class name.
 */
package com.zomato.android.zcommons.utils

import com.zomato.commons.events.EventKey

object UtilsEventKey : EventKey { override fun getKey(): String = UtilsEventKey::class.java.canonicalName }
