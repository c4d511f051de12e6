package com.zomato.android.zcommons.aerobar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

object AeroBarCacheHelper {

    /**
     * Runs on the IO dispatcher in a fresh scope, so the caller returns at once and nothing
     * cancels the work with the caller.
     */
    fun populateCacheAsync() {
        CoroutineScope(Dispatchers.IO).launch {
            populateCacheFromDB()
        }
    }

    private suspend fun populateCacheFromDB() {
    }

    /**
     * Blocks the calling thread until population finishes.
     */
    fun populateCacheBlocking() {
        runBlocking {
            populateCacheFromDB()
        }
    }

    /**
     * A null argument does nothing.
     */
    fun putCoolDownDataInDb(data: AeroBarCoolDownData?) {
        CoroutineScope(Dispatchers.IO).launch {
            if (data != null) {
                AeroBarCoolDownEntity(
                    data.aeroBarId,
                    data.impressionTimeStamp,
                    data.tapTimeStamp,
                    data.impressionCount,
                    data.tapCount,
                    data.sessionId
                )
            }
        }
    }
}
