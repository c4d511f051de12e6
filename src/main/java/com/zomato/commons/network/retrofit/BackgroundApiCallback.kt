package com.zomato.commons.network.retrofit

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Response

abstract class BackgroundApiCallback<T>(val method: (Response<T>?) -> Boolean) :
    APICallback<T>() {
    /**
     * A successful response is handed to method on GlobalScope, so it runs off the calling thread and is
     * not cancelled with any caller. The Boolean it returns is ignored.
     */
    final override fun onSuccess(call: Call<T>?, response: Response<T>?) {
        GlobalScope.launch {
            method(response)
        }
    }
}
