/*
 * A Throwable that holds only a message; as a data class, equal messages make equal instances.
 */
package com.zomato.ui.atomiclib.utils

data class ImpressionTrackingException(override val message: String?) : Throwable(message)
