/*
 * Exception for a failed deeplink, defaulting its message to "Deeplink Failed".
 */
package com.calvizo.consumerappsdk.deeplink.models

class DeeplinkException @JvmOverloads constructor(override val message: String? = "Deeplink Failed") : Exception(message)
