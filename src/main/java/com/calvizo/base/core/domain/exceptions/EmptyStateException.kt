/*
 * Thrown from use case work to signal no data; BaseSuspendingUseCase returns Result.Empty for it.
 */
package com.calvizo.base.core.domain.exceptions

class EmptyStateException : Exception()
