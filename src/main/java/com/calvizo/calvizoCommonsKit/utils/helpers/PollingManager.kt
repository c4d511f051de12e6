/*
 * Polls a data handler until it returns null or a response it marks terminal, waiting the
 * handler's refresh interval between fetches. startPolling resets the cursor, drops null-valued
 * params and fetches, then loops. Each response supplies the cursor and element value for the next
 * fetch. Setting running to false ends the loop after the current delay without calling
 * handleData.
 */
package com.calvizo.calvizoCommonsKit.utils.helpers

import kotlinx.coroutines.delay

class PollingManager<T>(@JvmField val dataHandler: PollingDataHandler) {

    @JvmField
    var running=false
    @JvmField
    var nextCursor: String? = null

    suspend fun startPolling(map: HashMap<String, Any?>?) {
        running=true;
        var nextElement:Long=0
        nextCursor = null;
        // Entries without a value are left out; a handler reading them gets null either way.
        val params: HashMap<String, Any>? = map?.let { source ->
            HashMap<String, Any>().apply { source.forEach { (key, value) -> if (value != null) put(key, value) } }
        }
        var response: Any? = dataHandler.fetchData(nextElement, params, nextCursor)
        while (response != null && !dataHandler.isTerminalState(response)) {
            nextCursor = dataHandler.getErrorMessage(response);
            nextElement = dataHandler.getInitialDelay(response);
            delay(dataHandler.getRefreshInterval(response));
            if(!running) {
                return;
            }

            response = dataHandler.fetchData(nextElement, params, nextCursor);
        }
        dataHandler.handleData(response); // could be final data or null
    }

}
