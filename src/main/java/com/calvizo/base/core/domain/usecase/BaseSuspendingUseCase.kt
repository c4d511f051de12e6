/*
 * Runs execute on a dispatcher, IO by default, and wraps the outcome in a Result. A returned value
 * becomes Success, EmptyStateException becomes Empty, and cancellation is rethrown. Any other
 * throwable is logged, then replaced by getFallbackResult when that is non-null, or else by Error.
 */
package com.calvizo.base.core.domain.usecase

import com.calvizo.base.core.domain.exceptions.EmptyStateException
import com.calvizo.base.core.domain.util.Result
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

abstract class BaseSuspendingUseCase<P, R>(
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {

    abstract suspend fun execute(): R
    abstract fun getFallbackResult(): Result<R>?

    suspend operator fun invoke(): Result<R> {
        // Exceptions thrown inside withContext come back to this caller, so the catches apply to
        // work run on the dispatcher.
        return try {
            withContext(dispatcher) {
                Result.Success(execute())
            }
        } catch (e: EmptyStateException) {
            Result.Empty
        } catch (e: CancellationException) {
            // Cancellation is rethrown before the Throwable catch so cancelling the caller's
            // coroutine still propagates instead of turning into a fallback or Error.
            throw e
        } catch (e: Throwable) {
            Timber.d(e)
            getFallbackResult() ?: Result.Error(e)
        }
    }

}
