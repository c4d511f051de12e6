/*
 * Launches a coroutine in the receiver scope that runs onPreExecute, then doInBackground on the IO
 * dispatcher, then onPostExecute with its result, on the scope's own dispatcher.
 */
package com.zomato.android.zcommons.aerobar.database

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun <T> CoroutineScope.executeAsyncTask(
    onPreExecute: () -> Unit,
    doInBackground: () -> T,
    onPostExecute: (T) -> Unit
) = launch {
    onPreExecute()
    val result = withContext(Dispatchers.IO) {
        doInBackground()
    }
    onPostExecute(result)
}
