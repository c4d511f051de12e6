/*
 * Generic failure whose message and optional cause go straight to Exception.
 */
package com.calvizo.base.core.domain.exceptions

class UnknownException(
    message: String? = "unknown exception",
    cause: Throwable? = null,
) : Exception(message, cause)
