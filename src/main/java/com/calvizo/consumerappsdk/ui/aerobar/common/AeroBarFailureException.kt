/*
 * Wraps a cause throwable with an optional message that defaults to empty.
 */
package com.calvizo.consumerappsdk.ui.aerobar.common

class AeroBarFailureException(error: Throwable, customMessage: String? = "") : Exception(customMessage, error)
