/*
 * An API callback whose error and success handlers both return Unit without touching the call,
 * response or throwable.
 */
package com.calvizo.calvizoCommonsKit.ui.interaction

import com.zomato.commons.network.retrofit.APICallback
import retrofit2.Call
import retrofit2.Response

class NoOpApiCallback : APICallback<Any>() {
    override fun onError(call: Call<Any>, t: Throwable) = Unit
    override fun onSuccess(call: Call<Any>, response: Response<Any>) = Unit
}
