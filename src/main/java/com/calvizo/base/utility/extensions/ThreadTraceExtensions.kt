/*
 * Runs a block on the main dispatcher, suspending the caller until it finishes.
 */
package com.calvizo.base.utility.extensions

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend inline fun executeOnMainThread(crossinline block: () -> Unit) =
    withContext(Dispatchers.Main) { block() }
