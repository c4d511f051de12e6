/*
 * Runs onPreExecute in the caller's context, then doInBackground on the IO dispatcher, then passes
 * its result to onPostExecute back in the caller's context.
 */
package com.zomato.android.zcommons.aerobar.database

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun executeAsyncTask(
    onPreExecute: () -> Unit,
    onPostExecute: (Any?) -> Unit,
    doInBackground: () -> Any?
) {
    onPreExecute()
    val result = withContext(Dispatchers.IO) { // running in the background
        doInBackground()
    }
    // Not reached if doInBackground throws, because withContext rethrows the exception here.
    onPostExecute(result)
}
