/*
 * Exception that always carries a cause; the message may be omitted or null.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.util

class IdentifyApiEndpointException(message: String? = "", error: Throwable) :
    Exception(message, error)
