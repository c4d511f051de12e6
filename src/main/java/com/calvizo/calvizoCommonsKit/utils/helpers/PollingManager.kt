package com.calvizo.calvizoCommonsKit.utils.helpers

import kotlinx.coroutines.delay

/**
 * A single instance should run one polling loop at a time. Setting running to false stops the loop
 * after the current delay, without calling onComplete.
 */
class PollingManager<T>(@JvmField val dataHandler: PollingDataHandler<T>) {

    @JvmField
    var running=false
    @JvmField
    var nextCursor: String? = null

    suspend fun startPolling(map: HashMap<String, Any?>?) {
        running=true;
        var nextElement:Long=0
        nextCursor = null;
        var response: T? = dataHandler.fetchData(nextElement, map, nextCursor)
        // The loop ends on a null response or once the handler reports it is complete. The cursor
        // and element are taken from each response before the next fetch.
        while (response != null && !dataHandler.isComplete(response)) {
            nextCursor = dataHandler.getNextCursor(response);
            nextElement = dataHandler.getNextElement(response);
            delay(dataHandler.getDelayMillis(response));
            if(!running) {
                return;
            }

            response = dataHandler.fetchData(nextElement, map, nextCursor);
        }
        // Not reached if polling was stopped. A null value here means a fetch returned nothing.
        dataHandler.onComplete(response); // could be final data or null
    }

}
